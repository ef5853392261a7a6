/*
 * Follows a teacher by invitation code on a Robolectric page backed by a scripted RPC server. The
 * test registers an accepted answer, opens the page by route, then types codes of five and six
 * characters to check that Confirm is enabled only at six. The first tap is answered with a
 * response whose result is left unset, and it must show the failure toast while the page stays
 * open. The accepted answer is then registered again and the main looper advanced past the tap
 * guard. A second tap must send the typed code, show Verified and finish the page.
 */
package com.fenrozo.business.account.userinfo.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;

import java.util.concurrent.TimeUnit;

import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeResp;

import f.b.o.r.e;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * B16: following a teacher by invitation code. Confirm stays disabled until the code has its six characters; the
 * code goes to the server; a refused code is told and leaves the page open, an accepted one is told and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeInvitationCodeVerifyActivityTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    @Test
    public void sixCharacterCodeFollowsTheTeacher() {
        Application application = RuntimeEnvironment.getApplication();
        PB_Activity_In$FollowTeacherByInviteCodeResp resp = new PB_Activity_In$FollowTeacherByInviteCodeResp();
        resp.baseResp = RpcServer.ok();
        // result true marks the code as accepted; the refused answer below leaves result at its
        // default.
        resp.result = true;
        rpc.answer("followTeacherByInviteCode", resp);
        e.a(application, "//tutor/subscribe_invitation").c();
        SubscribeInvitationCodeVerifyActivity page = Screen.next(SubscribeInvitationCodeVerifyActivity.class);
        Button confirm = page.findViewById(R.id.db);

        assertFalse(confirm.isEnabled());
        Screen.type(page, R.id.ht, "AB12C");
        // Five characters are one short of the six that enable Confirm.
        assertFalse(confirm.isEnabled());
        Screen.type(page, R.id.ht, "AB12CD");
        assertTrue(confirm.isEnabled());
        PB_Activity_In$FollowTeacherByInviteCodeResp refused = new PB_Activity_In$FollowTeacherByInviteCodeResp();
        refused.baseResp = RpcServer.ok();
        // Registered just before the first tap so that tap gets the refused answer; the accepted
        // resp is registered again only after it.
        rpc.answer("followTeacherByInviteCode", refused);
        Screen.tap(page, "Confirm");
        assertTrue(rpc.awaitCall("followTeacherByInviteCode"));
        assertTrue(RpcServer.idleUntil(() -> Screen.toasts().contains("Verification failed. Please try again.")));
        assertFalse(page.isFinishing());

        rpc.answer("followTeacherByInviteCode", resp);
        // Cleared so the awaitCall and the request check below see only the second tap's request.
        rpc.calls.clear();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the button's double-tap guard
        Screen.tap(page, "Confirm");

        assertTrue(rpc.awaitCall("followTeacherByInviteCode"));
        assertEquals("AB12CD", rpc.request("followTeacherByInviteCode", PB_Activity_In$FollowTeacherByInviteCodeReq.class).inviteCode);
        assertTrue(RpcServer.idleUntil(() -> Screen.toasts().contains("Verified")));
        assertTrue(page.isFinishing());
    }
}
