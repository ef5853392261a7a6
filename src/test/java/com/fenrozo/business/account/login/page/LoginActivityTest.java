/*
 * Walks a first launch through onboarding to the main screen, then checks that a login-gated
 * bookmark sends a logged-out user to the phone login and is carried out once the login ends. The
 * static backend records each call name, which the test reads to see that the bookmark request
 * reached the server and with which item id. Clearing those records between the two bookmarks lets
 * the second check see only the second request, and the last check shows the second bookmark
 * started no new screen.
 */
package com.fenrozo.business.account.login.page;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.launch;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.type;
import static com.fenrozo.business.account.login.page.LoginScreens.CODE;
import static com.fenrozo.business.account.login.page.LoginScreens.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import account.session.AccountStore;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.item.data.SolutionDetail;
import app.service.registry.ServiceRegistry;
import app.solution.SolutionDetailParams;
import app.solution.route.SolutionRouter;
import com.fenrozo.business.main.MainActivity;
import com.welsato.h.bookmark.proto.PB_Bookmark$AddItemBookmarkReq;
import com.fenrozo.business.solution.view.SolutionDetailActivity;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * B01: a new user, from the launcher, picks board, class and language and reaches the main screen;
 * bookmarking a solution asks to log in, and after the phone number and the one-time code the
 * bookmark goes through, the Me tab shows the user, and the next bookmark needs no second login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Set in backend before the test runs; holds the recorded call names and requests the
     * assertions read.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void backend() {
        rpc = LoginScreens.start();
    }

    @Test
    public void newUserLogsInWithPhoneAndCode() {
        Application application = RuntimeEnvironment.getApplication();
        launch();
        LoginActivity onboarding = next(LoginActivity.class);
        tap(onboarding, "CBSE");
        tap(onboarding, "Class 10");
        tap(onboarding, "English");
        MainActivity main = next(MainActivity.class);

        bookmark(77L);
        LoginActivity login = next(LoginActivity.class);
        // Nine digits keep the code button disabled; only the full ten-digit number enables it.
        type(login, PHONE, "987654321");
        assertFalse(find(login, "Get code").isEnabled());
        type(login, PHONE, "9876543210");
        tap(login, "Get code");
        assertTrue("the code screen", idleUntil(() -> find(login, "Verify") != null));
        type(login, CODE, "4821");
        assertTrue("the login to finish", idleUntil(login::isFinishing));
        assertTrue("the bookmark of the first solution", idleUntil(() -> rpc.calls.contains("addItemBookmark")));
        // The bookmark was asked for before logging in, so item 77 in the request shows the
        // pending action resumed afterwards.
        assertEquals(77L, rpc.request("addItemBookmark", PB_Bookmark$AddItemBookmarkReq.class).items.get(0).itemId);

        assertTrue(ServiceRegistry.getService(ILoginService.class).isLogin(application));
        // The stored mobile carries the country prefix: typed 9876543210 becomes +919876543210.
        assertEquals("+919876543210", AccountStore.INSTANCE.getMobile());
        tap(main, "Me");
        assertTrue("the Me tab to show the user", idleUntil(() -> find(main, "Asha Rao") != null));

        rpc.calls.clear();
        bookmark(78L);
        assertTrue("the bookmark of the second solution", idleUntil(() -> rpc.calls.contains("addItemBookmark")));
        assertEquals(78L, rpc.request("addItemBookmark", PB_Bookmark$AddItemBookmarkReq.class).items.get(0).itemId);
        // Null here shows the second bookmark, made while logged in, started no login screen.
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    /** Opens the solution as a search result does and taps its bookmark icon. */
    private static void bookmark(long itemId) {
        SolutionDetail detail = new SolutionDetail();
        detail.itemId = itemId;
        // The params mirror a search result: the source slot is "search", every other object slot
        // is null and the final number is 0; only the item id varies.
        SolutionRouter.openSolution(RuntimeEnvironment.getApplication(), new SolutionDetailParams(detail, null, null, null,
                null, null, null, null, null, "search", null, null, null, null, 0));
        SolutionDetailActivity solution = next(SolutionDetailActivity.class);
        tap(solution.findViewById(R.id.nb));
    }
}
