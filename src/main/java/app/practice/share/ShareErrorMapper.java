package app.practice.share;

import k2.a.q.e;

public final class ShareErrorMapper<T, R> implements e {
    public static final ShareErrorMapper INSTANCE = new ShareErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable t = (Throwable) o;
        return null;
    }
}
