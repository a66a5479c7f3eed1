/*
 * RxJava mapping step that merges the token from the incoming item into the captured account login
 * response. It then emits that captured response downstream in place of the incoming item.
 */
package login.handlers;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.AcctLoginActivity;

import io.reactivex.functions.Function;

public final class AcctLoginPassThrough implements Function {

    private final Response response;

    public AcctLoginPassThrough(Response response) {
        this.response = response;
    }

    @Override
    public final Object apply(Object resp) {
        AcctLoginActivity.mergeNetEaseToken(response, (Response) resp);
        return response;
    }
}
