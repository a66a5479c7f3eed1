/*
 * Opens the account-login activity's find-password flow through onFindPasswd on a debounced click,
 * without using the clicked view. The base class drops rapid repeats, and the binding is only
 * stored.
 */
package login.handlers;

import android.view.View;

import com.android.tbding.module.login.AcctLoginActivity;
import com.android.tbding.module.login.AcctLoginActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class FindPasswdClickListener extends DebouncingOnClickListener {

    public final AcctLoginActivity_ViewBinding binding;
    public final AcctLoginActivity activity;
    public FindPasswdClickListener(AcctLoginActivity_ViewBinding binding, AcctLoginActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onFindPasswd();
    }
}
