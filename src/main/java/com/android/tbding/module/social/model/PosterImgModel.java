/*
 * Wraps a single image url as one item of the PosterUploadModel image list.
 */
package com.android.tbding.module.social.model;

import app.lifecycle.Placeholder;

public final class PosterImgModel implements Placeholder {

    public String imgUrl;

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final void setImgUrl(String str) {
        this.imgUrl = str;
    }
}
