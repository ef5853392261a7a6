/*
 * Turns any error from the auth request into an empty auth response, so the stream goes on instead
 * of failing.
 */
package app.imageupload;

import com.welsato.h.auth.proto.PB_Auth$AuthResp;
import io.reactivex.functions.Function;

public final class AuthErrorFallback<T, R>
        implements Function {
    public static final AuthErrorFallback instance = new AuthErrorFallback<>();

    @Override
    public Object apply(Object it) {
        Throwable th = (Throwable) it;
        return new PB_Auth$AuthResp();
    }
}
