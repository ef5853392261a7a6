/*
 * Takes the auth string from an auth response, stores it in the shared cache with null turned into
 * empty, and passes it downstream.
 */
package app.imageupload;

import com.welsato.h.auth.proto.PB_Auth$AuthResp;
import io.reactivex.functions.Function;

public final class AuthResponseMapper<T, R>
        implements Function {
    public static final AuthResponseMapper instance = new AuthResponseMapper<>();

    @Override
    public Object apply(Object obj) {
        String auth = ((PB_Auth$AuthResp) obj).auth;
        UploadAuthCache.auth = auth == null ? "" : auth;
        return UploadAuthCache.auth;
    }
}
