/*
 * Builder-style permission request: a host Activity or Fragment, the permissions and a callback
 * are set, then request() finds which permissions are missing and asks the system only for those.
 * Each system request gets a fresh code, and its callback waits in a static map. Hosts forward
 * onRequestPermissionsResult to dispatchResult, which removes the entry and reports granted or
 * denied. When nothing is missing, or the platform predates runtime permissions, the callback is
 * told granted at once with an empty results array.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {

    /**
     * Shared by all instances; nextRequestCode pre-increments it, so the first code is 1, then 2.
     */
    public static int requestCounter = 0;

    /**
     * Maps request codes to waiting callbacks; dispatchResult removes each entry when its result
     * arrives.
     */
    public static SparseArray<PermissionCallback> pendingCallbacks = new SparseArray<>();

    public Object host;

    public String[] permissions;

    public PermissionCallback callback;

    public static int nextRequestCode() {
        return ++requestCounter;
    }

    /**
     * A fragment that is not attached to an activity yields null, as does any other host type.
     */
    public static Activity toActivity(Object host) {
        if (host == null) {
            return null;
        }
        if (host instanceof Activity) {
            return (Activity) host;
        } else if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return null;
    }


    public PermissionRequest(Object host) {
        this.host = host;
    }

    public static PermissionRequest of(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static List<String> findDenied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Example: results {GRANTED, DENIED} stop the loop at the second value and call onDenied,
     * while {GRANTED, GRANTED} call onGranted.
     */
    public static void dispatchResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pendingCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        // The entry is removed before the callback runs, so each code is reported once.
        pendingCallbacks.remove(requestCode);
        boolean denied = grantResults.length == 0;
        // A single non-granted result counts as denial; an empty results array (interrupted
        // request) counts as denial too.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                break;
            }
        }
        if (denied) {
            callback.onDenied(permissions, grantResults);
        } else {
            callback.onGranted(permissions, grantResults);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestFromHost(Object host, String[] permissions, int requestCode) {
        if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, permissions, requestCode);
        } else if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(permissions, requestCode);
        }
    }


    public PermissionRequest setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionRequest setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onGranted(permissions, new int[]{});
            }
            // 低于 m 版本的 sdk 直接回调成功
            return;
        }


        Activity activity = toActivity(host);
        if (activity == null) {
            // Reached when a fragment host is detached or the host is neither an Activity nor a
            // Fragment.
            throw new IllegalArgumentException(host.getClass().getName() + " is not supported");
        }
        // Only permissions not yet granted are requested, so the system result covers that subset.
        List<String> denied = findDenied(activity, permissions);
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted(permissions, new int[]{});
            }
            return;
        }
        int requestCode = nextRequestCode();
        String[] requestPermissions = denied.toArray(new String[denied.size()]);
        requestFromHost(host, requestPermissions, requestCode);
        // With a null callback nothing can be retrieved, so dispatchResult returns early for this
        // code.
        pendingCallbacks.put(requestCode, callback);
    }
}
