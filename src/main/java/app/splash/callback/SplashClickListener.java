/*
 * Click handler that leaves the splash screen by calling the activity's goMain; it ignores the
 * clicked view.
 */
package app.splash.callback;

import android.view.View;

import com.android.tbding.module.splash.activity.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    final public SplashActivity activity;

    public SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.goMain();
    }
}
