/*
 * Runnable that takes the video slider activity's progress bar out of the layout by setting it to
 * GONE, so it stops taking space. It does nothing if the bar is already hidden.
 */
package app.videos.ui;

import android.view.View;

import com.braritia.easystatussaver.videos.VideoSliderActivity;

public class HideControlsRunnable implements Runnable {
    public final VideoSliderActivity activity;

    public HideControlsRunnable(VideoSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The bar is hidden only while it shows.
        if (activity.progressBar.getVisibility() == View.VISIBLE) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
