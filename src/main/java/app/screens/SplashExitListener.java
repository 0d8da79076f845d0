/*
 * Dialog button handler that finishes the given SplashScreen and then cancels the dialog, which
 * also triggers any cancel listener set on it.
 */
package app.screens;

import android.content.DialogInterface;

import com.braritia.easystatussaver.SplashScreen;

public class SplashExitListener implements DialogInterface.OnClickListener {
    public final SplashScreen splashScreen;

    public SplashExitListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.splashScreen.finish();
        dialogInterface.cancel();
    }
}
