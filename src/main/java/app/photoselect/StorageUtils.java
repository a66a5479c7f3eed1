/*
 * Static helpers for the external storage root path and for making sure a directory exists.
 */
package app.photoselect;

import android.os.Environment;

import java.io.File;

/**
 * Storage root of the picture selector's files.
 */
public class StorageUtils {

    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean createDirectory(String path) {
        File dir = new File(path);
        // Also false when a plain file already sits at the path.
        return dir.isDirectory() || dir.mkdirs();
    }
}
