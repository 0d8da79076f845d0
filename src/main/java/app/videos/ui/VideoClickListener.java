/*
 * Click handler for one video tile. It starts VideoSliderActivity with the adapter's whole file
 * list under "videoFilesList" and the tapped index under "position", so the slider can open at
 * that video.
 */
package app.videos.ui;

import android.content.Intent;
import android.view.View;

import com.braritia.easystatussaver.videos.VideoSliderActivity;

public class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;

    public VideoClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, VideoSliderActivity.class);
        // The ArrayList is sent as a Serializable extra; the slider must read the same key.
        intent.putExtra("videoFilesList", adapter.files);
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);
    }
}
