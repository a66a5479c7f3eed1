/*
 * Error fallback that maps any Throwable to a new Response with code -1, the same failure code
 * PersonSubmitter returns when there is nothing to submit.
 */
package app.mine.remote;

import com.android.tbding.base.net.Response;

import io.reactivex.functions.Function;

public final class ErrorResponseOnError<T, R> implements Function<Throwable, Response<Object>> {
    public static final ErrorResponseOnError INSTANCE = new ErrorResponseOnError();
    public final Response<Object> apply(Throwable it) {
        Response<Object> response = new Response<>();
        response.setCode(-1);
        return response;
    }
}
