/*
 * Runs WeChat sign-in through the single shared INSTANCE: loginWithWeChat asks the installed
 * WeChat app to authorize, requestUserInfo exchanges an auth code for the account, and loginParams
 * turns that account into a login body. Every JSON body is built with the static put helper, which
 * chains calls and absorbs the checked JSON exception.
 */
package app.login.wechat;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.model.CommonLoginModel;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.RequestUtils;
import app.common.util.ToastUtils;
import app.lifecycle.api.ApiClient;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信登录
 */
public final class WeChatLoginHelper {
    public static final WeChatLoginHelper INSTANCE = new WeChatLoginHelper();

    public final void loginWithWeChat() {
        // The app ID is read from ConfirmOrderActivity, and the API must be registered with that
        // same ID before any request is sent.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(TbdApplication.getContext(), ConfirmOrderActivity.wxAppId, true);
        wxApi.registerApp(ConfirmOrderActivity.wxAppId);
        // Without WeChat installed, no request is sent and only a toast is shown.
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks for profile access, and the state string comes back
            // with the authorization reply.
            req.scope = "snsapi_userinfo";
            req.state = "com.android.tbding";
            wxApi.sendReq(req);
        } else {
            ToastUtils.showShortToast(TbdApplication.getContext(), R.string.login_no_wx_app);
        }
    }

    /**
     * The WeChat user behind an auth code (api/thirdpart/getWechatUserInfo), answered on the main
     * thread; its userId is set when the WeChat account is bound to a phone.
     */
    public final Observable<Response<CommonLoginModel>> requestUserInfo(String code) {
        // Sends the signed query parameters with a body of {"code": code}; the network call runs
        // on an IO thread.
        return ApiClient.getApi()
                .getWechatUserInfo(RequestUtils.buildSignedParams(), RequestUtils.toRequestBody(put(new JSONObject(), "code", code)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The body of api/login/doLogin for a WeChat account.
     */
    public final JSONObject loginParams(CommonLoginModel model) {
        // A model with a loginType and an openid gives {"loginType": ..., "openid": ...}; on
        // Android, putting a null value removes that key instead of storing it.
        return put(put(new JSONObject(), "loginType", model.getLoginType()), "openid", model.getOpenid());
    }

    /**
     * Returns the same object it was given, so calls can nest as they do in loginParams.
     */
    public static JSONObject put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // only a non-finite number is refused
        }
        return json;
    }
}
