package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.ChangePasswdActivity;
import com.android.tbding.module.mine.activity.ChangePasswdActivity_ViewBinding;

import d.a.b_2;

/**
 * Click handler for the get-code button that forwards to
 * ChangePasswdActivity.onGetVerifyCodeClick.
 */
public class ChangePasswdVerifyClickListener extends b_2 {

    public final ChangePasswdActivity_ViewBinding binding;
    public final ChangePasswdActivity activity;

    public ChangePasswdVerifyClickListener(ChangePasswdActivity_ViewBinding binding, ChangePasswdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        this.activity.onGetVerifyCodeClick();
    }
}
