/*
 * Drives a phone-binding flow against the shared stub backend: a phone login and logout, a second
 * sign-in on the login screen without typing a number, then binding and changing a phone number
 * from the personal page. Each wait goes through idleUntil and its result is asserted, so a step
 * that never happens fails with the message naming it. The personal page activity is kept across
 * the bind and change screens and returned to, so its texts are read after each one closes.
 */
package com.fenrozo.business.account.login.page;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.returnTo;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static app.homework.solve.Screen.toasts;
import static app.homework.solve.Screen.type;
import static com.fenrozo.business.account.login.page.LoginScreens.CODE;
import static com.fenrozo.business.account.login.page.LoginScreens.PHONE;
import static com.fenrozo.business.account.login.page.LoginScreens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
    public static void backend() {
        // Runs once for the class, so the test shares the one stub backend that answers check-in
        // and user loading.
        LoginScreens.start();
    }

    @Test
    public void googleUserBindsThenChangesPhone() {
        Application application = RuntimeEnvironment.getApplication();
        ILoginService service = ServiceRegistry.getService(ILoginService.class);
        // The first login uses the number that the bind step later expects to be refused; the
        // session is then ended so the next sign-in starts logged out.
        logIn("9876543210");
        service.logout(application);
        assertTrue("the logout", idleUntil(() -> !service.isLogin(application)));
        service.login(application);
        LoginActivity login = next(LoginActivity.class);
        // Signs in without typing a number; the login screen finishing is the only sign taken that
        // it worked.
        tap(login.findViewById(R.id.oa));
        assertTrue("the Google sign-in", idleUntil(login::isFinishing));

        RouteBuilder.createHolder(application, "//account/personal").open();
        PersonalActivity personal = next(PersonalActivity.class);
        assertEquals(true, texts(personal).contains("Not bound"));
        tap(personal, "Phone number");
        BindingPhoneActivity bind = next(BindingPhoneActivity.class);
        numberAndCode(bind, "9876543210");
        assertTrue("the refusal", idleUntil(() -> find(bind, "This phone number is linked to another account") != null));
        // Back from the refused code screen returns to the number field of the same activity, so
        // the second number is typed on it rather than on a new screen.
        bind.onBackPressed();
        numberAndCode(bind, "9123456780");
        assertTrue("the binding", idleUntil(bind::isFinishing));
        assertEquals("+919123456780", AccountStore.INSTANCE.getMobile());

        returnTo(personal);
        // The bound number is shown masked: from +919123456780 the page keeps the +91 prefix, the
        // first three digits 912 and the last three 780, and stars the four between.
        assertEquals(true, texts(personal).contains("+91 912****780"));
        tap(personal, "Phone number");
        assertTrue(texts(personal).contains("Change the phone number bound to your account?"));
        tap(personal, "Change number");
        BindingPhoneActivity change = next(BindingPhoneActivity.class);
        // Changing starts by verifying the current number: the code is sent without a number being
        // typed, and the new-number screen appears only after that code is entered.
        assertTrue("the code to the current number", idleUntil(() -> toasts().contains("Code sent")));
        type(change, CODE, "4821");
        assertTrue("the new number screen", idleUntil(() -> find(change, "Change phone number") != null));
        numberAndCode(change, "9988776655");
        assertTrue("the change", idleUntil(change::isFinishing));
        assertEquals(true, toasts().contains("Phone number changed"));
        returnTo(personal);
        assertEquals(true, texts(personal).contains("+91 998****655"));
    }

    /** Types the number, asks for the code and types the code. */
    private static void numberAndCode(Activity activity, String phone) {
        type(activity, PHONE, phone);
        tap(activity, "Get code");
        assertTrue("the code screen", idleUntil(() -> find(activity, "Verify") != null));
        // Nothing is tapped after the code is typed; the caller's next wait expects the screen to
        // act on it.
        type(activity, CODE, "4821");
    }
}
