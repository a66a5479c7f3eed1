/*
 * List entry wrapping one product model in a public mutable field, reporting view type 1 through
 * getType so a typed list can dispatch it apart from other entries.
 */
package app.product.item;

import com.android.tbding.module.product.model.ProductModel;

import app.lifecycle.Typed;

/**
 * 产品条目
 */
public final class ProductItem implements Typed {

    public static final int TYPE = 1;

    public ProductModel product;

    public ProductItem() {
    }

    @Override
    public int getType() {
        return TYPE;
    }

    public final ProductModel getProduct() {
        return product;
    }

    public final void setProduct(ProductModel product) {
        this.product = product;
    }
}
