/*
 * Confirm handler for the pin dialog opened by ProductTopClickListener. It acts on the product
 * held when that row was bound, not on what the row currently shows, and cancelling sends nothing.
 */
package app.home.adapter;

import com.android.tbding.module.mine.net.ProductHttpUtil;

import app.lifecycle.ConfirmDialog;

public class ProductTopConfirmListener implements ConfirmDialog.ConfirmCallback {
    public final ProductTopClickListener owner;

    public ProductTopConfirmListener(ProductTopClickListener owner) {
        this.owner = owner;
    }

    /**
     * Sends topProduct. The holder's onOffShelf then sets toTopStatus to 1 for this product.
     */
    @Override
    public void onConfirm() {
        ProductHttpUtil.topProduct(owner.product.getId(), () -> owner.holder.onOffShelf(owner.product));
    }

    @Override
    public void onCancel() {

    }
}
