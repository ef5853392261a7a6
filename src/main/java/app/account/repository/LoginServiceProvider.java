/*
 * Initializer for the lazy login-service holder in UserRepository: each invoke looks up the
 * ILoginService implementation in ServiceRegistry, and the Lazy wrapper keeps only the first
 * result.
 */
package app.account.repository;

import com.fenrozo.commonbusiness.service.account.ILoginService;

import app.service.registry.ServiceRegistry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginServiceProvider extends Lambda implements Function0 {
    public static final LoginServiceProvider INSTANCE = new LoginServiceProvider();

    public LoginServiceProvider() {
        super(0);
    }

    public Object invoke() {
        return ServiceRegistry.getService(ILoginService.class);
    }
}
