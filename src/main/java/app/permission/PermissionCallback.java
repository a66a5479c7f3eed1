/*
 * Receives a permission request's outcome along with its permissions and grant results.
 */
package app.permission;

public interface PermissionCallback {
    void onGranted(String[] requestPermissions, int[] grantResults);

    void onDenied(String[] requestPermissions, int[] grantResults);
}
