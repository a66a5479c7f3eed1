/*
 * NameListAdapter over ProductType items, where each row's label is ProductType.getName and
 * everything else is inherited.
 */
package com.app.main.module.mine.adapter;

import android.content.Context;

import com.android.tbding.module.mine.model.ProductType;

import java.util.List;

/**
 * Spinner adapter over the product types (industries).
 */
public class ProductTypeAdapter extends NameListAdapter<ProductType> {

    public ProductTypeAdapter(Context context, List<ProductType> list) {
        super(context, list);
    }

    @Override
    public String getName(ProductType item) {
        return item.getName();
    }
}
