package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.ChangePasswdActivity;
import com.android.tbding.module.mine.activity.ChangePasswdActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks to ChangePasswdActivity.onGetVerifyCodeClick, so a fast double tap asks
 * for one verification code rather than two. Only doClick is overridden, and the base class
 * decides which raw clicks reach it.
 */
public class ChangePasswdVerifyClickListener extends DebouncingOnClickListener {

    public final ChangePasswdActivity_ViewBinding binding;
    public final ChangePasswdActivity activity;

    public ChangePasswdVerifyClickListener(ChangePasswdActivity_ViewBinding binding, ChangePasswdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onGetVerifyCodeClick();
    }
}
