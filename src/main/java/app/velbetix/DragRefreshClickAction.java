/*
 * Click handler for the refresh control that forwards to the dialog's onRefresh. Its ButterKnife
 * debouncing base ignores rapid repeat clicks.
 */
package app.velbetix;

import android.view.View;

import com.android.tbding.widget.VelbeTixDialog;
import com.android.tbding.widget.VelbeTixDialog_ViewBinding;

public class DragRefreshClickAction extends butterknife.internal.DebouncingOnClickListener {

    public final VelbeTixDialog_ViewBinding binding;
    public final VelbeTixDialog dialog;

    public DragRefreshClickAction(VelbeTixDialog_ViewBinding binding, VelbeTixDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onRefresh();
    }
}
