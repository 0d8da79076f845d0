/*
 * Dialog button handler that calls retry on the given SplashScreen first, while the dialog is
 * still showing, and then cancels the dialog.
 */
package app.screens;

import android.content.DialogInterface;

import com.braritia.easystatussaver.SplashScreen;

public class SplashRetryListener implements DialogInterface.OnClickListener {
    public final SplashScreen splashScreen;

    public SplashRetryListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.splashScreen.retry();
        dialogInterface.cancel();
    }
}
