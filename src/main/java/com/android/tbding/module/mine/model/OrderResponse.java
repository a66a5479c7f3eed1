/*
 * Wraps one response of the order list: the orders on this page and the total page count. It is
 * Serializable with a fixed serialVersionUID.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表外层
 */
public class OrderResponse implements Serializable, Placeholder {
    public static final long serialVersionUID = 884111593981180196L;
    public int totalPage;
    /**
     * Every element must serialize too, which OrderDetailModel supports through Serializable.
     */
    public List<OrderDetailModel> orders;

    public List<OrderDetailModel> getOrders() {
        return orders;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setOrders(List<OrderDetailModel> orders) {
        this.orders = orders;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
