/*
 * Debounced click handler that passes a tap on the find-password screen's get-code control to
 * onGetVerifyCodeClick. The base class drops taps that come too soon after an accepted one.
 */
package login.handlers;

import android.view.View;

import com.android.tbding.module.login.FindPasswdSmsActivity;
import com.android.tbding.module.login.FindPasswdSmsActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class FindPasswdGetCodeClick extends DebouncingOnClickListener {

    public final FindPasswdSmsActivity_ViewBinding binding;

    public final FindPasswdSmsActivity activity;

    public FindPasswdGetCodeClick(FindPasswdSmsActivity_ViewBinding binding, FindPasswdSmsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onGetVerifyCodeClick();
    }
}
