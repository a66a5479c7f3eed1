/*
 * Data holder for one posted mood. It holds text content, address, creation time, the author's id,
 * nickname and avatar url, the jd and wd strings, and the images as MoodImgInfo entries. There is
 * no logic; accessors read and write the fields directly.
 */
package com.android.tbding.module.social.model;

import app.lifecycle.Placeholder;

import java.util.List;

public final class MoodInfo implements Placeholder {

    public String address;
    public String content;
    /**
     * Kept as received text; no date parsing happens here.
     */
    public String createTime;
    public String iconUrl;
    /**
     * id and userId default to -1, not null; the other fields stay null until set.
     */
    public Long id = -1L;
    public String jd;
    /**
     * Stored by reference through setMoodImgs; null when no list was set.
     */
    public List<MoodImgInfo> moodImgs;
    public String nickName;
    public Long userId = -1L;
    public String wd;

    public final String getAddress() {
        return this.address;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getJd() {
        return this.jd;
    }

    public final List<MoodImgInfo> getMoodImgs() {
        return this.moodImgs;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final String getWd() {
        return this.wd;
    }

    public final void setAddress(String str) {
        this.address = str;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    public final void setCreateTime(String str) {
        this.createTime = str;
    }

    public final void setIconUrl(String str) {
        this.iconUrl = str;
    }

    public final void setId(Long l) {
        this.id = l;
    }

    public final void setJd(String str) {
        this.jd = str;
    }

    public final void setMoodImgs(List<MoodImgInfo> list) {
        this.moodImgs = list;
    }

    public final void setNickName(String str) {
        this.nickName = str;
    }

    public final void setUserId(Long l) {
        this.userId = l;
    }

    public final void setWd(String str) {
        this.wd = str;
    }
}
