package com.app.main.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.tbding.module.mine.model.PostType;

import java.util.List;

/**
 * Spinner adapter over a list of posts, showing each name. The list is read live, so the owner
 * refills it and calls notifyDataSetChanged.
 */
public class PostTypeAdapter extends BaseAdapter {

    public final Context context;
    public final List<PostType> postTypes;

    public PostTypeAdapter(Context context, List<PostType> postTypes) {
        this.context = context;
        this.postTypes = postTypes;
    }

    @Override
    public int getCount() {
        return postTypes.size();
    }

    @Override
    public PostType getItem(int position) {
        return postTypes.get(position);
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
