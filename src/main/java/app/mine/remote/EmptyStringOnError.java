package app.mine.remote;

import g.a.d.e_2;

public final class EmptyStringOnError<T, R> implements e_2<Throwable, String> {
    public static final EmptyStringOnError INSTANCE = new EmptyStringOnError();
    /**
     * Any failure becomes an empty string, the same value ImageUploader gives for an item with no
     * path.
     */
    public final String apply(Throwable it) {
        return "";
    }
}
