package app.home.adapter;

import com.android.tbding.module.mine.net.ProductHttpUtil;

import app.lifecycle.ConfirmDialog;

public class ProductDeleteConfirmListener implements ConfirmDialog.ConfirmCallback {
    public final ProductDeleteClickListener owner;

    public ProductDeleteConfirmListener(ProductDeleteClickListener owner) {
        this.owner = owner;
    }

    /**
     * Sends removeProduct. The holder's onRemoved then drops the row from the list.
     */
    @Override
    public void onConfirm() {
        ProductHttpUtil.removeProduct(owner.product.getId(), (ProductHttpUtil.RemoveCallback) owner.holder);
    }

    @Override
    public void onCancel() {

    }
}
