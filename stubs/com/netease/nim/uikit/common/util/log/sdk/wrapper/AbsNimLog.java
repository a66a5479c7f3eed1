// Stand-in for the NetEase IM UIKit's com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog.
package com.netease.nim.uikit.common.util.log.sdk.wrapper;

import android.util.Log;

public abstract class AbsNimLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
