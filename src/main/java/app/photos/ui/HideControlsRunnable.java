/*
 * Runnable that takes the photo slider activity's progress bar out of the layout by setting it to
 * GONE, so it stops taking space. It does nothing if the bar is already hidden.
 */
package app.photos.ui;

import android.view.View;

import com.braritia.easystatussaver.photos.PhotoSliderActivity;

public class HideControlsRunnable implements Runnable {
    public final PhotoSliderActivity activity;

    public HideControlsRunnable(PhotoSliderActivity activity) {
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
