/*
 * Refreshes the stored user profile for the settings screen. On code 0 it merges locally held
 * login details from the earlier UserInfo into the fresh server copy, saves the result through
 * AccountUtils and refreshes the activity's verification views. Any other code toasts the server
 * message. Transport errors are ignored, leaving the stored info unchanged.
 */
package app.mine.callback;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.activity.MySettingsActivity;

import app.common.util.AccountUtils;
import app.common.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class MySettingsUserInfoObserver implements io.reactivex.Observer<Response<UserInfo>> {

    public final MySettingsActivity activity;
    public final UserInfo info;

    public MySettingsUserInfoObserver(MySettingsActivity activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(Response<UserInfo> t) {
        if (t.getCode() == 0) {
            UserInfo newInfo = t.getData();

            // These seven fields are taken from the earlier info, not from the response. This
            // keeps login type, open id, nickname, avatar, head image, sex and city when the
            // merged record replaces the saved one.
            newInfo.setLoginType(this.info.getLoginType());
            newInfo.setOpenId(this.info.getOpenId());
            newInfo.setWechatNick(this.info.getWechatNick());
            newInfo.setAvatarUrl(this.info.getAvatarUrl());
            newInfo.setHeadimgurl(this.info.getHeadimgurl());
            newInfo.setSex(this.info.getSex());
            newInfo.setCity(this.info.getCity());
            // The info is saved before refreshVerifyViews runs, so the refresh runs after the new
            // record is stored.
            AccountUtils.saveUserInfo(newInfo);
            this.activity.refreshVerifyViews();
        } else {
            ToastUtils.showShortToast(TbdApplication.getContext(), t.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onComplete() {}
}
