/*
 * Describes one video by an image URL, the owning user's id, the video URL and a numeric id.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;

public final class VideoModel implements Placeholder {
    public String firstImageUrl;
    public String userId;
    public String videoUrl;
    /**
     * The id is a boxed Long preset to 0L, so an unset instance reports 0 instead of null;
     * setId(null) can still clear it.
     */
    public Long id = 0L;

    public final String getFirstImageUrl() {
        return this.firstImageUrl;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final void setFirstImageUrl(String firstImageUrl) {
        this.firstImageUrl = firstImageUrl;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
