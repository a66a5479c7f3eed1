/*
 * Application entry point whose onCreate sets up crash reporting, logging, the X5 web engine, the
 * NIM client and UI kit, AppSetup and JPush. It also publishes the application context and
 * instance through static fields. The static getters return null until onCreate has run. IM login
 * data comes from AccountUtils and is built only when both the user id and the IM token exist. UI
 * kit setup runs only in the main process, while the other steps run in every process that starts
 * the application.
 */
package com.android.tbding;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.NimUiWrapper;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import app.core.SilentLogAdapter;
import app.core.X5InitCallback;
import modules.app.client.im.AppConfig;
import modules.app.client.im.ImManager;
import modules.app.client.im.provider.OnlineStateProvider;
import modules.app.client.im.nim.helper.NimHelper;
import modules.app.client.im.nim.helper.NimLocationProvider;
import app.common.util.AccountUtils;
import modules.app.client.util.init.AppSetup;

public class TbdApplication extends Application {
    public static Context context;

    public static TbdApplication instance;

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static TbdApplication getInstance() {
        return instance;
    }

    public final UIKitOptions getUIKitOptions() {
        UIKitOptions config = new UIKitOptions();
        // 定制缓存路径
        config.appCacheDir = AppConfig.getCacheDir(this) + "/app";

        return config;
    }

    /**
     * Returns null unless both the user id and the IM token are non-empty. Otherwise it also
     * records the account in NimUIKit before building the LoginInfo.
     */
    public final LoginInfo getLoginInfo() {
        String account = AccountUtils.getUserId();
        String token = AccountUtils.getImToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            NimUIKit.setAccount(account);
            return new LoginInfo(account, token, "");
        } else {
            return null;
        }
    }

    /**
     * Reads the static context, so it must run after onCreate has assigned it.
     */
    public final void initJPush() {
        //JPush初始化
        JPushInterface.setDebugMode(false);       // 关闭调试日志
        JPushInterface.init(context);            // 初始化 JPush
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first, because CrashReport, AppConfig.getNimOptions(getContext()),
        // AppSetup and initJPush all read the static context.
        context = getApplicationContext();
        instance = this;
        CrashReport.initCrashReport(context, "", false);

        Logger.addLogAdapter(new SilentLogAdapter(this));

        //初始化x5内核
        QbSdk.initX5Environment(this, new X5InitCallback(this));

        //初始化网易云通讯
        NIMClient.init(this, getLoginInfo(), AppConfig.getNimOptions(getContext()));

        // 以下代码仅在主进程初始化UIKit
        if (NIMUtil.isMainProcess(this)) {
            // init uikit
            initUIKit();
            // 设置初始化完成标志
            ImManager.getInstance().setInitialized(true);
        }

        AppSetup.init(context);
        initNimUiWrapper();

        initJPush();

    }

    /**
     * ******************************** 初始化 ********************************
     */
    public final void initUIKit() {
        // 初始化
        NimUIKit.init(this, getUIKitOptions());
        // 设置地理位置提供者。如果需要发送地理位置消息，该参数必须提供。如果不需要，可以忽略。
        NimUIKit.setLocationProvider(new NimLocationProvider());
        NimHelper.init();
        //设置用户状态展示提供者
        NimUIKit.setOnlineStateContentProvider(new OnlineStateProvider());
    }

    /**
     * 初始化Nim聊天UI
     */
    public final void initNimUiWrapper() {
        // Registers a check that reports whether AccountUtils holds a token. The step is skipped
        // when NimUiWrapper has no instance.
        if (NimUiWrapper.getInstance() != null) {
            NimUiWrapper.getInstance().init(() -> {
                return AccountUtils.hasToken();
            });
        }
    }
}
