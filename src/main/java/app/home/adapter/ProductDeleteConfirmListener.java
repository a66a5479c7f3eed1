package app.home.adapter;

import com.android.tbding.module.mine.net.ProductHttpUtil;

import app.lifecycle.ConfirmDialog;

public class ProductDeleteConfirmListener implements ConfirmDialog.ConfirmCallback {
    public final ProductDeleteClickListener owner;

    public ProductDeleteConfirmListener(ProductDeleteClickListener owner) {
        this.owner = owner;
    }

    /**
     * Sends removeProduct. The holder's onRemoved then drops this product's row, if still listed.
     */
    @Override
    public void onConfirm() {
        ProductHttpUtil.removeProduct(owner.product.getId(), () -> owner.holder.onRemoved(owner.product));
    }

    @Override
    public void onCancel() {

    }
}
