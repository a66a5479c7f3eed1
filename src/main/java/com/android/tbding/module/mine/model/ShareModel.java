/*
 * Holds a single QR URL string with a plain getter and setter.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;

public final class ShareModel implements Placeholder {
    public String qrUrl;

    public final String getQrUrl() {
        return this.qrUrl;
    }

    public final void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }
}
