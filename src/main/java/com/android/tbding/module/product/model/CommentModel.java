/*
 * Holds one comment as a plain data object: its text, a publish time kept as a string, the ids of
 * the comment, order, product and author, and a nested PublisherInfo for the author. Every field
 * is public and each accessor only reads or writes its field. The id fields start at 0L, but the
 * setters accept null, so callers cannot count on non-null ids once a setter has run.
 */
package com.android.tbding.module.product.model;

import app.lifecycle.Placeholder;

/**
 * 评论信息
 */
public final class CommentModel implements Placeholder {
    /**
     * 评论内容
     */
    public String comment;
    /**
     * 评论id
     */
    public Long id = 0L;
    /**
     * 订单Id
     */
    public Long orderId = 0L;
    /**
     * 产品id
     */
    public Long productId = 0L;
    /**
     * 发表时间
     */
    public String publishTime;
    /**
     * 评论人信息
     */
    public PublisherInfo user;
    /**
     * 评论人id
     */
    public Long userId = 0L;

    public final String getComment() {
        return this.comment;
    }

    public final Long getId() {
        return this.id;
    }

    public final Long getOrderId() {
        return this.orderId;
    }

    public final Long getProductId() {
        return this.productId;
    }

    public final String getPublishTime() {
        return this.publishTime;
    }

    /**
     * Returns the nested author details; userId is a separate field, and setUser does not update
     * it, so the two can disagree.
     */
    public final PublisherInfo getUser() {
        return this.user;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public final void setProductId(Long productId) {
        this.productId = productId;
    }

    public final void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public final void setUser(PublisherInfo user) {
        this.user = user;
    }

    public final void setUserId(Long userId) {
        this.userId = userId;
    }
}
