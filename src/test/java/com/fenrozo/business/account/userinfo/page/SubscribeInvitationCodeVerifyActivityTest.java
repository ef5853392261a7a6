package com.fenrozo.business.account.userinfo.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.net.http.adapter.ProtoAdapters;
import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeResp;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.o.r.e;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * B16: following a teacher by invitation code. Confirm stays disabled until the code has its six characters; the
 * code goes to the server and an accepted code closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeInvitationCodeVerifyActivityTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    @Test
    public void sixCharacterCodeFollowsTheTeacher() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        PB_Activity_In$FollowTeacherByInviteCodeResp resp = new PB_Activity_In$FollowTeacherByInviteCodeResp();
        resp.baseResp = new PB_Base$BaseResp();
        resp.baseResp.error = new PB_Base$BaseError();
        resp.result = true;
        rpc.answer("followTeacherByInviteCode", resp);
        e.a(application, "//tutor/subscribe_invitation").c();
        Intent started = shadowOf(application).getNextStartedActivity();
        SubscribeInvitationCodeVerifyActivity page =
                Robolectric.buildActivity(SubscribeInvitationCodeVerifyActivity.class, started).setup().visible().get();
        EditText code = page.findViewById(R.id.ht);
        Button confirm = page.findViewById(R.id.db);

        assertFalse(confirm.isEnabled());
        code.setText("AB12C");
        assertFalse(confirm.isEnabled());
        code.setText("AB12CD");
        assertTrue(confirm.isEnabled());
        Screen.tap(page.getWindow().getDecorView(), "Confirm");

        assertTrue(rpc.awaitCall("followTeacherByInviteCode"));
        byte[] body = rpc.bodies.get(rpc.calls.indexOf("followTeacherByInviteCode"));
        PB_Activity_In$FollowTeacherByInviteCodeReq sent = (PB_Activity_In$FollowTeacherByInviteCodeReq)
                ProtoAdapters.getAdapter(null, PB_Activity_In$FollowTeacherByInviteCodeReq.class).decode(body);
        assertEquals("AB12CD", sent.inviteCode);
        assertTrue(page.isFinishing());
    }
}
