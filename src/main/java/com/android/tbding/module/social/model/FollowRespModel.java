/*
 * One page of a follow list: the FollowInfo entries plus the total page count.
 */
package com.android.tbding.module.social.model;

import app.lifecycle.Placeholder;

import java.util.List;

public final class FollowRespModel implements Placeholder {

    public List<FollowInfo> follows;
    /**
     * Defaults to 0 rather than null; follows stays null until set.
     */
    public Integer totalPage = 0;

    public final List<FollowInfo> getFollows() {
        return this.follows;
    }

    public final Integer getTotalPage() {
        return this.totalPage;
    }

    public final void setFollows(List<FollowInfo> list) {
        this.follows = list;
    }

    public final void setTotalPage(Integer num) {
        this.totalPage = num;
    }
}
