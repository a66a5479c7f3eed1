/*
 * On a click of a product row's pin button, shows a pin confirmation through the adapter's
 * FragmentManager. ProductTopConfirmListener then acts on the product held at bind time.
 */
package app.home.adapter;

import android.view.View;

import com.android.tbding.module.mine.model.ProductInfo;

import app.lifecycle.ConfirmDialog;

public class ProductTopClickListener implements View.OnClickListener {
    public final ProductAdapter.ProductViewHolder holder;
    public final ProductInfo product;

    public ProductTopClickListener(ProductAdapter.ProductViewHolder holder, ProductInfo product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.newInstance("是否置顶产品？", new ProductTopConfirmListener(this))
                .show(ProductAdapter.getContext(holder.adapter), ProductAdapter.TAG);
    }
}
