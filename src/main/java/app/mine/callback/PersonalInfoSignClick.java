/*
 * Click listener for the signature row. The ButterKnife debouncing base class forwards only the
 * first of several rapid taps to doClick, which calls the activity's onClickUserSign.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.PersonalInfoActivity;
import com.android.tbding.module.mine.activity.PersonalInfoActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PersonalInfoSignClick extends DebouncingOnClickListener {
    public final PersonalInfoActivity_ViewBinding binding;
    public final PersonalInfoActivity activity;

    public PersonalInfoSignClick(PersonalInfoActivity_ViewBinding binding, PersonalInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClickUserSign();
    }
}
