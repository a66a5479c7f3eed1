/*
 * Sends a debounced menu click to the main activity's onClick with the tapped view.
 * DebouncingOnClickListener drops repeat clicks that come too quickly, and the stored binding is
 * never read here.
 */
package app.main.listener;

import android.view.View;

import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.main.activity.MainActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class MainMenuClickListener extends DebouncingOnClickListener {

    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;
    public MainMenuClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
