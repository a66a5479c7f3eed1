/*
 * Describes one product type by a primitive int code, a name and the TagModel entries listed under
 * it. code defaults to 0 and cannot be null, while name and tags stay null until they are set.
 */
package com.android.tbding.module.product.model;

import app.lifecycle.Placeholder;

import java.util.List;

public final class ProductTypeModel implements Placeholder {
    public int code;
    public String name;
    public List<TagModel> tags;

    public final int getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final List<TagModel> getTags() {
        return this.tags;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setTags(List<TagModel> tags) {
        this.tags = tags;
    }
}
