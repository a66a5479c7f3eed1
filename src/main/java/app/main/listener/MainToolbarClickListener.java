/*
 * Routes a debounced toolbar click to MainActivity.onClick with the view, so the activity tells
 * controls apart by the view. Clicks that follow too quickly are dropped, and the binding is only
 * held.
 */
package app.main.listener;

import android.view.View;

import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.main.activity.MainActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class MainToolbarClickListener extends DebouncingOnClickListener {

    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;
    public MainToolbarClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
