/*
 * Sets the fixed unknown-address string on LocationAmapActivity and shows its info panel, without
 * looking at which point is current.
 */
package com.app.base.chat.location.callback;

import com.android.tbding.R;
import com.android.tbding.netease.location.activity.LocationAmapActivity;

/**
 * Runs when an address lookup takes too long: the centre gets "unknown address".
 */
public class TimeoutTask implements Runnable {
    public final LocationAmapActivity activity;

    public TimeoutTask(LocationAmapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LocationAmapActivity.setAddress(activity, activity.getString(R.string.location_address_unkown));
        LocationAmapActivity.updateInfoVisible(activity, true);
    }
}
