package app.splash.callback;

import com.android.tbding.module.splash.activity.SplashActivity;

import app.permission.PermissionCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SplashPermissionCallback implements PermissionCallback {
    public final SplashActivity activity;

    public SplashPermissionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Init runs on both grant and denial, so startup never depends on the permission outcome.
     */
    @Override
    public void onGranted(String[] permissions, int[] grantResults) {
        Intrinsics.b(permissions, "permissions");
        Intrinsics.b(grantResults, "grantResults");

        SplashActivity.runInit(activity);
    }

    /**
     * Same path as onGranted, so a denial does not stop the splash.
     */
    @Override
    public void onDenied(String[] permissions, int[] grantResults) {
        Intrinsics.b(permissions, "permissions");
        Intrinsics.b(grantResults, "grantResults");

        SplashActivity.runInit(activity);
    }
}
