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
     * its StateCallback.
     */
    @Override
    public void onConfirm() {
        ProductHttpUtil.takeProductOffShelf(owner.product.getId(), (ProductHttpUtil.StateCallback) owner.holder);
    }

    @Override
    public void onCancel() {

    }
}
