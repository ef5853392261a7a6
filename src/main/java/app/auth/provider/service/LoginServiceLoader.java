package app.auth.provider.service;

import android.content.Context;

import accountsdk.platform.facebook.FacebookLoginAdapter;
import accountsdk.platform.google.GoogleLoginAdapter;
import app.auth.provider.handle.GoogleLoginHandleProvider;
import app.auth.provider.handle.LoginHandleProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account SDK's service loader: init registers the sign-in services the platforms provide,
 * and the flows look them up by their type. A type nothing registered gives null.
 */
public final class LoginServiceLoader {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private LoginServiceLoader() {
    }

    /** Registers the Facebook and Google sign-in services. */
    public static void init(Context context, FacebookLoginAdapter facebook, GoogleLoginAdapter google) {
        if (facebook != null) {
            services.put(LoginHandleProvider.class, facebook.service);
        }
        if (google != null) {
            services.put(GoogleLoginHandleProvider.class, google.service);
        }
    }

    /** The service registered for type, or null. */
    public static <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }

    /** The service registered for type, or null (the same as getService). */
    public static <T> T load(Class<T> type) {
        return getService(type);
    }
}
