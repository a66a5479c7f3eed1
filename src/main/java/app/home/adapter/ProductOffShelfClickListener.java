package app.home.adapter;

import android.view.View;

import com.android.tbding.module.mine.model.ProductInfo;
import com.android.tbding.module.mine.net.ProductHttpUtil;

import app.lifecycle.ConfirmDialog;

public class ProductOffShelfClickListener implements View.OnClickListener {
    public final ProductAdapter.ProductViewHolder holder;
    public final ProductInfo product;

    public ProductOffShelfClickListener(ProductAdapter.ProductViewHolder holder, ProductInfo product) {
        this.holder = holder;
        this.product = product;
    }

    /**
     * Acts on the button label that bind sets. 上架 calls putProductOnShelf at once, while 下架 asks
     * for confirmation first. Any other label does nothing.
     */
    @Override
    public void onClick(View v) {
        if ("上架".equalsIgnoreCase(holder.groundingButton.getText().toString())) {
            ProductHttpUtil.putProductOnShelf(product.getId(), state -> holder.onState(product, state));
        } else if ("下架".equalsIgnoreCase(holder.groundingButton.getText().toString())) {
            ConfirmDialog.newInstance("是否下架产品？", new ProductOffShelfConfirmListener(this))
                    .show(ProductAdapter.getContext(holder.adapter), ProductAdapter.TAG);
        }
    }
}
