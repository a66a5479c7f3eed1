/*
 * Holds the payment parameters for an order: an order info string, a state code and a nested
 * WeChat order object. It is Serializable with a fixed serialVersionUID.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;

import java.io.Serializable;

/**
 * 订单支付参数
 */
public class OrderPayParam implements Serializable, Placeholder {
    public static final long serialVersionUID = 7694196381931902531L;
    public String orderInfo;
    public int state;
    /**
     * Serializing this object with a non-null WeChat order requires WeChatOrderParam to be
     * Serializable as well.
     */
    public WeChatOrderParam wechatOrder;

    public String getOrderInfo() {
        return orderInfo;
    }

    public int getState() {
        return state;
    }

    public WeChatOrderParam getWechatOrder() {
        return wechatOrder;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setWechatOrder(WeChatOrderParam wechatOrder) {
        this.wechatOrder = wechatOrder;
    }
}
