/*
 * Runs the whole app from its launcher intent and prints what it ends up showing. It copies files
 * from the folder named by the statuses system property into the fake WhatsApp status folder and
 * starts the launch activity. It then grants whatever permission that activity requested within
 * 800 ms and follows each explicit activity started after it. Finally it prints the toolbar title
 * and each tab's file names.
 */
package com.braritia.easystatussaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.photos.ui.PhotosFragment;
import app.videos.ui.VideosFragment;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * The start: runs the app as a phone does when its icon is tapped, on the status files of the
 * folder named by -Dstatuses, and prints what each screen shows. Not part of the test run; the
 * README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // Defaults to the working directory. listFiles gives null when the path is missing or is
        // not a folder; that becomes an empty array, so nothing is copied.
        File[] given = new File(System.getProperty("statuses", ".")).listFiles();
        for (File file : given == null ? new File[0] : given) {
            if (file.isFile()) {
                // COPY_ATTRIBUTES keeps modification times, which decide the newest-first order
                // the tabs show; subfolders are skipped.
                Files.copy(file.toPath(), new File(statuses, file.getName()).toPath(), StandardCopyOption.COPY_ATTRIBUTES);
            }
        }

        // The launch intent names the activity the manifest marks as MAIN/LAUNCHER, so the run
        // begins where a tap on the icon would.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(launch);
        // The splash asks for storage after 800 ms: the user taps Allow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Grants every requested permission in the shadow application, then reports success to the
        // activity, as tapping Allow would; null means nothing was requested.
        if (asked != null) {
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] results = new int[asked.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        }
        // Follows the chain of started activities while each intent names a component; an implicit
        // intent, or no intent at all, ends the walk.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            activity = start(next);
            next = shadowOf(activity).getNextStartedActivity();
        }

        TextView title = activity.findViewById(R.id.toolbar_title);
        System.out.println("toolbar title: " + title.getText());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Only photo and video fragments are printed: photos under tab 0 and videos under tab 1.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            ArrayList<File> files;
            if (fragment instanceof PhotosFragment) {
                files = ((PhotosFragment) fragment).adapter.files;
            } else if (fragment instanceof VideosFragment) {
                files = ((VideosFragment) fragment).adapter.files;
            } else {
                continue;
            }
            System.out.println("tab " + tabs.getTabAt(fragment instanceof PhotosFragment ? 0 : 1).getText() + ":");
            for (File file : files) {
                System.out.println("  " + file.getName());
            }
        }
    }

    /**
     * Builds the activity that the intent's component names through a full setup, runs posted
     * main-thread work and prints its class name; the intent must be explicit.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(type.getSimpleName());
        return activity;
    }
}
