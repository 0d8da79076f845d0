package app.videos.ui;

import com.braritia.easystatussaver.videos.VideoSliderActivity;

public class HideControlsRunnable implements Runnable {
    public final VideoSliderActivity activity;

    public HideControlsRunnable(VideoSliderActivity activity) {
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
