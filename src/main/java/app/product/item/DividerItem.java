/*
 * Stateless row with no fields; all instances are interchangeable and only the getType value sets
 * it apart.
 */
package app.product.item;

import app.lifecycle.Typed;

/**
 * 分隔线条目
 */
public final class DividerItem implements Typed {

    /**
     * getType reports 1001 for the divider row.
     */
    public static final int TYPE = 1001;

    public DividerItem() {
    }

    @Override
    public int getType() {
        return TYPE;
    }

}
