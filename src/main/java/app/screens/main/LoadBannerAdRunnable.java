/*
 * Wraps a call to MainActivity.loadBannerAd for one activity in a Runnable, so that the call can
 * be handed to code that runs Runnables later; run does nothing else.
 */
package app.screens.main;

import com.braritia.easystatussaver.main.MainActivity;

public class LoadBannerAdRunnable implements Runnable {
    public final MainActivity activity;

    public LoadBannerAdRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        MainActivity.loadBannerAd(this.activity);
    }
}
