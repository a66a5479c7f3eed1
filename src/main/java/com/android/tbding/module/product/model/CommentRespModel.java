/*
 * Wraps a page of comments as a list of CommentModel plus a total count that starts at 0. The
 * count is a separate field, so it need not equal the list's size, and the list starts as null.
 */
package com.android.tbding.module.product.model;

import app.lifecycle.Placeholder;

import java.util.List;

/**
 * 评论响应消息
 */
public final class CommentRespModel implements Placeholder {
    /**
     * 评论区域信息
     */
    public List<CommentModel> comments;
    /**
     * 总共评论数量
     */
    public Integer totalCount = 0;

    public final List<CommentModel> getComments() {
        return this.comments;
    }

    public final Integer getTotalCount() {
        return this.totalCount;
    }

    public final void setComments(List<CommentModel> comments) {
        this.comments = comments;
    }

    public final void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
