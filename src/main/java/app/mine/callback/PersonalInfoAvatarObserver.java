/*
 * Observer for the avatar upload, the first half of saving a profile with a new picture. On
 * success it takes the uploaded file's URL and submits the profile with the nickname and signature
 * currently shown. On failure it shows the message and, for code 10005, opens SMS login.
 */
package app.mine.callback;

import android.content.Intent;
import android.util.Log;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.PersonalInfoActivity;
import com.android.tbding.module.mine.model.RemoteFile;

import app.common.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PersonalInfoAvatarObserver implements Observer<Response<RemoteFile>> {

    public final PersonalInfoActivity activity;

    public PersonalInfoAvatarObserver(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Response<RemoteFile> data) {
        if (data.getCode() == 0) {
            Log.d(PersonalInfoActivity.TAG, "上传图片成功。");
            // The text fields are read when the response arrives, so edits made while the upload
            // ran are included.
            final String avatar = data.getData().getUrl();
            final String nickName = activity.tv_user_name_value.getText().toString();
            final String signature = activity.tv_sign_value.getText().toString();
            activity.submitProfile(avatar, nickName, signature);
        } else {
            final String message = data.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), message);
            // Code 10005 opens SMS login with request code 1002. Other failure codes stop after
            // the toast.
            if (data.getCode() == 10005) {
                Intent intent = new Intent(TbdApplication.getContext(), SmsLoginActivity.class);
                activity.startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
