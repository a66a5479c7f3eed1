// Stand-in for Matisse 0.5.x com.zhihu.matisse.filter.Filter (extended by the app).
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

public abstract class Filter {

    public abstract IncapableCause filter(Context context, Item item);
}
