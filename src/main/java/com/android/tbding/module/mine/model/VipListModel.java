/*
 * Describes one VIP plan option: price, saved amount, name, a numeric vipType, a valTime value and
 * a selected flag. The boxed numbers are preset to zero so their getters return 0 rather than null
 * until set.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;
import app.lifecycle.Typed;

public final class VipListModel implements Placeholder, Typed {
    public Double price = 0.0D;
    public Double saveAmount = 0.0D;
    /**
     * Plain boolean that stays false until setSelected changes it.
     */
    public boolean selected;
    public String vipName;
    public int vipType;
    public Integer valTime = 0;

    public final Double getPrice() {
        return this.price;
    }

    public final Double getSaveAmount() {
        return this.saveAmount;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    /**
     * Ignores vipType and returns the constant 1 for every instance, so code that dispatches on
     * Typed sees all plans as the same kind.
     */
    @Override
    public int getType() {
        return 1;
    }

    public final Integer getValTime() {
        return this.valTime;
    }

    public final String getVipName() {
        return this.vipName;
    }

    public final int getVipType() {
        return this.vipType;
    }

    public final void setPrice(Double price) {
        this.price = price;
    }

    public final void setSaveAmount(Double saveAmount) {
        this.saveAmount = saveAmount;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setValTime(Integer valTime) {
        this.valTime = valTime;
    }

    public final void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public final void setVipType(int vipType) {
        this.vipType = vipType;
    }
}
