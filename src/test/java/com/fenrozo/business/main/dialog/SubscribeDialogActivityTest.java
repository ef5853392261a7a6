/*
 * Tests the teacher follow sheet that SubscribeDialogActivity shows for a shared link. The sheet
 * reads teacher_id and invite_code from the intent data and loads the teacher from the canned
 * getTeacherInfo answer. Its follow request must carry the link's invite code. All tests share one
 * RpcServer started by LoginScreens, so the login calls are answered too. The account store is
 * static, so it is cleared before each test. Each test uses its own invite code, so the recorded
 * follow request can be matched to the link that test opened.
 */
package com.fenrozo.business.main.dialog;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.RpcServer.ok;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static app.homework.solve.Screen.top;
import static app.homework.solve.Screen.type;
import static app.homework.solve.Screen.toasts;
import static com.fenrozo.business.account.login.page.LoginScreens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import account.session.AccountStore;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import com.fenrozo.business.account.login.page.LoginActivity;
import com.fenrozo.business.account.login.page.LoginScreens;
import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeResp;
import com.welsato.h.activity_in.proto.PB_Activity_In$GetTeacherInfoResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * B17: a logged-in user opens a teacher's shared link: the sheet shows the teacher and its Follow
 * button, and a tap follows the teacher by the invite code, with no login asked; a logged-out user who closes the
 * sheet is asked to follow, and Follow logs in, then follows.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeDialogActivityTest {

    /**
     * Started once for the class and shared by both tests; the canned answers below stay in place
     * for each test.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void backend() {
        rpc = LoginScreens.start();
        // Only the nickname is filled in, and the tests find the loaded sheet by that text.
        PB_Activity_In$GetTeacherInfoResp teacher = new PB_Activity_In$GetTeacherInfoResp();
        teacher.baseResp = ok();
        teacher.teacherInfo = new Model_User$UserInfo();
        teacher.teacherInfo.nickName = "Mr. Verma";
        rpc.answer("getTeacherInfo", teacher);
        // A bare ok base response is enough for the sheet to treat the follow as done and show its
        // toast.
        PB_Activity_In$FollowTeacherByInviteCodeResp followed = new PB_Activity_In$FollowTeacherByInviteCodeResp();
        followed.baseResp = ok();
        rpc.answer("followTeacherByInviteCode", followed);
    }

    @Before
    public void loggedOut() {
        // Runs before each test, so loggedInUserFollowsTeacher must log in itself and the other
        // test starts without a session.
        AccountStore.INSTANCE.clear(); // the store is kept in a static: the other test may have logged in
    }

    @Test
    public void loggedInUserFollowsTeacher() {
        Application application = RuntimeEnvironment.getApplication();
        logIn("9876543210");
        // The invite_code query parameter is the value the follow request must echo, checked below
        // as INV42.
        Intent link = new Intent(application, SubscribeDialogActivity.class)
                .setData(Uri.parse("https://z.main-host.example/teacher?teacher_id=t7&invite_code=INV42"));
        SubscribeDialogActivity sheet = Robolectric.buildActivity(SubscribeDialogActivity.class, link).setup().get();
        // The teacher info arrives through the server, so the looper is idled until the nickname
        // is on screen before Follow is tapped.
        assertTrue("the teacher", idleUntil(() -> find(sheet, "Mr. Verma") != null));

        tap(sheet, "Follow");
        assertTrue("the follow", idleUntil(() -> toasts().contains("Verified")));
        assertEquals("INV42", rpc.request("followTeacherByInviteCode", PB_Activity_In$FollowTeacherByInviteCodeReq.class).inviteCode);
        assertTrue(sheet.isFinishing());
        // No activity was started, which shows that a logged-in user's follow never goes through
        // the login screen.
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void loggedOutUserClosingTheSheetIsAskedToFollowAndLogsIn() {
        Application application = RuntimeEnvironment.getApplication();
        Intent link = new Intent(application, SubscribeDialogActivity.class)
                .setData(Uri.parse("https://z.main-host.example/teacher?teacher_id=t8&invite_code=INV77"));
        SubscribeDialogActivity sheet = Robolectric.buildActivity(SubscribeDialogActivity.class, link).setup().get();
        assertTrue("the teacher", idleUntil(() -> find(sheet, "Mr. Verma") != null));

        // Taps a view in the sheet's topmost window; for a logged-out user this brings up the
        // follow question instead of closing.
        tap(top(sheet).findViewById(R.id.a3c));
        assertTrue(texts(sheet).toString(), texts(sheet).contains("Follow this teacher before you go?"));
        tap(sheet, "Follow");
        // Follow by a logged-out user starts LoginActivity, and the rest of the test fills in its
        // phone and code screens.
        LoginActivity login = next(LoginActivity.class);
        type(login, LoginScreens.PHONE, "9876543210");
        tap(login, "Get code");
        assertTrue("the code screen", idleUntil(() -> find(login, "Verify") != null));
        type(login, LoginScreens.CODE, "4821");
        // The sheet finishes only after the login completes and the deferred follow succeeds, so
        // waiting on it covers both steps.
        assertTrue("the follow", idleUntil(sheet::isFinishing));
        // INV77 differs from the other test's code, so this check can't pass on a request left
        // over from that test.
        assertEquals("INV77", rpc.request("followTeacherByInviteCode", PB_Activity_In$FollowTeacherByInviteCodeReq.class).inviteCode);
    }
}
