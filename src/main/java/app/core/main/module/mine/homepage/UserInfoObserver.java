/*
 * RxJava observer for the Mine tab's profile request. A success code saves the server's user,
 * merged with fields from an earlier snapshot, and then redraws the header. Any other code shows
 * the server's message.
 */
package app.core.main.module.mine.homepage;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.mine.fragment.MineFragment;

import app.common.util.AccountUtils;
import app.common.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Stores the user loaded for the Mine tab and redraws its header. The fields kept only on this
 * device (login type, WeChat data, sex, city) are copied from the info held before the request.
 */
public class UserInfoObserver implements Observer<Response<UserInfo>> {

    public final MineFragment fragment;
    /**
     * The user held before the request; only its device-only fields are read, and only on success.
     */
    public final UserInfo info;

    public UserInfoObserver(MineFragment fragment, UserInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Response<UserInfo> t) {
        if (t.getCode() == 0) {
            UserInfo newInfo = t.getData();
            // Without these copies, the saved user would lose those fields, because the server's
            // object replaces the stored one whole.
            newInfo.setLoginType(info.getLoginType());
            newInfo.setOpenId(info.getOpenId());
            newInfo.setWechatNick(info.getWechatNick());
            newInfo.setAvatarUrl(info.getAvatarUrl());
            newInfo.setHeadimgurl(info.getHeadimgurl());
            newInfo.setSex(info.getSex());
            newInfo.setCity(info.getCity());
            AccountUtils.saveUserInfo(newInfo);
            MineFragment.refreshUserView(fragment);
        } else {
            // Nothing is saved on this path, so the stored user stays as it was.
            ToastUtils.showShortToast(TbdApplication.getContext(), t.getMsg());
        }
    }

    /**
     * Errors are dropped: the stored user and the header both stay unchanged.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
