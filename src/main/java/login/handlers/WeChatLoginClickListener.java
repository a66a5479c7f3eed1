/*
 * Starts WeChat login through the account-login activity's onWeChatLogin on a debounced click,
 * ignoring the clicked view. The base class drops quick repeat clicks, and the binding is only
 * kept.
 */
package login.handlers;

import android.view.View;

import com.android.tbding.module.login.AcctLoginActivity;
import com.android.tbding.module.login.AcctLoginActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class WeChatLoginClickListener extends DebouncingOnClickListener {

    public final AcctLoginActivity_ViewBinding binding;
    public final AcctLoginActivity activity;
    public WeChatLoginClickListener(AcctLoginActivity_ViewBinding binding, AcctLoginActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onWeChatLogin();
    }
}
