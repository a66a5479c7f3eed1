package app.register.listener;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.model.LoginResponse;
import com.android.tbding.module.register.SmsRegisterActivity;

import g.a.b.b_2;

public class SmsLoginCallback implements g.a.n_2<Response<LoginResponse>> {

    public final SmsRegisterActivity activity;

    public SmsLoginCallback(SmsRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 disposable) {
        // Do nothing.
    }

    @Override
    public void a(Response<LoginResponse> response) {
        // Loading is hidden before loginWithNim, which gets the response whatever its code.
        SmsRegisterActivity.showLoading(activity, false);
        SmsRegisterActivity.loginWithNim(activity, response);
    }

    @Override
    public void a() {
        // Do nothing.
    }

    @Override
    public void a(Throwable e) {
        // Errors hide loading too, so it clears on both outcomes.
        SmsRegisterActivity.showLoading(activity, false);
    }
}
