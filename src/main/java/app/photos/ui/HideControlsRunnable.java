package app.photos.ui;

import com.braritia.easystatussaver.photos.PhotoSliderActivity;

public class HideControlsRunnable implements Runnable {
    public final PhotoSliderActivity activity;

    public HideControlsRunnable(PhotoSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 0 is View.VISIBLE and 8 is View.GONE; the bar is hidden only while it shows.
        if (activity.progressBar.getVisibility() == 0) {
            activity.progressBar.setVisibility(8);
        }
    }
}
