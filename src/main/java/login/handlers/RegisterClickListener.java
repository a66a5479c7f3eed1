/*
 * Calls the account-login activity's onRegister when a debounced click arrives; the clicked view
 * is ignored. Clicks following too closely are dropped by the base class, and the binding is never
 * read.
 */
package login.handlers;

import android.view.View;

import com.android.tbding.module.login.AcctLoginActivity;
import com.android.tbding.module.login.AcctLoginActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RegisterClickListener extends DebouncingOnClickListener {

    public final AcctLoginActivity_ViewBinding binding;
    public final AcctLoginActivity activity;
    public RegisterClickListener(AcctLoginActivity_ViewBinding binding, AcctLoginActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRegister();
    }
}
