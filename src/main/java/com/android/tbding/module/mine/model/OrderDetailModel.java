/*
 * Holds one order in the order list, with ids, times, the nested product, float amounts, a state
 * code, a title and comment data. It is Serializable with a fixed serialVersionUID, so every
 * non-transient field, the nested ProductInfo included, must serialize too. getType always returns
 * 0, so list code that reads the Typed value sees every order as the same kind of item, whatever
 * its state.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;
import app.lifecycle.Typed;

import java.io.Serializable;

/**
 * 订单item实体
 */
public class OrderDetailModel implements Typed, Serializable,Placeholder {
    /**
     * A fixed serialVersionUID keeps objects written before a change readable as long as the
     * fields stay compatible; letting it be computed would break on any class change.
     */
    public static final long serialVersionUID = -8307565306800180441L;
    public String customerId;
    public String productId;
    public String createTime;
    public String sellerId;
    public String id;
    /**
     * Serializing an order whose product is non-null throws NotSerializableException unless
     * ProductInfo is itself Serializable.
     */
    public ProductInfo product;
    /**
     * All amounts are float, so arithmetic and comparisons on them follow binary floating-point
     * rounding.
     */
    public float value;
    public float receiveAmount;
    public float serviceCharge;
    public float commission;
    public float newCommission;
    public float paidCommission;
    /**
     * Integer code whose values are not defined in this class; getType ignores it.
     */
    public int state;
    public String takeTime;
    public String title;
    public String comment;
    /**
     * An int flag rather than a boolean, so callers compare it to a number.
     */
    public int isCommented;
    public String getComment() {
        return comment;
    }

    public float getCommission() {
        return commission;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns 0 for every order and never reads the state or type fields.
     */
    @Override
    public int getType() {
        return 0;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getId() {
        return id;
    }

    public int getIsCommented() {
        return isCommented;
    }

    public float getNewCommission() {
        return newCommission;
    }

    public float getPaidCommission() {
        return paidCommission;
    }

    public ProductInfo getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public float getReceiveAmount() {
        return receiveAmount;
    }

    public String getSellerId() {
        return sellerId;
    }

    public float getServiceCharge() {
        return serviceCharge;
    }

    public int getState() {
        return state;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public String getTitle() {
        return title;
    }

    public float getValue() {
        return value;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCommented(int isCommented) {
        this.isCommented = isCommented;
    }

    public void setNewCommission(float newCommission) {
        this.newCommission = newCommission;
    }

    public void setPaidCommission(float paidCommission) {
        this.paidCommission = paidCommission;
    }

    public void setProduct(ProductInfo product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setReceiveAmount(float receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setServiceCharge(float serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
