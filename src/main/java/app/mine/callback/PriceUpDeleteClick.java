/*
 * ButterKnife click binding for the price-up dialog's delete button. DebouncingOnClickListener
 * calls doClick only for clicks its debounce lets through, and doClick forwards straight to the
 * dialog's onBtnDel.
 */
package app.mine.callback;

import android.view.View;

import com.android.tbding.module.mine.activity.PriceUpDialog;
import com.android.tbding.module.mine.activity.PriceUpDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PriceUpDeleteClick extends DebouncingOnClickListener {

    public final PriceUpDialog_ViewBinding binding;
    public final PriceUpDialog dialog;

    public PriceUpDeleteClick(PriceUpDialog_ViewBinding priceUpDialog_viewBinding, PriceUpDialog priceUpDialog) {
        binding = priceUpDialog_viewBinding;
        dialog = priceUpDialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onBtnDel();
    }
}
