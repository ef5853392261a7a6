package app.zenrilio.select.ui;

import com.fenrozo.commonbusiness.service.account.IUserService;

import app.service.registry.ServiceRegistry;

public final class UserServiceFactory extends l2.v.c.k implements l2.v.b.a {
    public static final UserServiceFactory INSTANCE = new UserServiceFactory();

    public UserServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (IUserService) ServiceRegistry.getService(IUserService.class);
    }
}
