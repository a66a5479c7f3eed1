/*
 * Receives QbSdk pre-initialization callbacks for the application passed in. Core-init completion
 * is ignored, and only the view-init result is logged, at error level.
 */
package app.core;

import android.util.Log;

import com.android.tbding.TbdApplication;

import com.tencent.smtt.sdk.QbSdk;

public class X5InitCallback implements QbSdk.PreInitCallback {

    public final TbdApplication application;

    public X5InitCallback(TbdApplication application) {
        this.application = application;
    }

    @Override
    public void onCoreInitFinished() {
        // ignore
    }

    @Override
    public void onViewInitFinished(boolean isSuccess) {
        //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败。
        Log.e("@@", "Result of loading X5 core :" + isSuccess);
    }
}
