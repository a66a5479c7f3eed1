/*
 * Pairs a post's code with its display name, both read-only through getters.
 */
package com.android.tbding.module.mine.model;

/**
 * A post (position) a company user can hold.
 */
public class PostType {

    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
