/*
 * Robolectric tests of the videos tab, the video slider and the player activity, using TestStorage
 * files and PhotosTest's helpers. They check which .mp4 names the tab lists after a refresh,
 * newest first. In the slider, the play icon hands the file path to the player, and save and share
 * work as they do for photos but with a video type. They also check how VideoViewerActivity plays
 * a path, finishes when playback completes, and behaves when no path is given.
 */
package com.braritia.easystatussaver;

import static com.braritia.easystatussaver.PhotosTest.names;
import static com.braritia.easystatussaver.PhotosTest.refresh;
import static com.braritia.easystatussaver.PhotosTest.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.videos.ui.VideosFragment;

import com.braritia.easystatussaver.main.MainActivity;
import com.braritia.easystatussaver.videos.VideoSliderActivity;
import com.braritia.easystatussaver.videos.VideoViewerActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    private File statuses;

    @Before
    public void setUp() throws Exception {
        statuses = TestStorage.statuses();
    }

    @Test
    public void videosTabListsVideosNewestFirstAfterRefresh() throws Exception {
        // With only a photo present, the video list starts empty and the empty view shows.
        TestStorage.write(statuses, "photo.jpg", 1_000L);
        VideosFragment videos = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), VideosFragment.class);
        assertEquals(0, videos.adapter.getItemCount());
        assertEquals(View.VISIBLE, videos.emptyLayout.getVisibility());

        // Names with mp4, MP4 and Mp4 are listed, but odd.mP4 is not, even though it is the newest
        // at 4,000,000, so only some case spellings of the extension are accepted.
        TestStorage.write(statuses, "old.mp4", 1_000_000L);
        TestStorage.write(statuses, "new.MP4", 3_000_000L);
        TestStorage.write(statuses, "mid.Mp4", 2_000_000L);
        TestStorage.write(statuses, "odd.mP4", 4_000_000L);
        refresh(videos.swipeRefresh);
        assertEquals(Arrays.asList("new.MP4", "mid.Mp4", "old.mp4"), names(videos.adapter.files));
        assertEquals(View.GONE, videos.emptyLayout.getVisibility());
    }

    @Test
    public void sliderPlaysSavesAndSharesTheVideoShown() throws Exception {
        TestStorage.write(statuses, "first.mp4", 2_000_000L);
        TestStorage.write(statuses, "second.mp4", 1_000_000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideosFragment videos = tab(main, VideosFragment.class);
        // Lets the rows bind before the second row's thumbnail is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        videos.recyclerView.getChildAt(1).findViewById(R.id.thumkbnail).performClick();
        VideoSliderActivity slider = Robolectric.buildActivity(VideoSliderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(1, slider.viewPager.getCurrentItem());

        // ViewPager builds its current page first, so child 0 is the page for second.mp4, which
        // the path check below confirms.
        View page = slider.viewPager.getChildAt(0);
        View play = page.findViewById(R.id.play_icon);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        // The play icon starts the player with the file's absolute path in the videoPath extra.
        assertEquals(new File(statuses, "second.mp4").getAbsolutePath(), shadowOf(slider).getNextStartedActivity().getStringExtra("videoPath"));

        // Save copies the bytes into StatusSaver and requests a scan of the copy, as for photos.
        slider.saveButton.performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "/StatusSaver/second.mp4");
        assertArrayEquals(Files.readAllBytes(new File(statuses, "second.mp4").toPath()), Files.readAllBytes(saved.toPath()));
        List<Intent> broadcasts = shadowOf(slider.getApplication()).getBroadcastIntents();
        assertEquals(Uri.fromFile(saved), broadcasts.get(broadcasts.size() - 1).getData());
        assertEquals("Saved to Gallery!", ShadowToast.getTextOfLatestToast());

        slider.shareButton.performClick();
        // Share again goes through a chooser, with a video type and a content URI under the app's
        // provider.
        Intent send = shadowOf(slider).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.braritia.easystatussaver.provider", stream.getAuthority());
        assertEquals("sharing....", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, slider.progressBar.getVisibility());
    }

    @Test
    public void playerPlaysThenClosesAndNeedsAPath() {
        Intent intent = new Intent().putExtra("videoPath", "/sdcard/clip.mp4");
        VideoViewerActivity viewer = Robolectric.buildActivity(VideoViewerActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf(viewer.videoView);
        // The path is used as given as the video URI.
        assertEquals("/sdcard/clip.mp4", video.getVideoURIString());
        // The prepared callback is fired by hand and must start playback; the completion callback
        // then shows the play icon and finishes the viewer.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, viewer.playIcon.getVisibility());
        assertTrue(viewer.isFinishing());

        // Without the videoPath extra, the toast shows the literal text null and the viewer stays
        // open.
        VideoViewerActivity empty = Robolectric.buildActivity(VideoViewerActivity.class).setup().get();
        assertEquals("null", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
    }
}
