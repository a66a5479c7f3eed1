/*
 * Broadcast receiver that re-registers the app with the API object of the entry activity it was
 * built with.
 */
package app.core.base.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.tbding.module.mine.activity.ConfirmOrderActivity;
import com.android.tbding.wxapi.WXEntryActivity;

/**
 * WeChat asks the app to register again (ACTION_REFRESH_WXAPP).
 */
public class WxAppRefreshReceiver extends BroadcastReceiver {

    public final WXEntryActivity activity;

    public WxAppRefreshReceiver(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The app id comes from a static field on ConfirmOrderActivity, and the API object comes
        // from a static getter on the entry activity.
        WXEntryActivity.getWxApi(activity).registerApp(ConfirmOrderActivity.wxAppId);
    }
}
