/*
 * Reports a product row click to the home item listener, passing the product id read from the
 * holder's model at click time.
 */
package app.home.adapter;

import android.view.View;

import app.core.tbding.module.mine.model.ProductListModel;
import app.home.listener.HomeItemListener;

import com.android.tbding.module.product.model.ProductModel;

/**
 * 功 能：商品点击监听器
 */
public final class ProductClickListener implements View.OnClickListener {

    public final HomeAdapter.ProductViewHolder holder;


    public ProductClickListener(HomeAdapter.ProductViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public final void onClick(View v) {

        HomeItemListener listener = holder.getListener();

        if (listener != null) {

            ProductListModel listModel = holder.getModel();
            ProductModel model;

            // The id is null when the row has no model or the model has no product; the listener
            // is still called in that case.
            listener.onProductClick(listModel != null && (model = listModel.getProduct()) != null ? model.getId() : null);
        }
    }
}
