/*
 * Resolves picked media Uris to readable file paths. For content Uris, getPath first asks the
 * provider for the MediaStore data column and uses it only if a file exists there; otherwise
 * uriToFile copies the stream into a new folder under the app cache. Both lookups go through
 * queryString, which turns any failure into null so the caller can fall back.
 */
package app.photoselect;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked Uri into a local file path that an upload can read.
 */
public class UriPathUtils {

    public static String getPathFromUri(Activity activity, Uri uri) {
        return getPath(activity, uri);
    }

    /**
     * A file Uri gives its path; a content Uri gives the media file it names, else a copy of its
     * content in the cache dir. Null when nothing can be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            String path = queryString(context, uri, MediaStore.MediaColumns.DATA);
            if (path != null && new File(path).isFile()) {
                return path;
            }
            return uriToFile(context, uri);
        }
        // Any other scheme, file included, returns the Uri's path part without checking that a
        // file exists.
        return uri.getPath();
    }

    /**
     * Copies the content of the Uri into the cache dir, keeping its name or extension, and returns
     * the copy's path (null on failure).
     */
    public static String uriToFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String name = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name != null) {
            // Keeping only the last name segment stops a display name with slashes, such as
            // a/b.jpg, from pointing into a subfolder.
            name = new File(name).getName();
        }
        // For example, a provider type of image/jpeg gives upload.jpg, and an unknown type gives
        // plain upload.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            name = "upload" + (ext == null ? "" : "." + ext);
        }
        // A fresh folder per copy, named with System.nanoTime, keeps two copies with the same
        // display name from replacing each other.
        File dir = new File(context.getCacheDir(), "uri_" + System.nanoTime());
        if (!dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any exception while opening or copying gives null instead of a path.
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Returns one column of the query's first row, or null when the cursor is null or empty or
     * lacks the column.
     */
    private static String queryString(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // no such column or provider: the caller falls back
        }
        return null;
    }
}
