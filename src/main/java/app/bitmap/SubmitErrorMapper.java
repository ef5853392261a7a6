package app.bitmap;

import app.util.LogBuilder;

public final class SubmitErrorMapper<T, R> implements k2.a.q.e {
    public static final SubmitErrorMapper INSTANCE = new SubmitErrorMapper<>();

    @Override // k2.a.q.e
    public Object apply(Object obj) {
        // Passes 1, the same code UploadErrorMapper uses.
        return LogBuilder.build(1, null, (Throwable) obj);
    }
}
