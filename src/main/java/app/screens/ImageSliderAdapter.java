/*
 * Shows one ViewPager page per file path. Videos get a thumbnail and a play button that opens
 * VideoViewerActivity, and images are decoded into a zoomable PhotoView. Each page's inflated root
 * is both added to the pager and returned as its key, so isViewFromObject compares by identity and
 * destroyItem removes that same view. The inflater and progressBar fields are overwritten on every
 * instantiateItem, so they refer to the most recently built page.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.braritia.easystatussaver.R;
import com.braritia.easystatussaver.videos.VideoViewerActivity;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class ImageSliderAdapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<String> imagePaths;
    public LayoutInflater inflater;
    public ProgressBar progressBar;

    public ImageSliderAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return this.imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The key is the root view returned by instantiateItem, so the slider layout's root must
        // be a FrameLayout or this cast throws ClassCastException.
        return view == ((FrameLayout) obj);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // str is final so each page's click listener opens its own path rather than the latest one
        // built.
        final String str = this.imagePaths.get(i);
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = this.inflater.inflate(R.layout.layout_slider, viewGroup, false);
        PhotoView photoView = (PhotoView) inflate.findViewById(R.id.photo_view);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.videoThumbnail);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.play_icon);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        // Matching is case-sensitive and limited to three spellings, so a path like "clip.mP4" is
        // not treated as a video.
        if (str.endsWith(".mp4") || str.endsWith(".Mp4") || str.endsWith(".MP4")) {
            Bitmap createVideoThumbnail = ThumbnailUtils.createVideoThumbnail(str, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
            Glide.with(this.activity).load(createVideoThumbnail).into(imageView);
            // Each page is freshly inflated, so this only changes the icon when the layout starts
            // it as GONE.
            if (imageView2.getVisibility() == View.GONE) {
                imageView2.setVisibility(View.VISIBLE);
            }
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ImageSliderAdapter.this.activity, VideoViewerActivity.class);
                    intent.putExtra("videoPath", str);
                    ImageSliderAdapter.this.activity.startActivity(intent);
                }
            });
        } else if (str.endsWith(".jpg") || str.endsWith(".png") || str.endsWith(".gif")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap decodeFile = BitmapFactory.decodeFile(str, options);
            Glide.with(this.activity).load(decodeFile).into(photoView);
            if (imageView2.getVisibility() == View.VISIBLE) {
                imageView2.setVisibility(View.GONE);
            }
        }
        ((ViewPager) viewGroup).addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        ((ViewPager) viewGroup).removeView((FrameLayout) obj);
    }
}
