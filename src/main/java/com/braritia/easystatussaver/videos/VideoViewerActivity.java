/*
 * Plays one video full screen with a media controller, taking its location from the videoPath
 * string in the launching intent, and closes itself when playback finishes. startPlayback loads
 * the URI and starts the video once the player is prepared. It runs from onStart on each return to
 * the foreground and again when the play icon is tapped. onStop releases the player, and onPause
 * pauses it only below API level 24.
 */
package com.braritia.easystatussaver.videos;

import androidx.appcompat.app.AppCompatActivity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.braritia.easystatussaver.R;

public class VideoViewerActivity extends AppCompatActivity {

    public VideoView videoView;
    public String videoPath;
    public ImageView playIcon;

    @Override
    public void onStop() {
        super.onStop();
        // Releases the underlying player; the next onStart reloads the URI through startPlayback,
        // so the video restarts from the beginning.
        videoView.stopPlayback();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_viewer);
        videoView = (VideoView) findViewById(R.id.videoView);
        playIcon = (ImageView) findViewById(R.id.play_icon);
        // Starts hidden; the completion listener makes it visible and then finishes the activity.
        playIcon.setVisibility(View.GONE);
        videoPath = getIntent().getStringExtra("videoPath");

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The finish path runs only while the icon is hidden.
                if(playIcon.getVisibility()==View.GONE) {
                    playIcon.setVisibility(View.VISIBLE);
                    videoView.setMediaController(null);
                    finish();
                }
            }
        });

        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(playIcon.getVisibility()==View.VISIBLE) {
                    playIcon.setVisibility(View.GONE);
                }
                startPlayback();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 24 and above the video keeps playing while paused and stops only in onStop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            videoView.pause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startPlayback();
    }

    public final void startPlayback() {
        MediaController mediaController = new MediaController(this);
        mediaController.setMediaPlayer(videoView);
        // A missing videoPath extra only shows a toast and leaves the view without a source.
        if (videoPath!=null) {
            Uri videoUri = Uri.parse(videoPath);
            videoView.setVideoURI(videoUri);
            videoView.setMediaController(mediaController);
            // start waits for onPrepared because the URI is prepared asynchronously; each call
            // installs a fresh listener.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(false);
                    videoView.start();
                }
            });
        }else {
            Toast.makeText(VideoViewerActivity.this, "null", Toast.LENGTH_SHORT).show();
        }
    }
}
