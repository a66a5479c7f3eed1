/*
 * Serializable product category made of a code, a display name and the ProductTag list that
 * belongs to it.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;

import java.io.Serializable;
import java.util.List;

public class ProductType implements Serializable, Placeholder {
    public static final long serialVersionUID = 3955440136344576239L;

    public String code;
    public String name;
    /**
     * Stays null until assigned, so code iterating it must handle the null case.
     */
    public List<ProductTag> tags;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ProductTag> getTags() {
        return tags;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTags(List<ProductTag> tags) {
        this.tags = tags;
    }
}
