package app.practice.share;

import io.reactivex.functions.Function;

public final class ShareErrorMapper<T, R> implements Function {
    public static final ShareErrorMapper INSTANCE = new ShareErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable t = (Throwable) o;
        return null;
    }
}
