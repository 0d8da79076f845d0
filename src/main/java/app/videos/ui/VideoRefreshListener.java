/*
 * On a swipe-to-refresh gesture, rescans the folder through the fragment's loadVideos, which also
 * stops the spinner. It then installs a fresh VideoAdapter on the fragment's RecyclerView in place
 * of the old one.
 */
package app.videos.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;

public class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideosFragment fragment;
    public final File file;

    public VideoRefreshListener(VideosFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onRefresh() {
        fragment.adapter = new VideoAdapter(fragment.getContext(), fragment.loadVideos(file));
        fragment.recyclerView.setAdapter(fragment.adapter);

    }
}
