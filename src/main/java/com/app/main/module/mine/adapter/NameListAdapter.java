/*
 * BaseAdapter for spinners. Both the closed view and the dropdown rows come from bindText, which
 * reuses convertView or inflates a platform single-TextView layout and sets the item's getName
 * text. Subclasses supply only getName.
 */
package com.app.main.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter over a list, showing each item's name. The list is read live, so the owner
 * refills it and calls notifyDataSetChanged.
 */
public abstract class NameListAdapter<T> extends BaseAdapter {

    public final Context context;
    public final List<T> items;

    public NameListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract String getName(T item);

    @Override
    public int getCount() {
        // The size is read on every call, so refills of the list show up once notifyDataSetChanged
        // makes the spinner ask again.
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with items when the list is refilled.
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
        // A recycled view comes from the same layout, and the platform spinner item layouts have a
        // TextView as their root, which is why the cast holds.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) view).setText(getName(getItem(position)));
        return view;
    }
}
