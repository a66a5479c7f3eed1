package app.register.listener;

import com.android.tbding.module.register.SmsRegisterActivity;

import app.lifecycle.BaseActionHandler;

public class SmsFinishCallback extends BaseActionHandler {

    public final SmsRegisterActivity activity;

    public SmsFinishCallback(SmsRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        // The base onLoad() runs before finish; this class overrides onLoad, not onPrepare.
        super.onLoad();
        activity.finish();
    }
}
