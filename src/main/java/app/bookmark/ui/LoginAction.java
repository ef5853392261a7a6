/*
 * A shared no-argument callback that asks the registered ILoginService to start login, using the
 * application instance as context. It is registered with the clickable item shown when the user is
 * logged out.
 */
package app.bookmark.ui;

import app.base.BaseApplication;
import app.service.registry.ServiceRegistry;

import com.fenrozo.commonbusiness.service.account.ILoginService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginAction extends Lambda implements Function0 {
    public static final LoginAction INSTANCE = new LoginAction();

    public LoginAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceRegistry.getService(ILoginService.class).login(BaseApplication.Companion.getInstance());
        return Unit.INSTANCE;
    }
}
