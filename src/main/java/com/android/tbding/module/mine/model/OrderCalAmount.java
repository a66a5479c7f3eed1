/*
 * Wraps the single amount as a float, with a getter and setter and no conversion or rounding.
 */
package com.android.tbding.module.mine.model;

/**
 * Amount to pay for an order, as the server calculated it.
 */
public class OrderCalAmount {

    public float amount;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
