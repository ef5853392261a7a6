package app.bitmap;

import app.util.LogBuilder;

public final class ItemSearchErrorMapper<T, R> implements k2.a.q.e {
    public static final ItemSearchErrorMapper INSTANCE = new ItemSearchErrorMapper<>();

    @Override // k2.a.q.e
    public Object apply(Object obj) {
        // Passes 2, the same code ItemSearchResponseHandler gives its SearchException.
        return LogBuilder.build(2, null, (Throwable) obj);
    }
}
