/*
 * RxJava mapping step that attaches the token from the incoming item to the captured SMS login
 * response. It emits that captured response downstream instead of the incoming item.
 */
package login.handlers;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.SmsLoginActivity;

import io.reactivex.functions.Function;

public final class SmsLoginPassThrough implements Function {

    private final Response response;

    public SmsLoginPassThrough(Response response) {
        this.response = response;
    }

    @Override
    public final Object apply(Object resp) {
        SmsLoginActivity.attachNetEaseToken(response, (Response) resp);
        return response;
    }
}
