/*
 * Runnable that copies one status video into the app's storage folder under its own file name,
 * then confirms with a toast. If the interstitial ad shared through MainActivity is loaded, it is
 * shown. An ad listener is then set that reloads the ad once it closes. Any exception from the
 * copy or the ad calls is logged and reported to the user with a failure toast.
 */
package app.videos.ui;

import android.util.Log;
import android.widget.Toast;

import app.ads.mobile.sdk.api.AdEventListener;
import app.ads.mobile.sdk.api.AdLoadRequest;

import com.braritia.easystatussaver.main.MainActivity;
import com.braritia.easystatussaver.videos.VideoSliderActivity;

import java.io.File;

public class SaveVideoRunnable implements Runnable {
    public final VideoSliderActivity activity;
    public final File file;

    public SaveVideoRunnable(VideoSliderActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        try {


            // The target path is storagePath joined straight to the name, so storagePath has to
            // end with a separator.
            VideoSliderActivity.copyFile(file, new File(VideoSliderActivity.storagePath + file.getName()), activity);


            Toast.makeText(activity, "Saved to Gallery!", Toast.LENGTH_SHORT).show();


            // The ad is shown only if it has already loaded; otherwise the save finishes without
            // one.
            if (MainActivity.interstitialAd.isLoaded()) {
                MainActivity.interstitialAd.show();
            }

            // Load the next ad once the current one is closed
            MainActivity.interstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    MainActivity.interstitialAd.loadAd(new AdLoadRequest.Builder().build());
                }
            });

        } catch (Exception e) {
            // Any failure ends here, so the success toast and the ad steps are skipped for that
            // attempt.
            e.printStackTrace();
            Log.e("RecyclerV", "onClick: Error:" + e.getMessage());
            Toast.makeText(activity, "Failed! try again..", Toast.LENGTH_SHORT).show();
        }
    }
}
