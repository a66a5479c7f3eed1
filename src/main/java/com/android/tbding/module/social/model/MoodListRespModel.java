/*
 * One page of moods together with the total page count.
 */
package com.android.tbding.module.social.model;

import app.lifecycle.Placeholder;

import java.util.List;

public final class MoodListRespModel implements Placeholder {

    public List<MoodInfo> moods;
    /**
     * Has no default, so it stays null until set, unlike the 0 in FollowRespModel.
     */
    public Integer totalPage;

    public final List<MoodInfo> getMoods() {
        return this.moods;
    }

    public final Integer getTotalPage() {
        return this.totalPage;
    }

    public final void setMoods(List<MoodInfo> list) {
        this.moods = list;
    }

    public final void setTotalPage(Integer num) {
        this.totalPage = num;
    }
}
