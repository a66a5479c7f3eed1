/*
 * Debounced click handler for the account login screen: each click the base class lets through is
 * passed to onBtnLoginClick. Taps that repeat too quickly are dropped before doClick runs.
 */
package login.handlers;

import android.view.View;

import com.android.tbding.module.login.AcctLoginActivity;
import com.android.tbding.module.login.AcctLoginActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AcctLoginClickListener extends DebouncingOnClickListener {

    public final AcctLoginActivity_ViewBinding binding;

    public final AcctLoginActivity activity;

    public AcctLoginClickListener(AcctLoginActivity_ViewBinding binding, AcctLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnLoginClick();
    }
}
