/*
 * Error fallback that turns any Throwable into an empty string, so an upload stream emits ""
 * instead of failing.
 */
package app.mine.remote;

import io.reactivex.functions.Function;

public final class EmptyStringOnError<T, R> implements Function<Throwable, String> {
    public static final EmptyStringOnError INSTANCE = new EmptyStringOnError();
    public final String apply(Throwable it) {
        return "";
    }
}
