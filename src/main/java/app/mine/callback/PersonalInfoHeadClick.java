/*
 * Click listener for the avatar row. The ButterKnife debouncing base class forwards only the first
 * of several rapid taps to doClick, which calls the activity's onHeadImageClick.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.PersonalInfoActivity;
import com.android.tbding.module.mine.activity.PersonalInfoActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PersonalInfoHeadClick extends DebouncingOnClickListener {
    public final PersonalInfoActivity_ViewBinding binding;
    public final PersonalInfoActivity activity;

    public PersonalInfoHeadClick(PersonalInfoActivity_ViewBinding binding, PersonalInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onHeadImageClick();
    }
}
