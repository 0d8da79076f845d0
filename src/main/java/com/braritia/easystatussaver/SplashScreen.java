/*
 * Shows a full-screen splash for 800 ms, then moves on to MainActivity once write access to
 * external storage is held. The delayed runnable, the permission result and retry all go through
 * hasStoragePermission, which also requests the permission when it is missing. A denial therefore
 * comes back through onRequestPermissionsResult. There, a grant opens MainActivity, and a refusal
 * shows a dialog whose buttons are handled by SplashRetryListener and SplashExitListener.
 */
package com.braritia.easystatussaver;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.screens.SplashExitListener;
import app.screens.SplashRetryListener;

import com.braritia.easystatussaver.main.MainActivity;

public class SplashScreen extends AppCompatActivity {
    /**
     * Tags the storage request so that onRequestPermissionsResult can match its answer. The
     * request and the switch must both use this same value.
     */
    private final int REQUEST_PERMISSION_CODE = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws. The flags
        // remove the status bar for the splash.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        // After 800 ms this moves on only if the permission is already held. Otherwise the check
        // has just sent a request, and the move waits for onRequestPermissionsResult.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(hasStoragePermission()) {
                    Intent i = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        }, 800);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE: {
                // An empty grantResults array counts as a denial, as does a refusal of the single
                // permission that was asked for.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent i = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Storage Permission is required to use the App. Do you want to allow?");
                    builder.setCancelable(true);
                    builder.setPositiveButton("Yes", new SplashRetryListener(this));
                    builder.setNegativeButton("No", new SplashExitListener(this));
                    builder.create().show();
                }
            }
        }
    }

    public boolean hasStoragePermission() {
        // Below API 23 permissions come with the install, so this returns true without checking.
        // From 23 on, a missing grant sends a request and returns false, so a call here is never a
        // pure query.
        if( Build.VERSION.SDK_INT >= 23) {
            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED ) {
                Log.i("fff", "Permission is DONE");
                return true;
            } else {
                Log.i("fff", "Permission needed");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE );
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Asks for the permission again from the denial dialog; when it is already held, goes on to
     * MainActivity as the splash does.
     */
    public void retry() {
        if (hasStoragePermission()) {
            startActivity(new Intent(SplashScreen.this, MainActivity.class));
            finish();
        }
    }
}
