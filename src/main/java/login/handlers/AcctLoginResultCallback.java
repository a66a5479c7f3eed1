/*
 * Observer for the account login request. A nonzero code hides the progress indicator and shows
 * the server message in the tip view. Code zero starts the SDK login and leaves progress showing.
 * A stream error only hides progress and shows no message.
 */
package login.handlers;

import android.view.View;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.AcctLoginActivity;
import com.android.tbding.module.login.model.LoginResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AcctLoginResultCallback implements Observer<Response<LoginResponse>> {

    public final AcctLoginActivity activity;

    public AcctLoginResultCallback(AcctLoginActivity activity) {this.activity = activity;}

    @Override public void onComplete() { }

    @Override
    public void onNext(Response<LoginResponse> response) {
        // Zero is the only code treated as success; any other value, negative included, takes the
        // error branch.
        if (response.getCode() != 0) {
            AcctLoginActivity.callShowProgress(activity, false);
            String txt = response.getMsg();
            activity.tv_phone_no_register_tips.setText(txt);
            activity.tv_phone_no_register_tips.setVisibility(View.VISIBLE);
        } else {
            AcctLoginActivity.callStartNimLogin(activity, response);
        }
    }

    @Override public void onError(Throwable throwable) {
        AcctLoginActivity.callShowProgress(activity, false);
    }

    @Override public void onSubscribe(Disposable d) { }
}
