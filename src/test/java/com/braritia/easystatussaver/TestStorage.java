/*
 * Gives every test a freshly emptied WhatsApp status folder. The folder sits under one temporary
 * storage root, created on first use and reused afterwards, and Robolectric's external storage is
 * pointed at that root on every call. write adds a file whose content is its own name and whose
 * modification time is given, so tests control the order of the lists.
 */
package com.braritia.easystatussaver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * One external storage root for the whole run, since the app resolves its status folder once per
 * process; each test starts with the storage empty.
 */
final class TestStorage {
    private static Path root;

    static File statuses() throws IOException {
        if (root == null) {
            root = Files.createTempDirectory("storage");
        }
        ShadowEnvironment.setExternalStorageDirectory(root);
        try (Stream<Path> old = Files.walk(root)) {
            // In reverse order, deeper paths come first, so files are deleted before the folders
            // that hold them; the root itself is kept.
            old.sorted(Comparator.reverseOrder()).filter(path -> !path.equals(root)).forEach(path -> path.toFile().delete());
        }
        File dir = new File(root.toFile(), "WhatsApp/Media/.Statuses");
        dir.mkdirs();
        return dir;
    }

    static File write(File dir, String name, long modified) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }
}
