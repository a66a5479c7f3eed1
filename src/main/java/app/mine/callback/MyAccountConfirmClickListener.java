/*
 * Butter Knife click handler that calls onConfirm on MyAccountActivity. The binding reference is
 * stored but the click does not use it.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.MyAccountActivity;
import com.android.tbding.module.mine.activity.MyAccountActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class MyAccountConfirmClickListener extends DebouncingOnClickListener {
    public final MyAccountActivity_ViewBinding binding;
    public final MyAccountActivity activity;

    public MyAccountConfirmClickListener(MyAccountActivity_ViewBinding binding, MyAccountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener routes clicks here and drops those that arrive in quick
     * succession, so a double tap calls onConfirm once.
     */
    @Override
    public void doClick(View v) {
        activity.onConfirm();
    }
}
