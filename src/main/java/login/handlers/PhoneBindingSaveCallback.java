/*
 * Observer for the phone binding save request. On code zero it merges fields from the user info
 * captured at construction onto the user the server returned, then stores that merged record.
 * Other codes toast the server message, and stream errors are ignored. The screen is not closed
 * here on any outcome.
 */
package login.handlers;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.PhoneBindingActivity;
import com.android.tbding.module.login.model.UserInfo;

import app.common.util.AccountUtils;
import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PhoneBindingSaveCallback implements Observer<Response<UserInfo>> {

    public final PhoneBindingActivity activity;

    public final UserInfo info;

    public PhoneBindingSaveCallback(PhoneBindingActivity activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override public void onComplete() { }

    @Override
    public void onNext(Response<UserInfo> response) {
        if (response.getCode() == 0) {
            // The record saved is the server's object, not the captured one, so any field not
            // copied below keeps the server's value.
            UserInfo savedInfo = response.getData();
            // Each copied field replaces whatever the server returned for it, including nulls held
            // by the captured info.
            savedInfo.setLoginType(info.getLoginType());
            savedInfo.setOpenId(info.getOpenId());
            savedInfo.setWechatNick(info.getWechatNick());
            savedInfo.setAvatarUrl(info.getAvatarUrl());
            savedInfo.setHeadimgurl(info.getHeadimgurl());
            savedInfo.setSex(info.getSex());
            savedInfo.setCity(info.getCity());
            savedInfo.setType(info.getType());
            AccountUtils.saveUserInfo(savedInfo);
        } else {
            String txt = response.getMsg();
            ToastUtils.showShortToast(TbdApplication.getAppContext(), txt);
        }
    }

    @Override public void onError(Throwable throwable) { }

    @Override public void onSubscribe(Disposable d) { }
}
