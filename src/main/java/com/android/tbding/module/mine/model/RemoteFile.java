package com.android.tbding.module.mine.model;

/**
 * An uploaded file's address.
 */
public class RemoteFile {

    public String url;

    public String getUrl() {
        return url;
    }
}
