/*
 * Reports whether a Uri points at video by asking the app-wide ContentResolver for its MIME type
 * and checking for a "video" prefix.
 */
package app.imageloader;

import android.net.Uri;

import com.android.tbding.TbdApplication;

public class VideoUriUtil {

    public static boolean isVideo(Uri uri) {
        if (uri == null) {
            return false;
        }
        String type = TbdApplication.getInstance().getContentResolver().getType(uri);
        return type != null && type.startsWith("video");
    }
}
