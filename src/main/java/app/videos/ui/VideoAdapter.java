/*
 * RecyclerView adapter that shows each video file of a list as a thumbnail tile.
 * onCreateViewHolder inflates a row and looks up its ImageView and ProgressBar. onBindViewHolder
 * extracts a thumbnail frame from the video at that position, hands it to Glide for display, and
 * attaches a VideoClickListener that carries the position. The file list and the context are
 * public so that listener can read them when it starts the video slider.
 */
package app.videos.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.braritia.easystatussaver.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Read by getItemCount and onBindViewHolder, and passed whole to the slider by
     * VideoClickListener; it must not change between counting and binding.
     */
    public ArrayList<File> files;
    public Context context;

    public VideoAdapter(Context context, ArrayList<File> files) {
        this.files = files;
        this.context = context;
        Environment.getExternalStorageDirectory().toString();
        context.getResources().getString(R.string.folder_name);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_list_row, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;

        File video = files.get(position);
        // The frame is read from the video file itself on every bind. createVideoThumbnail returns
        // null when no frame can be extracted.
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(video.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        Glide.with(context)
                .load(thumbnail)
                .into(viewHolder.thumbnail);


        // A new listener is set on each bind, so a recycled view always carries the position of
        // the item it was last bound to.
        viewHolder.thumbnail.setOnClickListener(new VideoClickListener(this, position));
    }


    /**
     * Holds the views of one row; the lookups run once per inflated row, not on every bind.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumkbnail);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }
}
