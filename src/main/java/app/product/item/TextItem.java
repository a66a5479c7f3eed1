/*
 * List entry holding a descriptive text string, null until set, that reports view type 4 through
 * getType.
 */
package app.product.item;

import app.lifecycle.Typed;

/**
 * 描述性文本条目
 */
public final class TextItem implements Typed {

    public static final int TYPE = 4;

    public String text;

    public TextItem() {
    }

    @Override
    public int getType() {
        return TYPE;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
