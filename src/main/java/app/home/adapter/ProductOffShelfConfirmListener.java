package app.home.adapter;

import com.android.tbding.module.mine.net.ProductHttpUtil;

import app.lifecycle.ConfirmDialog;

public class ProductOffShelfConfirmListener implements ConfirmDialog.ConfirmCallback {
    public final ProductOffShelfClickListener owner;

    public ProductOffShelfConfirmListener(ProductOffShelfClickListener owner) {
        this.owner = owner;
    }

    /**
     * Sends takeProductOffShelf for this product. The row's holder receives the new state through
     * its onState.
     */
    @Override
    public void onConfirm() {
        ProductHttpUtil.takeProductOffShelf(owner.product.getId(), state -> owner.holder.onState(owner.product, state));
    }

    @Override
    public void onCancel() {

    }
}
