/*
 * Serializable tag holder that also implements Placeholder. Which of its two name fields is set
 * depends on where the tag came from, so readers must pick getTagName or getName to match.
 */
package com.android.tbding.module.mine.model;

import java.io.Serializable;

import app.lifecycle.Placeholder;

/**
 * A product tag. A product's tags (tagObjs) carry tagName; the tags of a product type carry name.
 */
public class ProductTag implements Serializable, Placeholder {
    /**
     * A fixed version id keeps serialized tags readable as long as the fields stay compatible.
     */
    public static final long serialVersionUID = 1L;
    public String name;
    public String tagName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
