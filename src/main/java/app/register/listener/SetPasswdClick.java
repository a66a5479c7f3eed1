/*
 * Debounced ButterKnife click listener that forwards taps on the password control to
 * PerfectPersonalInfoActivity.onClickSetPasswd. Repeat taps are dropped until the debounce
 * re-arms.
 */
package app.register.listener;

import android.view.View;

import com.android.tbding.module.register.PerfectPersonalInfoActivity;
import com.android.tbding.module.register.PerfectPersonalInfoActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SetPasswdClick extends DebouncingOnClickListener {

    public final PerfectPersonalInfoActivity_ViewBinding binding;

    public final PerfectPersonalInfoActivity activity;

    public SetPasswdClick(PerfectPersonalInfoActivity_ViewBinding binding,
                          PerfectPersonalInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is not inspected, so every tap takes the same path.
        activity.onClickSetPasswd();
    }
}
