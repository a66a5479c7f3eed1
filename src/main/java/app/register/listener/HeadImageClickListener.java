/*
 * Routes debounced clicks on the avatar view of the personal-info screen to the activity's
 * onHeadImageClick. DebouncingOnClickListener keeps quick repeated taps from opening the handler
 * twice.
 */
package app.register.listener;

import android.view.View;

import com.android.tbding.module.register.PerfectPersonalInfoActivity;
import com.android.tbding.module.register.PerfectPersonalInfoActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class HeadImageClickListener extends DebouncingOnClickListener {
    public final PerfectPersonalInfoActivity_ViewBinding binding;
    public final PerfectPersonalInfoActivity activity;

    public HeadImageClickListener(PerfectPersonalInfoActivity_ViewBinding binding, PerfectPersonalInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Whatever the activity does next, such as asking for permission or picking an image, is
        // left to onHeadImageClick.
        activity.onHeadImageClick();
    }
}
