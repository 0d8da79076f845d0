/*
 * Shows a swipeable pager over a list of video files passed in the launching intent, and lets the
 * user save or share whichever page is currently shown. onCreate turns the serialized file list
 * into absolute paths for the pager's adapter and opens at the requested position. Both button
 * handlers read the pager's current item and index the same file list, so the list and the
 * adapter's paths must stay in the same order. Saving hands the file to SaveVideoRunnable, run
 * directly on the click thread; sharing builds a FileProvider content URI and opens a chooser.
 * copyFile is a static helper that copies one file over file channels and then asks the media
 * scanner to index the result.
 */
package com.braritia.easystatussaver.videos;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.videos.ui.HideControlsRunnable;
import app.videos.ui.SaveVideoRunnable;

import app.screens.ImageSliderAdapter;

import com.braritia.easystatussaver.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class VideoSliderActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public ImageSliderAdapter adapter;
    public ArrayList<String> videoPaths;
    /**
     * Built in onCreate from the external storage root plus the folder_name string resource; being
     * static, it holds the value set by the most recently created instance.
     */
    public static String storagePath;
    public LinearLayout saveButton, shareButton;
    public ProgressBar progressBar;

    /**
     * Index i here matches index i in videoPaths and page i of the pager.
     */
    public ArrayList<File> videoFiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_slider);
        viewPager = (ViewPager) findViewById(R.id.pager);
        saveButton = (LinearLayout) findViewById(R.id.btn_save);
        shareButton = (LinearLayout) findViewById(R.id.btn_share);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        storagePath = Environment.getExternalStorageDirectory().toString()
                + getResources().getString(R.string.folder_name);

        Intent intent = getIntent();
        intent.getStringExtra("path");
        videoPaths = new ArrayList<>();

        // Defaults to page 0 when the launcher supplied no position.
        int position = intent.getIntExtra("position", 0);

        // The loop below reads this list without a null check, so the launcher must supply
        // videoFilesList.
        videoFiles = (ArrayList<File>) intent.getSerializableExtra("videoFilesList");

        for (int i = 0; i < videoFiles.size(); i++) {
            videoPaths.add(videoFiles.get(i).getAbsolutePath());
        }

        adapter = new ImageSliderAdapter(this, videoPaths);
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the pages exist; ViewPager clamps an out-of-range index, so
        // position 7 with 5 files opens page 4.
        viewPager.setCurrentItem(position);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the page at click time rather than the one opened with, so after a swipe
                // the newly shown file is saved.
                int position = viewPager.getCurrentItem();
                File path = videoFiles.get(position);
                new SaveVideoRunnable(VideoSliderActivity.this, path).run();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem();
                // The progress bar is made visible before the chooser opens; the runnable posted
                // at the end of this handler follows 1500 ms later.
                if(progressBar.getVisibility() == View.GONE){
                    progressBar.setVisibility(View.VISIBLE);
                }
                String pathToVideo = videoFiles.get(position).getPath();
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.putExtra(android.content.Intent.EXTRA_TEXT,"")  ;
                File videoFile = new File(pathToVideo);
                // The authority must match a provider declared for the app, or getUriForFile
                // throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(VideoSliderActivity.this, "com.braritia.easystatussaver.provider", videoFile);
                i.putExtra(Intent.EXTRA_STREAM, uri);
                i.setType("video/*");
                startActivity(Intent.createChooser(i, "Share image via..."));
                Toast.makeText(VideoSliderActivity.this, "sharing....", Toast.LENGTH_SHORT).show();
                // new Handler() binds to this thread's looper, so the runnable runs on the UI
                // thread 1500 ms later even while the chooser is in front.
                new Handler().postDelayed(new HideControlsRunnable(VideoSliderActivity.this),1500);
            }
        });

    }

    /**
     * Creates tar's parent directories and tar itself if missing, then overwrites it with src's
     * bytes. FileOutputStream truncates an existing tar, so any earlier content is replaced. Any
     * I/O error reaches the caller as IOException.
     */
    public static void copyFile(File src, File tar, Context c) throws IOException {

        if(!tar.getParentFile().exists())
            tar.getParentFile().mkdirs();
        if(!tar.exists())
            tar.createNewFile();
        FileChannel inChannel = null,outChannel = null;
        FileInputStream fileInputStream = new FileInputStream(src);
        FileOutputStream fileOutputStream = null;
        try {
            inChannel =  fileInputStream.getChannel();
            fileOutputStream = new FileOutputStream(tar);
            outChannel = fileOutputStream.getChannel();
            // A single transfer of the source's full size, written from position 0 of the freshly
            // truncated target.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            // Let the media scanner pick up the copied file
            if (Build.VERSION.SDK_INT >= 19)
                c.sendBroadcast(
                        new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(tar)));
            else
                c.sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_MOUNTED,
                Uri.parse("file://" +  Environment.getExternalStorageDirectory())));

        } finally {
            // The null checks cover a failure before a channel was obtained; for example, if the
            // FileOutputStream constructor throws, outChannel is still null.
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }
}
