/*
 * NameListAdapter over PostType items, where each row's label is PostType.getName.
 */
package com.app.main.module.mine.adapter;

import android.content.Context;

import com.android.tbding.module.mine.model.PostType;

import java.util.List;

/**
 * Spinner adapter over the posts.
 */
public class PostTypeAdapter extends NameListAdapter<PostType> {

    public PostTypeAdapter(Context context, List<PostType> list) {
        super(context, list);
    }

    @Override
    public String getName(PostType item) {
        return item.getName();
    }
}
