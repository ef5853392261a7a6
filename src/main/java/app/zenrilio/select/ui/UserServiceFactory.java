/*
 * Returns the IUserService from ServiceRegistry when invoked. GradeSelectViewHolder passes
 * INSTANCE to lazy, so each holder looks the service up only on first access.
 */
package app.zenrilio.select.ui;

import com.fenrozo.commonbusiness.service.account.IUserService;

import app.service.registry.ServiceRegistry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserServiceFactory extends Lambda implements Function0 {
    public static final UserServiceFactory INSTANCE = new UserServiceFactory();

    public UserServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (IUserService) ServiceRegistry.getService(IUserService.class);
    }
}
