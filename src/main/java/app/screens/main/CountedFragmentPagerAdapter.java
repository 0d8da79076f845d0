/*
 * Supplies pager fragments for a page count fixed at construction. Position 0 gets a new
 * PhotosFragment and every other position a new VideosFragment, so a count above two repeats
 * videos.
 */
package app.screens.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.photos.ui.PhotosFragment;
import app.videos.ui.VideosFragment;

public class CountedFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Read on each getCount call; changing it later needs the pager to be notified.
     */
    public int count;

    public CountedFragmentPagerAdapter(FragmentManager manager, int count) {
        super(manager);
        this.count = count;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Fragment getItem(int position) {
        // Tab 0 is Photos and tab 1 is Videos, in the layout's tab order.
        return position == 0 ? new PhotosFragment() : new VideosFragment();
    }
}
