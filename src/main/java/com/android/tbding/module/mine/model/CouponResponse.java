/*
 * Wraps one response of the coupon list: the coupons on this page and the total page count, which
 * callers can use to decide whether more pages can be requested.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券列表外层
 */
public class CouponResponse implements Serializable, Placeholder {
    public static final long serialVersionUID = -182236937220774334L;
    public int totalPage;
    public List<CouponDetailModel> coupons;

    public List<CouponDetailModel> getCoupons() {
        return coupons;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCoupons(List<CouponDetailModel> coupons) {
        this.coupons = coupons;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
