/*
 * Continues splash start-up after a permission request. Both onGranted and onDenied call
 * activity.init, so the result of the request does not change what happens next. The null checks
 * throw if either array is missing, and init is then not reached.
 */
package app.splash.callback;

import com.android.tbding.module.splash.activity.SplashActivity;

import app.permission.PermissionCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SplashPermissionCallback implements PermissionCallback {
    public final SplashActivity activity;

    public SplashPermissionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");

        activity.init();
    }

    @Override
    public void onDenied(String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");

        // Here a denial does not stop start-up: init runs just as it does after a grant.
        activity.init();
    }
}
