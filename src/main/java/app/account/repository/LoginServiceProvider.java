package app.account.repository;

import com.fenrozo.commonbusiness.service.account.ILoginService;

import app.service.registry.ServiceRegistry;
import l2.v.c.k;

public final class LoginServiceProvider extends k implements l2.v.b.a {
    public static final LoginServiceProvider INSTANCE = new LoginServiceProvider();

    public LoginServiceProvider() {
        super(0);
    }

    public Object invoke() {
        return ServiceRegistry.getService(ILoginService.class);
    }
}
