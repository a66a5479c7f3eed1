/*
 * Passes clicks on the change-password screen's next button to ChangePasswdActivity.onBtnNext.
 * Extending DebouncingOnClickListener drops a rapid second tap, so onBtnNext does not run twice
 * for a double tap.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.ChangePasswdActivity;
import com.android.tbding.module.mine.activity.ChangePasswdActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ChangePasswdNextListener extends DebouncingOnClickListener {
    public final ChangePasswdActivity_ViewBinding binding;
    public final ChangePasswdActivity activity;

    public ChangePasswdNextListener(ChangePasswdActivity_ViewBinding binding, ChangePasswdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // doClick is the hook that the debouncer calls only for clicks it lets through.
        activity.onBtnNext();
    }
}
