/*
 * Immutable event value carrying a photo-slot type and a count, readable through the public final
 * fields or the getters.
 */
package com.app.main.module.upload.event;

/**
 * Posted when an upload has finished: the photo slot it was for and how many uploads it counts.
 */
public class UploadEvent {

    public final int type;
    public final int count;

    public UploadEvent(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
