/*
 * Receives WeChat open-SDK callbacks for login and message sharing. onCreate and onNewIntent pass
 * the launching intent to an IWXAPI, which calls back onReq or onResp. onResp sends login
 * responses to handleAuthResp, which posts the login code on the EventBus or shows a cancel or
 * deny toast. It sends share responses to handleShareResp, which toasts a string resource for the
 * result code. A refresh broadcast receiver stays registered from onCreate to onDestroy, and the
 * activity finishes after each request or response.
 */
package com.android.tbding.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.android.tbding.R;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.util.ToastUtils;
import app.core.base.ui.WxAppRefreshReceiver;
import org.greenrobot.eventbus.EventBus;
import app.login.model.WxAuthEvent;

/**
 * Handles WeChat login and share callbacks, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired;
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    public BroadcastReceiver refreshReceiver = new WxAppRefreshReceiver(this);
    /**
     * Assigned in onCreate before any intent is handled; onNewIntent depends on it already being
     * non-null.
     */
    public IWXAPI wxApi;

    /**
     * Static accessor for one instance's SDK handle; it returns null until that instance's
     * onCreate has run.
     */
    public static IWXAPI getWxApi(WXEntryActivity wxEntryActivity) {
        return wxEntryActivity.wxApi;
    }

    /**
     * The cast to SendAuth.Resp holds because onResp only calls this for COMMAND_SENDAUTH. The
     * success path returns without calling finish here, and onResp finishes the activity after
     * this method returns.
     */
    public final void handleAuthResp(BaseResp resp) {
        String str;
        switch (resp.errCode) {
            // Codes other than these three show no message and fall through to finish.
            default:
                break;
            case BaseResp.ErrCode.ERR_OK: {
                str = ((SendAuth.Resp) resp).code;
                // The code returned by WeChat goes unchanged inside a WxAuthEvent to whichever
                // EventBus subscriber is registered.
                EventBus.getDefault().post(new WxAuthEvent(str));
                return;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                str = "您取消了授权";
                ToastUtils.showShortToast(this, str);
                break;
            }
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                str = "您拒绝了授权";
                ToastUtils.showShortToast(this, str);
                break;
            }
        }
        finish();
    }

    /**
     * Every code produces a toast, including unlisted ones, which fall back to errcode_unknown;
     * for example ERR_UNSUPPORT shows errcode_unsupported.
     */
    public final void handleShareResp(BaseResp resp) {
        int messageId;
        switch (resp.errCode) {
            default:
                messageId = R.string.errcode_unknown;
                break;
            case BaseResp.ErrCode.ERR_OK: {
                messageId = R.string.errcode_success;
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                messageId = R.string.errcode_cancel;
                break;
            }
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                messageId = R.string.errcode_deny;
                break;
            }
            case BaseResp.ErrCode.ERR_UNSUPPORT: {
                messageId = R.string.errcode_unsupported;
                break;
            }

        }
        ToastUtils.showShortToast(this, messageId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), ConfirmOrderActivity.wxAppId, true);
        // A failure while parsing the intent is only logged, so the receiver below is still
        // registered and the unregister in onDestroy stays balanced.
        try {
            Intent intent = getIntent();
            this.wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // The broadcast comes from WeChat, another app; Android 13+ wants that said.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.refreshReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(this.refreshReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.refreshReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the handle created in onCreate; the intent is not stored with setIntent, so
        // getIntent still returns the first intent.
        this.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not processed; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Type 1 is login, 2 is a share (pay results go to WXPayEntryActivity); other types are
        // ignored, and the page finishes in every case.
        switch (baseResp.getType()) {
            default:
                break;
            case ConstantsAPI.COMMAND_SENDAUTH: {
                handleAuthResp(baseResp);
                break;
            }
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: {
                handleShareResp(baseResp);
                break;
            }
        }
        // Runs for every response type, including a successful login, which is the only auth
        // outcome that does not call finish inside handleAuthResp.
        finish();
    }
}
