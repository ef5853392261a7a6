/*
 * Shared, stateless initializer that fetches IUserService from ServiceRegistry.
 * BoardSelectViewHolder hands it to LazyKt.lazy, so each holder queries the registry at most once.
 */
package app.zenrilio.select.ui;

import app.service.registry.ServiceRegistry;

import com.fenrozo.commonbusiness.service.account.IUserService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserServiceLazy extends Lambda implements Function0 {
    public static final UserServiceLazy instance = new UserServiceLazy();

    public UserServiceLazy() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (IUserService) ServiceRegistry.getService(IUserService.class);
    }
}
