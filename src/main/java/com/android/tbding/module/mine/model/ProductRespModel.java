/*
 * Holds one page of ProductModel results with the total page count. totalPage starts at 0, so
 * getTotalPage returns 0 rather than null unless a setter or the parsed data supplies null.
 */
package com.android.tbding.module.mine.model;

import com.android.tbding.module.product.model.ProductModel;

import app.lifecycle.Placeholder;

import java.util.List;

public final class ProductRespModel implements Placeholder {
    public List<ProductModel> products;
    public Integer totalPage = 0;

    public final List<ProductModel> getProducts() {
        return this.products;
    }

    public final Integer getTotalPage() {
        return this.totalPage;
    }

    public final void setProducts(List<ProductModel> products) {
        this.products = products;
    }

    public final void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
