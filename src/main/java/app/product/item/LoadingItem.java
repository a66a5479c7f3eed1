package app.product.item;

import app.lifecycle.Typed;

/**
 * 加载中条目
 */
public final class LoadingItem implements Typed {

    /**
     * getType reports 2 for the loading-indicator row.
     */
    public static final int TYPE = 2;

    public LoadingItem() {
    }

    @Override
    public int getType() {
        return TYPE;
    }

}
