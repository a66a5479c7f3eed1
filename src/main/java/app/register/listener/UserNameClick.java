package app.register.listener;

import android.view.View;

import com.android.tbding.module.register.PerfectPersonalInfoActivity;
import com.android.tbding.module.register.PerfectPersonalInfoActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards to onClickUserName and ignores the view; the binding is stored but never read in this
 * class.
 */
public class UserNameClick extends DebouncingOnClickListener {

    public final PerfectPersonalInfoActivity_ViewBinding binding;

    public final PerfectPersonalInfoActivity activity;

    public UserNameClick(PerfectPersonalInfoActivity_ViewBinding binding,
                         PerfectPersonalInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickUserName();
    }
}
