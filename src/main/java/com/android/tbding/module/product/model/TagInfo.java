/*
 * Describes one tag by a code and a name, plus the id of a product. tagCode starts at 0, while
 * productId has no default and stays null until it is set; ProductModel.tagObjs and
 * PublisherTagModel.tagObj hold these.
 */
package com.android.tbding.module.product.model;

import app.lifecycle.Placeholder;

public final class TagInfo implements Placeholder {
    public Long productId;
    public Integer tagCode = 0;
    public String tagName;

    public final Long getProductId() {
        return this.productId;
    }

    public final Integer getTagCode() {
        return this.tagCode;
    }

    public final String getTagName() {
        return this.tagName;
    }

    public final void setProductId(Long productId) {
        this.productId = productId;
    }

    public final void setTagCode(Integer tagCode) {
        this.tagCode = tagCode;
    }

    public final void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
