package app.product.item;

import app.lifecycle.Typed;

/**
 * 空视图条目
 */
public final class EmptyItem implements Typed {

    /**
     * getType reports 1001 for the empty-view placeholder row.
     */
    public static final int TYPE = 1001;

    public EmptyItem() {
    }

    @Override
    public int getType() {
        return TYPE;
    }

}
