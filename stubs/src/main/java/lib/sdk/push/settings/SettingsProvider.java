/*
 * Stand-in for the push SDK's settings provider (lib.sdk.push.settings.SettingsProvider). The SDK's stored settings are not
 * available here: obtain gives an implementation of the settings interface that accepts every
 * call and answers defaults (false, 0, null).
 */
package lib.sdk.push.settings;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Gives the push SDK's settings interfaces. */
public final class SettingsProvider {
    private SettingsProvider() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T obtain(Context context, Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                Class<?> returnType = method.getReturnType();
                if (returnType == boolean.class) {
                    return false;
                } else if (returnType == int.class) {
                    return 0;
                } else if (returnType == long.class) {
                    return 0L;
                } else if (returnType == float.class) {
                    return 0f;
                }
                return null;
            }
        });
    }
}
