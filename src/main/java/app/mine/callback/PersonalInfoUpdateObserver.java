/*
 * Observer for the profile update request. On success it shows a toast, posts an EmptyHolder event
 * on the default EventBus, then closes the screen. On failure it shows the server message and, for
 * code 10005, opens SMS login.
 */
package app.mine.callback;

import android.content.Intent;

import com.android.tbding.TbdApplication;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.mine.activity.PersonalInfoActivity;

import org.greenrobot.eventbus.EventBus;

import app.common.util.ToastUtils;
import app.share.stub.EmptyHolder;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PersonalInfoUpdateObserver implements Observer<Response<String>> {

    public final PersonalInfoActivity activity;

    public PersonalInfoUpdateObserver(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Response<String> data) {
        if (data.getCode() == 0) {
            ToastUtils.showShortToast(TbdApplication.getContext(), "修改用户资料成功。");
            {
                EmptyHolder evt = new EmptyHolder();
                // The event is posted before finish, so any subscriber registered on the default
                // bus receives it while this screen still exists.
                EventBus.getDefault().post(evt);
            }
            activity.finish();
        } else {
            final String message = data.getMsg();
            ToastUtils.showShortToast(TbdApplication.getContext(), message);
            // Code 10005 opens SMS login with request code 1002. Other failure codes stop after
            // the toast, and the screen stays open.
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
