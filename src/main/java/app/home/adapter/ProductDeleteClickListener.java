/*
 * On a click of a product row's delete button, shows a delete confirmation through the adapter's
 * FragmentManager. Confirming leads to ProductDeleteConfirmListener, which uses the product held
 * at bind time, not whatever the row shows later.
 */
package app.home.adapter;

import android.view.View;

import com.android.tbding.module.mine.model.ProductInfo;

import app.lifecycle.ConfirmDialog;

public class ProductDeleteClickListener implements View.OnClickListener {
    public final ProductAdapter.ProductViewHolder holder;
    public final ProductInfo product;

    public ProductDeleteClickListener(ProductAdapter.ProductViewHolder holder, ProductInfo product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.newInstance("是否删除产品？", new ProductDeleteConfirmListener(this))
                .show(ProductAdapter.getContext(holder.adapter), ProductAdapter.TAG);
    }
}
