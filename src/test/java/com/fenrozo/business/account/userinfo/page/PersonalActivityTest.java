package com.fenrozo.business.account.userinfo.page;

import static com.fenrozo.business.account.login.page.LoginScreens.calls;
import static com.fenrozo.business.account.login.page.LoginScreens.find;
import static com.fenrozo.business.account.login.page.LoginScreens.launch;
import static com.fenrozo.business.account.login.page.LoginScreens.logIn;
import static com.fenrozo.business.account.login.page.LoginScreens.next;
import static com.fenrozo.business.account.login.page.LoginScreens.tap;
import static com.fenrozo.business.account.login.page.LoginScreens.toasts;
import static com.fenrozo.business.account.login.page.LoginScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import account.session.AccountStore;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import com.fenrozo.business.account.login.page.LoginScreens;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * B07: a logged-in user logs out from the personal page: after the confirmation the server gets the
 * check-out, the session ends, and the Me tab greets a logged-out user again.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        LoginScreens.start();
    }

    @Test
    public void userLogsOut() {
        Application application = RuntimeEnvironment.getApplication();
        AccountStore.INSTANCE.setLoginSteps(100);
        Activity main = launch();
        logIn("9876543210");
        tap(main, "Me");
        waitFor("the Me tab to show the user", () -> find(main, "Asha Rao") != null);

        RouteBuilder.createHolder(application, "//account/personal").open();
        PersonalActivity personal = next(PersonalActivity.class);
        tap(personal, "Log out");
        assertTrue(LoginScreens.texts(personal).contains("Log out of this account?"));
        tap(personal, "Log out");
        waitFor("the logout", () -> toasts().contains("Logged out"));

        assertTrue(calls.contains("userCheckOut"));
        assertFalse(ServiceRegistry.getService(ILoginService.class).isLogin(application));
        assertEquals("", AccountStore.INSTANCE.getSessionKey());
        waitFor("the Me tab to greet a logged-out user", () -> find(main, "Hello, student") != null);
    }
}
