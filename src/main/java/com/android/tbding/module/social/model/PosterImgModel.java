package com.android.tbding.module.social.model;

import app.common.core.base.BaseModel;

/**
 * A single image URL entry for PosterUploadModel.
 */
public final class PosterImgModel implements BaseModel {

    public String imgUrl;

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final void setImgUrl(String str) {
        this.imgUrl = str;
    }
}
