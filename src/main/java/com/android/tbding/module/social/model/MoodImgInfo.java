/*
 * Holds one image of a mood: the image's own id, its url, and the id of the mood it belongs to.
 */
package com.android.tbding.module.social.model;

import app.lifecycle.Placeholder;

public final class MoodImgInfo implements Placeholder {

    /**
     * Both ids default to -1 rather than null.
     */
    public Long id = -1L;
    public String imgUrl;
    public Long moodId = -1L;

    public final Long getId() {
        return this.id;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final Long getMoodId() {
        return this.moodId;
    }

    public final void setId(Long l) {
        this.id = l;
    }

    public final void setImgUrl(String str) {
        this.imgUrl = str;
    }

    public final void setMoodId(Long l) {
        this.moodId = l;
    }
}
