/*
 * Carries a single boxed state value that starts at 0, with a getter and a setter for it.
 */
package com.android.tbding.module.product.model;

import app.lifecycle.Placeholder;

public final class ProductState implements Placeholder {
    public Integer state = 0;

    public final Integer getState() {
        return this.state;
    }

    public final void setState(Integer state) {
        this.state = state;
    }
}
