/*
 * Shows a full-screen pager of the image files passed in the intent and lets the user save or
 * share the image on screen. onCreate reads the file list and the start position and turns the
 * files into absolute paths for ImageSliderAdapter. It keeps imageFiles so that both buttons can
 * map the current pager index back to a File. Save hands that file to SavePhotoRunnable, and share
 * sends it through a FileProvider URI to a chooser, then schedules HideControlsRunnable. copyFile
 * is a static helper that copies one file and tells the media scanner about the copy.
 */
package com.braritia.easystatussaver.photos;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.screens.ImageSliderAdapter;
import app.photos.ui.HideControlsRunnable;
import app.photos.ui.SavePhotoRunnable;

import com.braritia.easystatussaver.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class PhotoSliderActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public ImageSliderAdapter sliderAdapter;
    /**
     * Static, and reset on each onCreate to the external storage root with the folder_name string
     * appended as is. That string therefore needs its own leading separator to form a path.
     */
    public static String folderPath;
    public LinearLayout saveButton, shareButton;
    public ProgressBar progressBar;
    public ArrayList<String> imagePaths;
    public ArrayList<File> imageFiles;

    /**
     * Creates any missing parent folders and the target file. It then replaces the target's
     * contents with the whole source through FileChannel.transferFrom, since FileOutputStream
     * truncates. Both channels are closed in finally, even when the copy throws.
     */
    public static void copyFile(File sourceFile, File destFile, Context context) throws IOException {
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());

            // From API 19 only the new file is scanned. Below that, a media-mounted broadcast
            // covers the whole external storage root.
            if (Build.VERSION.SDK_INT >= 19) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(destFile);
                mediaScanIntent.setData(contentUri);
                context.sendBroadcast(mediaScanIntent);
            } else {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }

        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_slider);

        viewPager = (ViewPager) findViewById(R.id.pager);
        saveButton = (LinearLayout) findViewById(R.id.btn_save);
        shareButton = (LinearLayout) findViewById(R.id.btn_share);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        folderPath = Environment.getExternalStorageDirectory().toString() + getResources().getString(R.string.folder_name);

        // getting intent data
        Intent i = getIntent();
        imagePaths = new ArrayList<>();

        // Selected image position
        int position = i.getIntExtra("position", 0);
        // The caller must supply imgFilesList as a serialized ArrayList of File. Without it
        // imageFiles is null and the size call below throws.
        imageFiles = (ArrayList<File>) i.getSerializableExtra("imgFilesList");
        for (int j = 0; j < imageFiles.size(); j++) {
            imagePaths.add(imageFiles.get(j).getAbsolutePath());
        }
        sliderAdapter = new ImageSliderAdapter(PhotoSliderActivity.this, imagePaths);
        viewPager.setAdapter(sliderAdapter);
        viewPager.setCurrentItem(position);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the pager index at click time, so the saved file is the one on screen.
                // imageFiles and imagePaths share the same indexes.
                int position = viewPager.getCurrentItem();
                File imageFile = imageFiles.get(position);
                SavePhotoRunnable task = new SavePhotoRunnable(PhotoSliderActivity.this, imageFile);
                // run() is called directly, so the runnable executes on the UI thread as part of
                // the click.
                task.run();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewPager.getCurrentItem();
                // Makes the progress bar visible only if it is GONE; a bar that is INVISIBLE is
                // left as it is.
                if (progressBar.getVisibility() == View.GONE) progressBar.setVisibility(View.VISIBLE);
                String imageFilePath = imageFiles.get(position).getPath();

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, ""); // text of your app or anything
                File file = new File(imageFilePath);

                // The authority must match a provider declared for this app, or getUriForFile
                // throws IllegalArgumentException. The content URI gives the receiving app access
                // to the file without exposing its path.
                Uri uri = FileProvider.getUriForFile(PhotoSliderActivity.this, "com.braritia.easystatussaver.provider", file);

                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sharingIntent.setType("image/*");
                PhotoSliderActivity.this.startActivity(Intent.createChooser(sharingIntent, "Share image via..."));
                Toast.makeText(PhotoSliderActivity.this, "sharing....", Toast.LENGTH_SHORT).show();
                // Posted 1500 ms after the chooser starts, on a Handler bound to the main looper
                // because the click runs there.
                new Handler().postDelayed(new HideControlsRunnable(PhotoSliderActivity.this), 1500);
            }
        });
    }
}
