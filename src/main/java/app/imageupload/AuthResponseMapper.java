package app.imageupload;

import com.welsato.h.auth.proto.PB_Auth$AuthResp;

public final class AuthResponseMapper<T, R>
        implements k2.a.q.e {
    public static final AuthResponseMapper instance = new AuthResponseMapper<>();

    @Override
    public Object apply(Object obj) {
        String auth = ((PB_Auth$AuthResp) obj).auth;
        UploadAuthCache.auth = auth == null ? "" : auth;
        return UploadAuthCache.auth;
    }
}
