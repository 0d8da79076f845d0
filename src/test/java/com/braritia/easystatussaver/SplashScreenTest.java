/*
 * Robolectric tests of SplashScreen's start-up. After an 800 ms delay, the splash either opens
 * MainActivity and finishes, when write-storage permission is held, or requests that permission
 * with request code 1. A denial shows a dialog: its positive button asks again and its negative
 * button closes the splash. splashAfter800ms checks that nothing has started at 799 ms and then
 * advances the clock by the last millisecond.
 */
package com.braritia.easystatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braritia.easystatussaver.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Splitting the wait into 799 ms plus 1 ms pins the delay to exactly 800 ms: nothing may start
     * before it, and the start must happen at it.
     */
    private SplashScreen splashAfter800ms() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(799));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        return splash;
    }

    private static void assertOpensMain(SplashScreen splash) {
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withPermissionOpensMainAfter800ms() {
        // With the permission granted up front, the delay leads straight to MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        assertOpensMain(splashAfter800ms());
    }

    @Test
    public void withoutPermissionAsksAndGrantOpensMain() {
        SplashScreen splash = splashAfter800ms();
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(STORAGE[0], request.requestedPermissions[0]);
        assertFalse(splash.isFinishing());
        // Granting through the callback leads down the same path as already holding the
        // permission.
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertOpensMain(splash);
    }

    @Test
    public void denialDialogYesAsksAgainAndNoCloses() {
        SplashScreen splash = splashAfter800ms();
        PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        // An empty results array is treated as a denial, as happens when a request is cancelled.
        splash.onRequestPermissionsResult(1, STORAGE, new int[0]);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Storage Permission is required to use the App. Do you want to allow?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes issues a new permission request, a different object from the first one, and the
        // dialog closes.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertFalse(dialog.isShowing());

        // An explicit denial brings the dialog back, and No finishes the activity.
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog again = ShadowDialog.getLatestDialog();
        ((AlertDialog) again).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
