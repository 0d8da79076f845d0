/*
 * Handles the floating button. If the WhatsApp package is installed and enabled, it launches that
 * app; otherwise it shows a long Snackbar whose action opens the Play Store through MainActivity.
 * Installed and enabled are checked separately, so a disabled app gets the Enable message and a
 * missing one the Install message.
 */
package app.screens.main;

import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import com.braritia.easystatussaver.main.MainActivity;
import com.google.android.material.snackbar.Snackbar;

public class FabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FabClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Snackbar snackbar;
        View.OnClickListener listener;
        String str;
        boolean enabled;
        boolean installed = MainActivity.isPackageInstalled(this.activity, "com.whatsapp");
        // Debug log of the install check result only.
        Log.d("iii", "fab click: " + installed);
        if (installed) {
            try {
                // If the package cannot be found by this second lookup, NameNotFoundException is
                // caught and the app is treated as disabled.
                enabled = this.activity.getPackageManager().getApplicationInfo("com.whatsapp", 0).enabled;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                enabled = false;
            }
            if (enabled) {
                this.activity.startActivity(this.activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
                // Returning here skips building any Snackbar.
                return;
            } else {
                snackbar = Snackbar.make(view, "WhatsApp is disabled on your phone", Snackbar.LENGTH_LONG);
                // Both the Enable and Install actions run the same Play Store call.
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view2) {
                        MainActivity.openPlayStore(FabClickListener.this.activity);
                    }
                };
                str = "Enable";
            }
        } else {
            snackbar = Snackbar.make(view, "WhatsApp is not installed on your phone", Snackbar.LENGTH_LONG);
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    MainActivity.openPlayStore(FabClickListener.this.activity);
                }
            };
            str = "Install";
        }
        // This is reached only when WhatsApp is not launched, and the action is attached before
        // show() runs.
        snackbar.setAction(str, listener);
        snackbar.show();
    }
}
