/*
 * Fragment showing a two-column grid of status videos read from a fixed hidden folder under
 * external storage. All setup happens in onCreateView before it returns the view: it looks up the
 * views, wires swipe refresh to a VideoRefreshListener and fills the grid through loadVideos.
 * loadVideos lists the folder, keeps .mp4 files in three spellings, switches the empty-state
 * layout, stops the refresh spinner and returns the files newest first. It writes to emptyLayout,
 * swipeRefresh and recyclerView, so those fields must be set before it runs.
 */
package app.videos.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braritia.easystatussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class VideosFragment extends Fragment {


    /**
     * Built once, when the class loads, from the external storage root plus a fixed relative path.
     */
    public static final String STATUS_DIR = Environment.getExternalStorageDirectory().toString()
            + "/WhatsApp/Media/.Statuses";
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout mainLayout;
    public RelativeLayout emptyLayout;
    public VideoAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.product_list_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // The same File goes to both the refresh listener and the first load, so every refresh
        // rescans this one folder.
        File file = new File(STATUS_DIR);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mainLayout = (RelativeLayout) view.findViewById(R.id.main_layout);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_layout);


        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.green),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.orange));
        swipeRefresh.setOnRefreshListener(new VideoRefreshListener(this, file));


        // This must follow the lookups above, because loadVideos writes to emptyLayout and
        // swipeRefresh.
        adapter = new VideoAdapter(getContext(), loadVideos(file));

        recyclerView.setAdapter(adapter);


        return view;
    }

    public final ArrayList<File> loadVideos(File file) {

        ArrayList<File> fileArrayList = new ArrayList<>();
        // listFiles returns null when the path is missing, is not a directory or cannot be read;
        // that case takes the else branch below.
        File[] files = file.listFiles();

        if (files != null) {
            for (File singleFile : files) {

                // The suffix test is case-sensitive and matches only .MP4, .Mp4 and .mp4, so a
                // file named "clip.mP4" is left out.
                if (singleFile.getName().endsWith(".MP4") || singleFile.getName().endsWith(".Mp4") || singleFile.getName().endsWith(".mp4")) {
                    // File equality compares paths, so one path is added at most once.
                    if (!fileArrayList.contains(singleFile)) {
                        fileArrayList.add(singleFile);
                    }
                }
            }


            // The folder exists but holds no matching video, so the empty-state view is shown
            // instead of the grid.
            if (fileArrayList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
            } else {

                recyclerView.setHasFixedSize(true);


                swipeRefresh.setRefreshing(false);
                emptyLayout.setVisibility(View.GONE);

            }

        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            swipeRefresh.setRefreshing(false);
            Log.d("iii", "getImages: file empty");
        }

        // Sorting runs after the visibility updates; for an empty list it changes nothing, and an
        // empty list is returned.
        Collections.sort(fileArrayList, new NewestFirstComparator(this));
        return fileArrayList;

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

}
