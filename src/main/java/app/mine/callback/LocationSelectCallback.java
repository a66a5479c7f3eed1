/*
 * Finishes LocationSelectActivity from two hooks. onPrepare closes it with no result, while
 * onRelease returns the location stored by LocationSelectResultCallback as the extra_location_info
 * extra with RESULT_OK.
 */
package app.mine.callback;

import android.app.Activity;
import android.content.Intent;

import com.android.tbding.module.mine.activity.LocationSelectActivity;

import app.lifecycle.BaseActionHandler;

/**
 * 位置选择事件回调
 */
public class LocationSelectCallback extends BaseActionHandler {
    public final LocationSelectActivity activity;

    public LocationSelectCallback(LocationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        this.activity.finish();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        Intent intent = new Intent();
        // The location is read at release time, so the latest list selection is the one returned.
        intent.putExtra("extra_location_info", LocationSelectActivity.getSelectedLocation(activity));
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
