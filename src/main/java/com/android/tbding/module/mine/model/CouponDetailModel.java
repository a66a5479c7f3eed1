/*
 * Holds one coupon as sent for list display, with its type, value, rule text, creation and expiry
 * times, state, type name and a selection tag. getType returns the stored coupon type, so the
 * Typed value shown to list code is this same number.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;
import app.lifecycle.Typed;

import java.io.Serializable;

/**
 * 优惠券实体类
 */
public class CouponDetailModel implements Typed,Serializable, Placeholder {
    /**
     * Values that the type field takes; getType hands this same number on as the Typed value.
     */
    public static int DEDUCT_COUPON_TYPE = 2;//抵扣券
    public static int GENERAL_COUPON_TYPE = 1;//普通优惠券
    public String id;
    public int type;
    public int value;
    public String rule;
    public String expireTime;
    public String createTime;
    public int state;
    public String typeName;
    /**
     * Every new instance starts at 4 until setSelTag changes it, so data that carries no selTag
     * keeps 4.
     */
    public int selTag = 4;

    public String getCreateTime() {
        return createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getId() {
        return id;
    }

    public String getRule() {
        return rule;
    }

    public int getSelTag() {
        return selTag;
    }

    public int getState() {
        return state;
    }

    @Override
    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getValue() {
        return value;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setSelTag(int selTag) {
        this.selTag = selTag;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
