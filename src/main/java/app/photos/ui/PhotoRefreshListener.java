/*
 * On a swipe-to-refresh gesture, rescans the folder through the fragment's loadImages, which also
 * stops the spinner. It then installs a fresh PhotoAdapter on the fragment's RecyclerView in place
 * of the old one.
 */
package app.photos.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;

public class PhotoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PhotosFragment fragment;
    public final File file;

    public PhotoRefreshListener(PhotosFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onRefresh() {
        fragment.adapter = new PhotoAdapter(fragment.getContext(), fragment.loadImages(file));
        fragment.recyclerView.setAdapter(fragment.adapter);

    }
}
