/*
 * Wraps one page of products: a list of ProductModel and the total number of pages, which starts
 * at 0. The list starts as null, so check it before iterating.
 */
package com.android.tbding.module.product.model;

import app.lifecycle.Placeholder;

import java.util.List;

/**
 * 产品响应消息
 */
public final class ProductRespModel implements Placeholder {
    /**
     * 产品集合
     */
    public List<ProductModel> products;
    /**
     * 总页面数
     */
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
