/*
 * Robolectric tests that build MainActivity against an emptied fake external storage and check its
 * screen. They cover the toolbar title and drawer header, the two tabs and their link with the
 * pager, and opening and closing the drawer by button and by back. They also cover the gallery
 * menu item, the floating WhatsApp button in each install state, and the banner ad's setup and
 * life cycle. setUp must call TestStorage.statuses before it builds the activity, so that the app
 * sees the test's storage root. The helpers installWhatsApp, clickFabAndAction and settle drive
 * the package manager, the snackbar and the drawer animation.
 */
package com.braritia.easystatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.photos.ui.PhotosFragment;
import app.videos.ui.VideosFragment;

import com.braritia.easystatussaver.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Empties storage before the activity exists, so the app reads an empty status folder
        // under the test root.
        TestStorage.statuses();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Drains work posted to the main looper during create and resume, so views and fragments
        // have settled before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenTabsDrawerBackAndMenu() {
        ActionBar bar = activity.getSupportActionBar();
        // The mask is 0 only when DISPLAY_SHOW_TITLE is cleared, so the action bar draws no title
        // of its own and titleView is the one shown.
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        // The title wears the asset font, not the default face.
        assertNotEquals(new TextView(activity).getTypeface(), activity.titleView.getTypeface());
        assertEquals("App Version 3.3", ((TextView) activity.navigationView.getHeaderView(0).findViewById(R.id.nav_headerText)).getText());

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Photos", tabs.getTabAt(0).getText());
        assertEquals("Videos", tabs.getTabAt(1).getText());
        assertTrue(activity.pagerAdapter.getItem(0) instanceof PhotosFragment);
        assertTrue(activity.pagerAdapter.getItem(1) instanceof VideosFragment);
        // Both directions of the link are checked: selecting a tab must move the pager, and moving
        // the pager must select the tab.
        tabs.getTabAt(1).select();
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());

        DrawerLayout drawer = activity.drawerLayout;
        // The drawer counts as open only once its slide has finished, so settle has to run the
        // animation before isDrawerOpen is read.
        activity.navMenuButton.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // With the drawer open, back only closes it and the activity keeps running.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());

        // The gallery item must start a new-task ACTION_VIEW for any image type.
        shadowOf(activity).clickMenuItem(R.id.menu_gallery);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, gallery.getFlags());

        // With the drawer closed, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Runs the drawer's slide frame by frame, as drawing would. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms give about 960 ms of clock. computeScroll is what a draw pass calls
        // to step the drawer's drag helper, so calling it after each clock advance moves the
        // drawer on, as drawing would.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Registers com.whatsapp in the shadow package manager with the given enabled flag. The
     * launcher activity and its MAIN/LAUNCHER filter give the app something to resolve when it
     * looks for WhatsApp's launch intent.
     */
    private void installWhatsApp(boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.whatsapp";
        info.applicationInfo.enabled = enabled;
        shadowOf(activity.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    /**
     * Taps the floating button, checks the snackbar's message and action label, then taps the
     * action.
     */
    private void clickFabAndAction(String message, String action) {
        activity.findViewById(R.id.fab).performClick();
        // The snackbar is shown through a posted message, so its views exist only after the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(message, ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        TextView button = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(action, button.getText().toString());
        button.performClick();
    }

    @Test
    public void whatsAppButtonLaunchesOrOffersTheStore() {
        // With no package installed, the Install action opens the store page for com.whatsapp.
        clickFabAndAction("WhatsApp is not installed on your phone", "Install");
        assertEquals("market://details?id=com.whatsapp", shadowOf(activity).getNextStartedActivity().getDataString());

        // Installed but disabled: the message and label change, but the action still opens the
        // same store page.
        installWhatsApp(false);
        clickFabAndAction("WhatsApp is disabled on your phone", "Enable");
        assertEquals("market://details?id=com.whatsapp", shadowOf(activity).getNextStartedActivity().getDataString());

        // checkActivities(true) makes starting an activity that nothing resolves throw, so the
        // store link fails and the app falls back to a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        clickFabAndAction("WhatsApp is disabled on your phone", "Enable");
        assertEquals("PlayStore not found no your device", ShadowToast.getTextOfLatestToast());

        // Once the package is enabled and has a launcher activity, a tap on the button starts
        // WhatsApp itself.
        installWhatsApp(true);
        activity.findViewById(R.id.fab).performClick();
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void adsInitialiseOnceAndTheBannerFollowsTheActivity() {
        // Reads the counter before a second MainActivity is built on top of the one from setUp; a
        // count of 1 after two creates means the second create did not initialise again.
        b.e.b.a.e.a.vi2 settings = b.e.b.a.e.a.ak2.c().b_4;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, settings.initializations);
        assertTrue(b.e.b.a.e.a.ak2.c().c);

        View container = activity.findViewById(R.id.ad_view_container);
        assertEquals(1, activity.adContainer.getChildCount());
        b.e.b.a.a.g banner = activity.bannerAd;
        assertEquals(banner, activity.adContainer.getChildAt(0));
        // The banner's width is the container's pixel width divided by the density and truncated
        // to whole dp: for example, 1080 px at density 2.625 gives 411.43, stored as 411.
        assertEquals(activity.getString(R.string.bannerID), banner.adUnitId);
        float density = activity.getResources().getDisplayMetrics().density;
        assertTrue(container.getWidth() > 0);
        assertEquals((int) (container.getWidth() / density), banner.adSize.width);
        assertTrue(banner.loaded);

        // Pause and resume of the activity are passed on to the banner, and destroying the
        // activity destroys the banner.
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }
}
