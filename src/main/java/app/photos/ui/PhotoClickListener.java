/*
 * Click handler for one photo tile. It starts PhotoSliderActivity with the adapter's whole file
 * list under "imgFilesList" and the tapped index under "position", so the slider can open at that
 * photo.
 */
package app.photos.ui;

import android.content.Intent;
import android.view.View;

import com.braritia.easystatussaver.photos.PhotoSliderActivity;

public class PhotoClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    public PhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PhotoSliderActivity.class);
        // The ArrayList is sent as a Serializable extra; the slider must read the same key.
        intent.putExtra("imgFilesList", adapter.files);
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);
    }
}
