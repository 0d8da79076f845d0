/*
 * Hosts the main screen: a toolbar, a navigation drawer, a ViewPager linked both ways to a
 * TabLayout, a floating action button and an ad container. onCreate runs the ads setup at most
 * once per adsManager under a lock, then creates and loads the interstitial held in a static
 * field. It then wires the views and listeners and finally posts LoadBannerAdRunnable to the
 * container. The pause, resume and destroy callbacks are forwarded to bannerAd once it exists. The
 * static helpers take the activity as a parameter, and instance holds the most recently created
 * activity.
 */
package com.braritia.easystatussaver.main;

import a.s.z;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.screens.main.AdsInitListener;
import app.screens.main.CountedFragmentPagerAdapter;
import app.screens.main.DrawerOpenListener;
import app.screens.main.FabClickListener;
import app.screens.main.LoadBannerAdRunnable;
import b.e.b.a.a.d;
import b.e.b.a.a.g;
import b.e.b.a.a.j;
import b.e.b.a.a.m;
import b.e.b.a.e.a.ak2;
import b.e.b.a.e.a.ck2;
import b.e.b.a.e.a.dk2;
import b.e.b.a.e.a.fk2;
import b.e.b.a.e.a.i;
import b.e.b.a.e.a.na;
import b.e.b.a.e.a.rh2;
import b.e.b.a.e.a.sa;
import b.e.b.a.e.a.vi2;
import b.e.b.a.e.a.vk2;
import b.e.b.a.e.a.vm;

import com.braritia.easystatussaver.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    public DrawerLayout drawerLayout;

    public NavigationView navigationView;

    public CountedFragmentPagerAdapter pagerAdapter;

    public FrameLayout adContainer;

    /**
     * Stays null until loadBannerAd fills it. The lifecycle methods below skip their calls on it
     * until then.
     */
    public g bannerAd;

    /**
     * Set at the end of onCreate to the most recently created activity. openPlayStore uses it for
     * its toast instead of its own argument.
     */
    public static MainActivity instance;

    public ViewPager viewPager;

    public TextView titleView;

    public ImageView navMenuButton;

    /**
     * Static, so each onCreate replaces it with a new object. That object is given the
     * interstitial unit ID and loaded at once.
     */
    public static j interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Install the toolbar as the action bar
        setSupportActionBar(toolbar);
        // The visible title is titleView with a custom font, so the action bar's own title is
        // hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Mobile Ads initialization
        AdsInitListener initListener = new AdsInitListener(this);
        ak2 adsManager = ak2.c();
        // Locking on a_5 and testing c makes this block complete at most once for adsManager. c is
        // set only after na and b(this) succeed, so a throw before that point leaves c false and
        // lets a later onCreate try again.
        synchronized (adsManager.a_5) {
            if (!adsManager.c) {
                try {
                    // na.b is created on first use and kept in a static field for later calls.
                    if (na.b == null) {
                        na.b = new na();
                    }
                    na.b.b(this, null);
                    adsManager.b(this);
                    adsManager.c = true;
                    adsManager.b_4.p4(adsManager.new a_2(initListener, null));
                    adsManager.b_4.z4(new sa());
                    adsManager.b_4.S();
                    vi2 settingManager = adsManager.b_4;
                    dk2 initRunnable = new dk2(adsManager, this);
                    settingManager.g7(null, new b.e.b.a.c.b_2<>(initRunnable));
                    // The configuration is sent only when either field of e differs from -1. A
                    // RemoteException while sending it is logged, and the rest of the block goes
                    // on.
                    if (adsManager.e.a != -1 || adsManager.e.b != -1) {
                        m requestConfiguration = adsManager.e;
                        try {
                            adsManager.b_4.w3(new vk2(requestConfiguration));
                        } catch (RemoteException e) {
                            z.e3("Unable to set request configuration parcel.", e);
                        }
                    }
                    b.e.b.a.e.a.v.a(this);
                    i<Boolean> initFlag = b.e.b.a.e.a.v.r2;
                    // This branch runs when the flag read through rh2 is false and the string from
                    // a() does not end in "0". It logs that initialization is unavailable,
                    // replaces f, and posts ck2 with initListener through vm.b_4.
                    if (!rh2.j.f.a(initFlag).booleanValue() && !adsManager.a().endsWith("0")) {
                        z.A3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.f = new fk2(adsManager);
                        vm.b_4.post(new ck2(adsManager, initListener));
                    }
                } catch (RemoteException e) {
                    // Any RemoteException in the block is logged and swallowed. c keeps whatever
                    // value it had when the throw happened.
                    z.i3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        interstitialAd = new j(this);
        interstitialAd.d(getString(R.string.interstitialID));
        d interstitialRequest = new d.a_2().a();
        interstitialAd.b(interstitialRequest);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        navMenuButton = (ImageView) findViewById(R.id.nav_menu);
        navigationView = (NavigationView) findViewById(R.id.nv);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);
        // The adapter is given the number of tabs the layout declares, so the pages and the tabs
        // are counted from the same source.
        pagerAdapter = new CountedFragmentPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager = (ViewPager) findViewById(R.id.container);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        viewPager.setAdapter(pagerAdapter);
        View headerLayout = navigationView.getHeaderView(0);
        TextView appVersion = (TextView) headerLayout.findViewById(R.id.nav_headerText);
        appVersion.setText("App Version 3.3");
        // Link the pager and the tabs in both directions
        // The listener list is created lazily. The tab listener is added only if an equal one is
        // not already registered.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Loaded from assets on every onCreate. If the font file is missing, createFromAsset
        // throws.
        Typeface font = Typeface.createFromAsset(getAssets(), "font/ChunkFive-Regular.otf");
        titleView.setTypeface(font);
        navMenuButton.setOnClickListener(new DrawerOpenListener(this));
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new FabClickListener(this));
        this.adContainer = (FrameLayout)findViewById(R.id.ad_view_container);
        // Posting to the view's queue delays the runnable until this onCreate has returned and the
        // message queue reaches it.
        this.adContainer.post(new LoadBannerAdRunnable(this));
        // instance is static, so this line writes the shared field and not a per-object one.
        this.instance = this;
    }

    /**
     * Closes whichever drawer is open, checking the start edge first. Only when neither is open
     * does the activity's own back handling run.
     */
    @Override
    public void onBackPressed() {
        // Looked up again instead of using the drawerLayout field; both refer to R.id.drawer.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        int gravity = Gravity.START;
        if (!drawerLayout.isDrawerOpen(Gravity.START)) {
            gravity = Gravity.END;
            if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                super.onBackPressed();
                return;
            }
        }
        drawerLayout.closeDrawer(gravity);
    }


    /**
     * The drawer names no items of its own: a selection only closes it.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The gallery intent names only an action and a MIME type, so the system picks the app; if
        // none matches, startActivity throws ActivityNotFoundException. Any other item also
        // returns true, which marks it handled with no action.
        if (id == R.id.menu_gallery) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setType("image/*");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        return true;
    }

    /**
     * Opens a store listing through a market: URI. If no app handles it, a short toast is shown
     * instead, built on the static instance and not on context.
     */
    public static void openPlayStore(MainActivity context) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri
                .parse("market://details?id=com.whatsapp"));
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.instance, "PlayStore not found no your device", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns true when getPackageInfo finds the package and false on NameNotFoundException.
     * GET_ACTIVITIES only widens what is fetched; it does not change the test.
     */
    public static boolean isPackageInstalled(MainActivity context, String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Replaces whatever adContainer holds with a new view for the bannerID unit. It then sizes
     * that view to the container's width in dp and sends a request.
     */
    public static void loadBannerAd(MainActivity instance) {
        instance.bannerAd = new g(instance);
        instance.bannerAd.setAdUnitId(instance.getResources().getString(R.string.bannerID));
        instance.adContainer.removeAllViews();
        instance.adContainer.addView(instance.bannerAd);
        Display display = instance.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Before layout the container width is 0, so the full screen width is used instead.
        // Example: 1080 px at density 2.625 gives 411.43, which the int cast cuts to 411 dp.
        float adWidthPixels = instance.adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        b.e.b.a.a.e adSize = b.e.b.a.a.e.a(instance, adWidth);
        instance.bannerAd.setAdSize(adSize);
        d adRequest = new d.a_2().a();
        instance.bannerAd.b(adRequest);
    }

    @Override
    public void onPause() {
        // Pause and destroy are forwarded before super, and resume after super. All three are
        // skipped while bannerAd is null.
        if (this.bannerAd != null) {
            this.bannerAd.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.bannerAd != null) {
            this.bannerAd.d();
        }
    }

    @Override
    public void onDestroy() {
        if (this.bannerAd != null) {
            this.bannerAd.a();
        }
        super.onDestroy();
    }



}
