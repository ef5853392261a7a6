package app.login.otp;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import account.session.AccountStore;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.service.registry.ServiceRegistry;
import com.fenrozo.business.account.login.page.LoginActivity;
import com.fenrozo.business.account.login.page.LoginScreens;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * B03: the Google and the Facebook icon of the login screen each sign in with this device's account
 * of that provider: the screen closes, the server gets the check-in, and each provider's account is a
 * user of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestOtpFragmentTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void backend() {
        rpc = LoginScreens.start();
    }

    @Test
    public void googleAndFacebookSignIn() {
        Application application = RuntimeEnvironment.getApplication();
        ILoginService service = ServiceRegistry.getService(ILoginService.class);
        long google = signInWith(R.id.oa);
        assertEquals("", AccountStore.INSTANCE.getMobile());

        service.logout(application);
        assertTrue("the logout", idleUntil(() -> !service.isLogin(application)));
        rpc.calls.clear();
        long facebook = signInWith(R.id.o_);
        assertNotEquals(google, facebook);
    }

    /** Taps the provider icon on the login screen a login-gated action opens; the user id signed in. */
    private static long signInWith(int icon) {
        Application application = RuntimeEnvironment.getApplication();
        ServiceRegistry.getService(ILoginService.class).login(application);
        LoginActivity login = next(LoginActivity.class);
        tap(login.findViewById(icon));
        assertTrue("the sign-in to finish", idleUntil(login::isFinishing));
        assertTrue(rpc.calls.contains("userCheckIn"));
        assertTrue(ServiceRegistry.getService(ILoginService.class).isLogin(application));
        assertFalse(AccountStore.INSTANCE.getSessionKey().isEmpty());
        return AccountStore.INSTANCE.getUserId();
    }
}
