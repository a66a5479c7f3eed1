/*
 * Forwards a debounced tab click to the main activity's shared onClick with the tapped view. Rapid
 * repeat taps are dropped by the debouncing base class, and the binding is never read here.
 */
package app.main.listener;

import android.view.View;

import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.main.activity.MainActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class MainTabClickListener extends DebouncingOnClickListener {

    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;
    public MainTabClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
