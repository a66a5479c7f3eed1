/*
 * Field-free row marker; instances differ in nothing, so only the value getType returns matters.
 */
package app.product.item;

import app.lifecycle.Typed;

/**
 * 间隔条目
 */
public final class SpacerItem implements Typed {

    /**
     * getType reports 2 for the grey spacer row.
     */
    public static final int TYPE = 2;

    public SpacerItem() {
    }

    @Override
    public int getType() {
        return TYPE;
    }

}
