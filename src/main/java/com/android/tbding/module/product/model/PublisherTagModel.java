/*
 * Wraps a single TagInfo in tagObj, the element type of PublisherInfo.tags.
 */
package com.android.tbding.module.product.model;

import app.lifecycle.Placeholder;

public final class PublisherTagModel implements Placeholder {
    public TagInfo tagObj;

    public final TagInfo getTagObj() {
        return this.tagObj;
    }

    public final void setTagObj(TagInfo tagObj) {
        this.tagObj = tagObj;
    }
}
