package app.register.listener;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.register.SmsRegisterActivity;

import io.reactivex.functions.Function;

/**
 * Works as an Rx function that passes the held response and the incoming one to
 * SmsRegisterActivity.attachNetEaseToken, then emits the held response instead of the incoming
 * one.
 */
public final class ResponsePassThroughFunction implements Function {
    private final Response response;

    public ResponsePassThroughFunction(Response response) {
        this.response = response;
    }

    @Override
    public final Object apply(Object o) {
        SmsRegisterActivity.attachNetEaseToken(response, (Response) o);
        // The held response is returned even though the incoming object was only used to attach
        // the token.
        return response;
    }
}
