/*
 * Serializable page of ProductInfo results. totalPage is a primitive int, so it reads 0 when never
 * set, while products stays null until assigned.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;

import java.io.Serializable;
import java.util.List;

public class ProductResponse implements Serializable, Placeholder {
    public static final long serialVersionUID = -8881955759805254378L;

    public List<ProductInfo> products;
    public int totalPage;

    public List<ProductInfo> getProducts() {
        return products;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setProducts(List<ProductInfo> products) {
        this.products = products;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
