/*
 * Debounced click handler that passes a tap on the phone binding screen's next control to
 * onNextStage. The base class filters out taps that follow too closely on an accepted one.
 */
package login.handlers;

import android.view.View;

import com.android.tbding.module.login.PhoneBindingActivity;
import com.android.tbding.module.login.PhoneBindingActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PhoneBindingNextClick extends DebouncingOnClickListener {

    public final PhoneBindingActivity_ViewBinding binding;

    public final PhoneBindingActivity activity;

    public PhoneBindingNextClick(PhoneBindingActivity_ViewBinding binding, PhoneBindingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onNextStage();
    }
}
