/*
 * Passes a debounced search click to MainActivity.onClick along with the clicked view, so one
 * handler covers every control. The binding field is stored but never used.
 */
package app.main.listener;

import android.view.View;

import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.main.activity.MainActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class MainSearchClickListener extends DebouncingOnClickListener {

    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;
    public MainSearchClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
