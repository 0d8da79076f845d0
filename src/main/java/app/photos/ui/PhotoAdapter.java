/*
 * RecyclerView adapter that shows each image file of a list as one grid tile. onCreateViewHolder
 * inflates a row that holds an ImageView. onBindViewHolder decodes the file at that position into
 * a Bitmap, hands it to Glide for display, then attaches a PhotoClickListener that carries the
 * position. The file list and the context are public so that listener can read them when it starts
 * the slider.
 */
package app.photos.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritia.easystatussaver.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by getItemCount and onBindViewHolder here, and passed whole to the slider by
     * PhotoClickListener; it must not change between counting and binding.
     */
    public ArrayList<File> files;
    public Context context;

    public PhotoAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;


        File file = files.get(position);

        // The full-size image is decoded here, before Glide sees it; decodeFile returns null when
        // the file cannot be decoded.
        Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        Glide.with(context)
                .load(myBitmap)
                .into(photoViewHolder.imageView);

        // A new listener is set on each bind, so a recycled view always carries the position of
        // the item it was last bound to.
        photoViewHolder.imageView.setOnClickListener(new PhotoClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_row, parent, false));
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PhotoViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
        }
    }
}
