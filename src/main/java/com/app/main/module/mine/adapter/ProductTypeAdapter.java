package com.app.main.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.tbding.module.mine.model.ProductType;

import java.util.List;

/**
 * Spinner adapter over a list of product types (industries), showing each name. The list is read
 * live, so the owner refills it and calls notifyDataSetChanged.
 */
public class ProductTypeAdapter extends BaseAdapter {

    public final Context context;
    public final List<ProductType> productTypes;

    public ProductTypeAdapter(Context context, List<ProductType> productTypes) {
        this.context = context;
        this.productTypes = productTypes;
    }

    @Override
    public int getCount() {
        return productTypes.size();
    }

    @Override
    public ProductType getItem(int position) {
        return productTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindText(convertView, parent, android.R.layout.simple_spinner_item, position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindText(convertView, parent, android.R.layout.simple_spinner_dropdown_item, position);
    }

    public final View bindText(View convertView, ViewGroup parent, int layout, int position) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) view).setText(getItem(position).getName());
        return view;
    }
}
