/*
 * Read-only wrapper of one int state; only a getter is given.
 */
package com.android.tbding.module.mine.model;

/**
 * An order's status after an action on it.
 */
public class OrderState {

    public int state;

    public int getState() {
        return state;
    }
}
