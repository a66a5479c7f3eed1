package app.login.wechat;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.util.ToastUtils;

/**
 * 微信登录
 */
public final class WeChatLoginHelper {
    public static final WeChatLoginHelper INSTANCE = new WeChatLoginHelper();

    public final void loginWithWeChat() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(TbdApplication.getContext(), ConfirmOrderActivity.wxAppId, true);
        wxApi.registerApp(ConfirmOrderActivity.wxAppId);
        // Without the WeChat app the request cannot be sent, so a toast is shown instead.
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // WeChat sends the state back with its response, so it can be checked there.
            req.state = "com.android.tbding";
            wxApi.sendReq(req);
        } else {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.login_no_wx_app);
        }
    }
}
