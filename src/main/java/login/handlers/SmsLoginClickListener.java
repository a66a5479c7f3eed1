/*
 * Starts the account-login activity's SMS login through onSmsLogin on a debounced click, without
 * using the view. Clicks that repeat too fast are dropped, and the stored binding is unused.
 */
package login.handlers;

import android.view.View;

import com.android.tbding.module.login.AcctLoginActivity;
import com.android.tbding.module.login.AcctLoginActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SmsLoginClickListener extends DebouncingOnClickListener {

    public final AcctLoginActivity_ViewBinding binding;
    public final AcctLoginActivity activity;
    public SmsLoginClickListener(AcctLoginActivity_ViewBinding binding, AcctLoginActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSmsLogin();
    }
}
