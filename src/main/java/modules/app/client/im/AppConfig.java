/*
 * Supplies the IM SDK's settings: a cache folder, preferring external storage, and SDK options
 * whose storage root sits in a nim subfolder of that folder.
 */
package modules.app.client.im;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

import java.io.File;

/**
 * IM configuration: the app's cache folder and the IM SDK's options.
 */
public class AppConfig {

    public static String getCacheDir(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable; the internal cache
        // folder is the fallback.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The app key is left to the manifest meta-data; the SDK keeps its files under the cache
     * folder.
     */
    public static SDKOptions getNimOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.sdkStorageRootPath = getCacheDir(context) + "/nim";
        return options;
    }
}
