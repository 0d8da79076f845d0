package com.braritia.easystatussaver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * One external storage root for the whole run, since the app resolves its status folder once per
 * process; each test starts with the folder empty.
 */
final class TestStorage {
    private static Path root;

    static File statuses() throws IOException {
        if (root == null) {
            root = Files.createTempDirectory("storage");
        }
        ShadowEnvironment.setExternalStorageDirectory(root);
        File dir = new File(root.toFile(), "WhatsApp/Media/.Statuses");
        File[] old = dir.listFiles();
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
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
