/*
 * Carries one amount as a boxed Double that starts at 0.0 instead of null.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;

public final class VipAmountModel implements Placeholder {
    public Double amount = 0.0D;

    public final Double getAmount() {
        return this.amount;
    }

    public final void setAmount(Double amount) {
        this.amount = amount;
    }
}
