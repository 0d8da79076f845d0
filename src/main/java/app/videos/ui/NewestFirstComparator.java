/*
 * Orders File objects by last-modified time, newest first, so the video list reads from most
 * recent down; equal times compare as equal.
 */
package app.videos.ui;

import java.io.File;
import java.util.Comparator;

public class NewestFirstComparator implements Comparator {
    public NewestFirstComparator(VideosFragment fragment) {
    }

    @Override
    public int compare(Object o1, Object o2) {


        File file1 = (File) o1;
        File file2 = (File) o2;
        long x = file1.lastModified();
        long y = file2.lastModified();


        // Reversed order: a file stamped 2000 ms sorts before one stamped 1000 ms; a missing file
        // reports 0 and so sorts last.
        if (x > y) {
            return -1;
        }
        if (x < y) {
            return 1;
        } else {
            return 0;
        }
    }
}
