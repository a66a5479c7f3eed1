/*
 * List entry that holds a title string, null until set, and reports view type 0 through getType
 * for typed-list dispatch.
 */
package app.product.item;

import app.lifecycle.Typed;

/**
 * 头部标题条目
 */
public final class HeaderItem implements Typed {

    public static final int TYPE = 0;

    public String title;

    public HeaderItem() {
    }

    @Override
    public int getType() {
        return TYPE;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
