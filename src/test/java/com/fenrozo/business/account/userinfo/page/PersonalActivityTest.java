/*
 * Runs two logged-in flows on the personal page against one stub backend started once for the
 * class. Each test launches the app, logs in by phone through the shared helper and opens the
 * personal page by its route. The logout test follows the confirmation dialog and then checks the
 * server call, the login service, the stored session key and the Me tab's text. The
 * linked-accounts test swaps the backend's loadUser answer before each tap, so the reload after
 * each link or unlink returns the new set of bound platforms.
 */
package com.fenrozo.business.account.userinfo.page;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.launch;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static app.homework.solve.Screen.toasts;
import static com.fenrozo.business.account.login.page.LoginScreens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;

import account.session.AccountStore;
import app.homework.solve.RpcServer;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import com.fenrozo.business.account.login.page.LoginScreens;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.welsato.h.model_user.proto.Model_User$ThirdBind;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$LoadUserResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * B07: a logged-in user logs out from the personal page: after the confirmation the server gets the
 * check-out, the session ends, the personal page closes and the Me tab greets a logged-out user again.
 * B12: the personal page's "Linked accounts" row opens the Facebook and Google rows; tapping them links the
 * accounts, which the rows then show as the server loads them, and a linked row tapped again unlinks it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    /**
     * Records every call; the logout test reads it for the check-out and the linked-accounts test
     * replaces its loadUser answer.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void backend() {
        rpc = LoginScreens.start();
    }

    @Test
    public void userLogsOut() {
        Application application = RuntimeEnvironment.getApplication();
        AccountStore.INSTANCE.setLoginSteps(100);
        Activity main = launch();
        logIn("9876543210");
        tap(main, "Me");
        assertTrue("the Me tab to show the user", idleUntil(() -> find(main, "Asha Rao") != null));

        RouteBuilder.createHolder(application, "//account/personal").open();
        PersonalActivity personal = next(PersonalActivity.class);
        tap(personal, "Log out");
        assertTrue(texts(personal).contains("Log out of this account?"));
        // The dialog's confirm button has the same label as the row, so this second tap confirms
        // instead of reopening the dialog.
        tap(personal, "Log out");
        assertTrue("the logout", idleUntil(() -> toasts().contains("Logged out")));
        assertTrue("the personal page to close", idleUntil(personal::isFinishing));

        assertTrue(rpc.calls.contains("userCheckOut"));
        assertFalse(ServiceRegistry.getService(ILoginService.class).isLogin(application));
        // After logout the session key is the empty string, not null.
        assertEquals("", AccountStore.INSTANCE.getSessionKey());
        assertTrue("the Me tab to greet a logged-out user", idleUntil(() -> find(main, "Hello, student") != null));
        assertTrue(texts(main).contains("Log in to see your level and points"));
    }

    @Test
    public void linkedAccountsRowOpensTheLinkedAccounts() {
        AccountStore.INSTANCE.setLoginSteps(100);
        launch();
        logIn("9876543210");
        RouteBuilder.createHolder(RuntimeEnvironment.getApplication(), "//account/personal").open();
        PersonalActivity personal = next(PersonalActivity.class);
        tap(personal, "Linked accounts");
        // Before any link the page lists only the two platform names, in this order.
        assertEquals(Arrays.asList("Facebook", "Google"), texts(personal));

        // Set before the tap so the user reload after linking already includes the Google bind.
        rpc.answer("loadUser", linked("google"));
        tap(personal, "Google");
        assertTrue("Google to be linked", idleUntil(() -> texts(personal).contains("asha@example.com")));
        rpc.answer("loadUser", linked("google", "facebook"));
        tap(personal, "Facebook");
        assertTrue("Facebook to be linked", idleUntil(() -> texts(personal).contains("Asha R.")));
        // A linked Facebook row shows the bind's screen name and a linked Google row shows the
        // user's email, each after its platform name.
        assertEquals(Arrays.asList("Facebook", "Asha R.", "Google", "asha@example.com"), texts(personal));

        // Only Facebook stays bound in the next load, so the reload after the unlink returns
        // Facebook alone.
        rpc.answer("loadUser", linked("facebook"));
        tap(personal, "Google");
        tap(personal, "Unlink");
        // The wait compares the whole list, so Google's email must be gone while Facebook's screen
        // name stays.
        assertTrue("Google to be unlinked", idleUntil(() -> texts(personal).equals(Arrays.asList("Facebook", "Asha R.", "Google"))));
        assertTrue(toasts().contains("Unlinked"));
    }

    /** The signed-in user as the server loads it, with the Google/Facebook accounts linked to it. */
    private static PB_User$LoadUserResp linked(String... platforms) {
        PB_User$LoadUserResp user = new PB_User$LoadUserResp();
        user.userInfo = new Model_User$UserInfo();
        user.userInfo.nickName = "Asha Rao";
        user.userInfo.email = "asha@example.com";
        user.userInfo.thirdBindList = new ArrayList<>();
        // Each named platform gets one bind with the same screen name; with no arguments the bind
        // list is empty but the email is still set.
        for (String platform : platforms) {
            Model_User$ThirdBind bind = new Model_User$ThirdBind();
            bind.platform = platform;
            bind.platformScreenName = "Asha R.";
            user.userInfo.thirdBindList.add(bind);
        }
        user.baseResp = RpcServer.ok();
        return user;
    }
}
