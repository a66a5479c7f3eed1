/*
 * Calls the password-reset activity's onBtnNext on a debounced click and ignores which view was
 * clicked. Repeat clicks that come too quickly never reach it, and the binding is unused here.
 */
package login.handlers;

import android.view.View;

import com.android.tbding.module.login.FindPasswdResetActivity;
import com.android.tbding.module.login.FindPasswdResetActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class BtnNextClickListener extends DebouncingOnClickListener {

    public final FindPasswdResetActivity_ViewBinding binding;
    public final FindPasswdResetActivity activity;
    public BtnNextClickListener(FindPasswdResetActivity_ViewBinding binding, FindPasswdResetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnNext();
    }
}
