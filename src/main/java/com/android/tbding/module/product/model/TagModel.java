/*
 * Pairs a tag code, starting at 0, with a name; ProductTypeModel.tags lists these, while product
 * and publisher tags use TagInfo.
 */
package com.android.tbding.module.product.model;

import app.lifecycle.Placeholder;

public final class TagModel implements Placeholder {
    public Integer code = 0;
    public String name;

    public final Integer getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
