/*
 * Holds a poster's content, address, jd and wd strings, and a list of PosterImgModel urls. The
 * field names match MoodInfo, but the images here are bare urls with no ids. There is no logic;
 * each accessor reads or writes its field.
 */
package com.android.tbding.module.social.model;

import app.lifecycle.Placeholder;

import java.util.List;

public final class PosterUploadModel implements Placeholder {

    public String address;
    public String content;
    public String jd;
    /**
     * Null until setMoodImgs is called; the list is kept by reference, not copied.
     */
    public List<PosterImgModel> moodImgs;
    public String wd;

    public final String getAddress() {
        return this.address;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getJd() {
        return this.jd;
    }

    public final List<PosterImgModel> getMoodImgs() {
        return this.moodImgs;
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

    public final void setJd(String str) {
        this.jd = str;
    }

    public final void setMoodImgs(List<PosterImgModel> list) {
        this.moodImgs = list;
    }

    public final void setWd(String str) {
        this.wd = str;
    }
}
