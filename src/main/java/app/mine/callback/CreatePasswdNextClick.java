/*
 * Click listener for the create-password "next" button. The ButterKnife debouncing base class
 * forwards only the first of several rapid taps to doClick, which calls the activity's onBtnNext.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.CreatePasswdActivity;
import com.android.tbding.module.mine.activity.CreatePasswdActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CreatePasswdNextClick extends DebouncingOnClickListener {
    public final CreatePasswdActivity_ViewBinding binding;
    public final CreatePasswdActivity activity;

    public CreatePasswdNextClick(CreatePasswdActivity_ViewBinding binding, CreatePasswdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onBtnNext();
    }
}
