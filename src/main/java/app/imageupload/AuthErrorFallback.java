package app.imageupload;

import com.welsato.h.auth.proto.PB_Auth$AuthResp;

public final class AuthErrorFallback<T, R>
        implements k2.a.q.e {
    public static final AuthErrorFallback instance = new AuthErrorFallback<>();

    @Override
    public Object apply(Object it) {
        Throwable th = (Throwable) it;
        return new PB_Auth$AuthResp();
    }
}
