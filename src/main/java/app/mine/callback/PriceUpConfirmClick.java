/*
 * Click listener for the price dialog's confirm button. The ButterKnife debouncing base class
 * forwards only the first of several rapid taps to doClick, which calls the dialog's onConfirm.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.PriceUpDialog;
import com.android.tbding.module.mine.activity.PriceUpDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PriceUpConfirmClick extends DebouncingOnClickListener {
    public final PriceUpDialog_ViewBinding binding;
    public final PriceUpDialog dialog;

    public PriceUpConfirmClick(PriceUpDialog_ViewBinding binding, PriceUpDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View p) {
        dialog.onConfirm();
    }
}
