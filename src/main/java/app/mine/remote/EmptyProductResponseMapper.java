/*
 * Turns any error from a product list request into an empty Response, so a failed product fetch
 * does not end the stream that uses it.
 */
package app.mine.remote;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.model.ProductRespModel;
import io.reactivex.functions.Function;

public final class EmptyProductResponseMapper<T, R> implements Function<Throwable,Response<ProductRespModel>> {
    public static final EmptyProductResponseMapper EMPTY = new EmptyProductResponseMapper<>();

    @Override
    public final Response<ProductRespModel> apply(Throwable it) {
        return new Response<>();
    }
}
