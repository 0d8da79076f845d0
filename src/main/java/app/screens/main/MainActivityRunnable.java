package app.screens.main;

import com.braritia.easystatussaver.main.MainActivity;

public class MainActivityRunnable implements Runnable {
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        MainActivity.loadBannerAd(this.activity);
    }
}
