package com.fenrozo.business.account.login.page;

import static com.fenrozo.business.account.login.page.LoginScreens.CODE;
import static com.fenrozo.business.account.login.page.LoginScreens.PHONE;
import static com.fenrozo.business.account.login.page.LoginScreens.find;
import static com.fenrozo.business.account.login.page.LoginScreens.logIn;
import static com.fenrozo.business.account.login.page.LoginScreens.next;
import static com.fenrozo.business.account.login.page.LoginScreens.tap;
import static com.fenrozo.business.account.login.page.LoginScreens.toasts;
import static com.fenrozo.business.account.login.page.LoginScreens.type;
import static com.fenrozo.business.account.login.page.LoginScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import account.session.AccountStore;
import app.homework.solve.R;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import com.fenrozo.business.account.userinfo.page.PersonalActivity;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * B06: a user who signed in with Google binds a phone number from the personal page (a number that
 * is another user's is refused), then changes it after verifying the current one; the page shows the
 * bound number.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingPhoneActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        LoginScreens.start();
    }

    @Test
    public void googleUserBindsThenChangesPhone() {
        Application application = RuntimeEnvironment.getApplication();
        ILoginService service = ServiceRegistry.getService(ILoginService.class);
        logIn("9876543210");
        service.logout(application);
        waitFor("the logout", () -> !service.isLogin(application));
        service.login(application);
        LoginActivity login = next(LoginActivity.class);
        tap(login.findViewById(R.id.oa));
        waitFor("the Google sign-in", login::isFinishing);

        RouteBuilder.createHolder(application, "//account/personal").open();
        PersonalActivity personal = next(PersonalActivity.class);
        assertEquals(true, LoginScreens.texts(personal).contains("Not bound"));
        tap(personal, "Phone number");
        BindingPhoneActivity bind = next(BindingPhoneActivity.class);
        numberAndCode(bind, "9876543210");
        waitFor("the refusal", () -> find(bind, "This phone number is linked to another account") != null);
        bind.onBackPressed();
        numberAndCode(bind, "9123456780");
        waitFor("the binding", bind::isFinishing);
        assertEquals("+919123456780", AccountStore.INSTANCE.getMobile());

        LoginScreens.returnTo(personal);
        assertEquals(true, LoginScreens.texts(personal).contains("+91 912****780"));
        tap(personal, "Phone number");
        tap(personal, "Change number");
        BindingPhoneActivity change = next(BindingPhoneActivity.class);
        waitFor("the code to the current number", () -> toasts().contains("Code sent"));
        type(change, CODE, "4821");
        waitFor("the new number screen", () -> find(change, "Change phone number") != null);
        numberAndCode(change, "9988776655");
        waitFor("the change", change::isFinishing);
        assertEquals(true, toasts().contains("Phone number changed"));
        LoginScreens.returnTo(personal);
        assertEquals(true, LoginScreens.texts(personal).contains("+91 998****655"));
    }

    /** Types the number, asks for the code and types the code. */
    private static void numberAndCode(Activity activity, String phone) {
        type(activity, PHONE, phone);
        tap(activity, "Get code");
        waitFor("the code screen", () -> find(activity, "Verify") != null);
        type(activity, CODE, "4821");
    }
}
