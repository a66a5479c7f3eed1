/*
 * List entry holding a boxed count that starts at 0 rather than null, reporting view type 5
 * through getType.
 */
package app.product.item;

import app.lifecycle.Typed;

/**
 * 数量条目
 */
public final class CountItem implements Typed {

    public static final int TYPE = 5;

    public Integer count = 0;

    public CountItem() {
    }

    @Override
    public int getType() {
        return TYPE;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }
}
