/*
 * Debounced click listener that sends the settings screen's logout tap to activity.onClickLogout.
 * DebouncingOnClickListener ignores taps until the main thread re-enables clicks, so a quick
 * double tap logs out only once.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.MySettingsActivity;
import com.android.tbding.module.mine.activity.MySettingsActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class MySettingsLogoutClickListener extends DebouncingOnClickListener {

    public final MySettingsActivity_ViewBinding binding;
    public final MySettingsActivity activity;

    public MySettingsLogoutClickListener(MySettingsActivity_ViewBinding binding, MySettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickLogout();
    }
}
