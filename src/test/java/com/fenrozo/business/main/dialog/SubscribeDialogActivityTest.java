package com.fenrozo.business.main.dialog;

import static com.fenrozo.business.account.login.page.LoginScreens.answers;
import static com.fenrozo.business.account.login.page.LoginScreens.find;
import static com.fenrozo.business.account.login.page.LoginScreens.logIn;
import static com.fenrozo.business.account.login.page.LoginScreens.ok;
import static com.fenrozo.business.account.login.page.LoginScreens.request;
import static com.fenrozo.business.account.login.page.LoginScreens.tap;
import static com.fenrozo.business.account.login.page.LoginScreens.toasts;
import static com.fenrozo.business.account.login.page.LoginScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.fenrozo.business.account.login.page.LoginScreens;
import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeResp;
import com.welsato.h.activity_in.proto.PB_Activity_In$GetTeacherInfoResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * B17: a logged-in user opens a teacher's shared link: the sheet shows the teacher and its Follow
 * button, and a tap follows the teacher by the invite code, with no login asked.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeDialogActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        LoginScreens.start();
        PB_Activity_In$GetTeacherInfoResp teacher = new PB_Activity_In$GetTeacherInfoResp();
        teacher.baseResp = ok();
        teacher.teacherInfo = new Model_User$UserInfo();
        teacher.teacherInfo.nickName = "Mr. Verma";
        answers.put("getTeacherInfo", teacher);
        PB_Activity_In$FollowTeacherByInviteCodeResp followed = new PB_Activity_In$FollowTeacherByInviteCodeResp();
        followed.baseResp = ok();
        answers.put("followTeacherByInviteCode", followed);
    }

    @Test
    public void loggedInUserFollowsTeacher() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        logIn("9876543210");
        Intent link = new Intent(application, SubscribeDialogActivity.class)
                .setData(Uri.parse("https://z.main-host.example/teacher?teacher_id=t7&invite_code=INV42"));
        SubscribeDialogActivity sheet = Robolectric.buildActivity(SubscribeDialogActivity.class, link).setup().get();
        waitFor("the teacher", () -> find(sheet, "Mr. Verma") != null);

        tap(sheet, "Follow");
        waitFor("the follow", () -> toasts().contains("Verified"));
        assertEquals("INV42", request("followTeacherByInviteCode", PB_Activity_In$FollowTeacherByInviteCodeReq.class).inviteCode);
        assertTrue(sheet.isFinishing());
        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
