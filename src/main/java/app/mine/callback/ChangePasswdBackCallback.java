package app.mine.callback;

import com.android.tbding.module.mine.activity.ChangePasswdActivity;

import app.lifecycle.BaseActionHandler;

/**
 * Closes ChangePasswdActivity from two BaseActionHandler hooks, onPrepare and onLoad. Each hook
 * first runs the base handler's behaviour, then calls finish without setting a result.
 */
public class ChangePasswdBackCallback extends BaseActionHandler {
    public final ChangePasswdActivity activity;

    public ChangePasswdBackCallback(ChangePasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        this.activity.finish();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        this.activity.finish();
    }
}
