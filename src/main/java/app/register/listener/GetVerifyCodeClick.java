/*
 * Debounced ButterKnife click listener that forwards taps on the get-code control to
 * SmsRegisterActivity.onGetVerifyCodeClick. Repeat taps are dropped until the debounce re-arms.
 */
package app.register.listener;

import android.view.View;

import com.android.tbding.module.register.SmsRegisterActivity;
import com.android.tbding.module.register.SmsRegisterActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class GetVerifyCodeClick extends DebouncingOnClickListener {

    public final SmsRegisterActivity_ViewBinding binding;

    public final SmsRegisterActivity activity;

    public GetVerifyCodeClick(SmsRegisterActivity_ViewBinding binding,
                              SmsRegisterActivity activity) {
        this.binding  = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is not inspected, so every tap takes the same path.
        activity.onGetVerifyCodeClick();
    }
}
