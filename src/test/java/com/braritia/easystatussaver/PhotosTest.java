/*
 * Robolectric tests of the photos tab and the photo slider, run on files written into the fake
 * status folder with chosen modification times. They check which files the tab lists and in what
 * order, the empty view, and pull-to-refresh. They also check that the slider opens at the tapped
 * photo, that save copies the file, requests a media scan and involves the interstitial, that
 * share goes through a content URI, and that a copy which cannot be written gives a failure toast.
 * VideosTest reuses the static helpers tab, names and refresh.
 */
package com.braritia.easystatussaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.photos.ui.PhotosFragment;

import com.braritia.easystatussaver.main.MainActivity;
import com.braritia.easystatussaver.photos.PhotoSliderActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    private File statuses;

    @Before
    public void setUp() throws Exception {
        statuses = TestStorage.statuses();
    }

    /**
     * Returns the first fragment of the given class that the activity's fragment manager holds;
     * when none is attached it fails the test instead of returning null.
     */
    static <T extends Fragment> T tab(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reduces files to bare names, so that list order can be compared with a plain list of
     * strings.
     */
    static List<String> names(ArrayList<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }

    /** Glide decodes off the main thread and posts back. */
    static void awaitImage(ImageView view) throws InterruptedException {
        // Sleeps 5 ms and then runs posted work, for at most 400 turns (about 2 s), so the
        // background decode has time to finish and its result is delivered on the main looper; the
        // loop stops as soon as a drawable is set.
        for (int turn = 0; turn < 400 && view.getDrawable() == null; turn++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    /**
     * Calls the layout's private refresh listener, read by reflection, as a pull-down would; the
     * refresh must finish synchronously and clear the spinner, which the next line asserts.
     */
    static void refresh(SwipeRefreshLayout layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void photosTabListsImagesNewestFirstAndRefreshes() throws Exception {
        // Modification times set the expected order: new.png at 3,000,000, then mid.gif at
        // 2,000,000, then old.jpg at 1,000,000. clip.mp4 and note.txt are newer but are not
        // images, so they must be left out.
        TestStorage.write(statuses, "old.jpg", 1_000_000L);
        TestStorage.write(statuses, "new.png", 3_000_000L);
        TestStorage.write(statuses, "mid.gif", 2_000_000L);
        TestStorage.write(statuses, "clip.mp4", 4_000_000L);
        TestStorage.write(statuses, "note.txt", 5_000_000L);
        PhotosFragment photos = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), PhotosFragment.class);
        assertEquals(Arrays.asList("new.png", "mid.gif", "old.jpg"), names(photos.adapter.files));
        assertEquals(View.GONE, photos.emptyLayout.getVisibility());
        // Lets the list bind its rows and start loading images before the first row's image is
        // awaited.
        shadowOf(Looper.getMainLooper()).idle();
        awaitImage((ImageView) photos.recyclerView.getChildAt(0));

        // A file newer than every other one must head the list after a refresh.
        TestStorage.write(statuses, "newest.jpg", 6_000_000L);
        refresh(photos.swipeRefresh);
        assertEquals("newest.jpg", photos.adapter.files.get(0).getName());
    }

    @Test
    public void emptyViewShowsWithoutImagesOrFolder() throws Exception {
        // With only a video present, the photo list is empty and the empty view shows.
        TestStorage.write(statuses, "clip.mp4", 1_000L);
        PhotosFragment photos = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), PhotosFragment.class);
        assertEquals(0, photos.adapter.getItemCount());
        assertEquals(View.VISIBLE, photos.emptyLayout.getVisibility());

        TestStorage.write(statuses, "a.jpg", 1_000L);
        refresh(photos.swipeRefresh);
        assertEquals(View.GONE, photos.emptyLayout.getVisibility());

        // Deleting the folder itself, not only its files, covers a missing status folder: after
        // refresh the list must be empty and the empty view shown, with no failure.
        new File(statuses, "a.jpg").delete();
        new File(statuses, "clip.mp4").delete();
        statuses.delete();
        refresh(photos.swipeRefresh);
        assertEquals(0, photos.adapter.getItemCount());
        assertEquals(View.VISIBLE, photos.emptyLayout.getVisibility());
    }

    /**
     * Writes two photos so that first.jpg sorts first, taps the second row, and starts
     * PhotoSliderActivity with the intent MainActivity fired, as the system would.
     */
    private PhotoSliderActivity openSecondPhoto() throws Exception {
        TestStorage.write(statuses, "first.jpg", 2_000_000L);
        TestStorage.write(statuses, "second.jpg", 1_000_000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhotosFragment photos = tab(main, PhotosFragment.class);
        photos.recyclerView.getChildAt(1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PhotoSliderActivity.class, opened).setup().get();
    }

    @Test
    public void sliderOpensAtTappedPhotoSavesAndShares() throws Exception {
        PhotoSliderActivity slider = openSecondPhoto();
        // The slider opens at index 1, the row that was tapped.
        assertEquals(1, slider.viewPager.getCurrentItem());
        // Every laid-out page must load its image, and for photos the play icon stays hidden.
        for (int page = 0; page < slider.viewPager.getChildCount(); page++) {
            View view = slider.viewPager.getChildAt(page);
            awaitImage(view.findViewById(R.id.photo_view));
            assertEquals(View.GONE, view.findViewById(R.id.play_icon).getVisibility());
        }

        // Save copies the file byte for byte into StatusSaver under the external storage root. It
        // then broadcasts a media scan for the copy, and the last broadcast is the one checked.
        slider.saveButton.performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "/StatusSaver/second.jpg");
        assertArrayEquals(Files.readAllBytes(new File(statuses, "second.jpg").toPath()), Files.readAllBytes(saved.toPath()));
        List<Intent> broadcasts = shadowOf(slider.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        assertEquals("Saved to Gallery!", ShadowToast.getTextOfLatestToast());
        // The loaded interstitial shows, closes, and the next one loads.
        assertFalse(MainActivity.interstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, MainActivity.interstitialAd.isLoaded());

        // Share wraps an image ACTION_SEND in a chooser; the stream is a content URI under the
        // app's provider authority, not a file path.
        slider.shareButton.performClick();
        Intent chooser = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image via...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.braritia.easystatussaver.provider", stream.getAuthority());
        assertEquals("sharing....", ShadowToast.getTextOfLatestToast());
        // The progress bar shows while sharing and is hidden after a delay that 1500 ms of clock
        // covers.
        assertEquals(View.VISIBLE, slider.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, slider.progressBar.getVisibility());
    }

    @Test
    public void saveThatCannotWriteToastsFailure() throws Exception {
        PhotoSliderActivity slider = openSecondPhoto();
        // A folder where the copy should be written.
        new File(Environment.getExternalStorageDirectory(), "StatusSaver/second.jpg").mkdirs();
        // Opening a file for writing where a directory stands fails, and the save must end in the
        // failure toast rather than a crash.
        slider.saveButton.performClick();
        assertEquals("Failed! try again..", ShadowToast.getTextOfLatestToast());
    }
}
