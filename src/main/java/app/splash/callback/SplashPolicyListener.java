/*
 * Handles the policy dialog's answer on the splash screen. Agreeing stores true under
 * "extra_splash_policy" through SpUtils and then calls checkGuide. Disagreeing finishes the splash
 * activity.
 */
package app.splash.callback;

import com.android.tbding.module.splash.activity.SplashActivity;

import app.common.util.SpUtils;
import app.policy.PolicyDialog;

final public class SplashPolicyListener implements PolicyDialog.PolicyDialogListener {
    final public SplashActivity activity;

    public SplashPolicyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        SpUtils.put(activity, "extra_splash_policy", true);
        activity.checkGuide();
    }

    @Override
    public void onDisagree() {
        activity.finish();
    }
}
