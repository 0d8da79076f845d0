/*
 * Fragment showing a two-column grid of status images read from a fixed hidden folder under
 * external storage. onCreateView only inflates the layout. onViewCreated looks up the views, wires
 * swipe refresh to a PhotoRefreshListener and fills the grid through loadImages. loadImages lists
 * the folder, keeps .jpg, .gif and .png files, switches the empty-state layout, stops the refresh
 * spinner and returns the files newest first. Because it touches emptyLayout, swipeRefresh and
 * recyclerView, it may only run after onViewCreated has assigned them.
 */
package app.photos.ui;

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

public class PhotosFragment extends Fragment {


    /**
     * Built once, when the class loads, from the external storage root plus a fixed relative path.
     */
    public static final String STATUS_DIR = Environment.getExternalStorageDirectory().toString()
        + "/WhatsApp/Media/.Statuses";
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout mainLayout;
    public RelativeLayout emptyLayout;
    public PhotoAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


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
        swipeRefresh.setOnRefreshListener(new PhotoRefreshListener(this, file));


        // This must follow the lookups above, because loadImages writes to emptyLayout and
        // swipeRefresh.
        adapter = new PhotoAdapter(getContext(), loadImages(file));

        recyclerView.setAdapter(adapter);

        Log.d("iii", "initVIew:  ");


    }

    public final ArrayList<File> loadImages(File file) {

        ArrayList<File> fileArrayList = new ArrayList<>();

        // listFiles returns null when the path is missing, is not a directory or cannot be read;
        // that case takes the else branch below.
        File[] files = file.listFiles();

        Log.d("iii", "getImages: 1 ");
        if (files != null) {
            Log.d("iii", "getImages: 2 ");
            for (File singleFile : files) {
                Log.d("iii", "getImages: 3 ");
                // The suffix test is case-sensitive, so a file named "a.JPG" is left out.
                if (singleFile.getName().endsWith(".jpg") || singleFile.getName().endsWith(".gif") || singleFile.getName().endsWith(".png")) {
                    // File equality compares paths, so one path is added at most once.
                    if (!fileArrayList.contains(singleFile)) {
                        fileArrayList.add(singleFile);
                    }
                }
            }
            Log.d("iii", "getImages: 4 ");

            // The folder exists but holds no matching image, so the empty-state view is shown
            // instead of the grid.
            if (fileArrayList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
                Log.d("iii", "getImages: empty ");
            } else {

                recyclerView.setHasFixedSize(true);


                swipeRefresh.setRefreshing(false);
                emptyLayout.setVisibility(View.GONE);

                Log.d("iii", "getImages: not empty");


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


}
