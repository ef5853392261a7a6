/*
 * Exercises the timed mock-test screen against a local RPC backend. One test opens it through the
 * router as the exam list would, answers the three mock questions and submits twice. The first
 * reply has no results and keeps the screen open; the second carries results, finishes the screen
 * and opens the result page. The other test checks the quit confirmation on a bare activity with
 * no replies primed. Both tests share one server started for the class.
 */
package com.fenrozo.business.practice.mocktest.testing;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.homework.dialog.ConfirmDialog;
import account.session.AccountStore;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.router.RouteBuilder;

import com.fenrozo.business.practice.PracticeQuestions;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserSubmitMockExamReq;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserSubmitMockExamResp;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserTakeMockExamInfo;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserTakeMockExamResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A timed mock test: its questions answered option by option and submitted, the result page opened; its quit question
 * closes when the user chooses to keep going.
 */
@RunWith(RobolectricTestRunner.class)
public class MockTestingActivityTest {
    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        rpc = RpcServer.start();
    }

    @Test
    public void mockTestIsAnsweredAndSubmitted() {
        Application application = RuntimeEnvironment.getApplication();
        AccountStore.INSTANCE.setLoginSteps(100);
        PB_Mock_Exam$UserTakeMockExamResp taken = new PB_Mock_Exam$UserTakeMockExamResp();
        taken.examRecordId = 501L;
        taken.examInfo = new PB_Mock_Exam$UserTakeMockExamInfo();
        taken.examInfo.duration = 1800;
        taken.examInfo.items = PracticeQuestions.mockItems();
        taken.baseResp = RpcServer.ok();
        rpc.answer("userTakeMockExam", taken);
        PB_Mock_Exam$UserSubmitMockExamResp marked = new PB_Mock_Exam$UserSubmitMockExamResp();
        marked.baseResp = RpcServer.ok();
        rpc.answer("userSubmitMockExam", marked); // no results yet: the submit fails

        // As the mock-test list opens an exam.
        RouteBuilder route = RouteBuilder.createHolder(application, "//practice/mock_test");
        route.intent.putExtra("exam_id", 40L);
        route.intent.putExtra("next_id", 41L);
        // next_id 41 reaches the result URL as nextId=41, as the last assertion shows.
        route.intent.putExtra("is_next", 1);
        // open returns true once the route resolves; the activity is then built from the intent it
        // started.
        assertTrue(route.open());
        MockTestingActivity testing = Robolectric.buildActivity(MockTestingActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().visible().get();
        View screen = testing.getWindow().getDecorView();
        PracticeQuestions.answerThree(screen);
        tap(screen, "Submit");
        // Submit is tapped once on the question screen and once through the activity itself,
        // before the outcome is checked.
        tap(testing, "Submit");
        // A reply without results shows the R.string.a_m toast and leaves the screen open, so it
        // can be submitted again.
        assertTrue(idleUntil(() -> ShadowToast.showedToast(testing.getString(R.string.a_m))));
        assertFalse(testing.isFinishing());

        // Results are added to the reply object already primed rather than priming a new one, and
        // the next submit then finishes the screen.
        marked.results = PracticeQuestions.marks();
        tap(screen, "Submit");
        tap(testing, "Submit");
        assertTrue(idleUntil(testing::isFinishing));

        PB_Mock_Exam$UserSubmitMockExamReq sent = rpc.request("userSubmitMockExam", PB_Mock_Exam$UserSubmitMockExamReq.class);
        // The record id 501 comes from the userTakeMockExam reply, and the exam id 40 comes from
        // the route's intent.
        assertEquals(501L, sent.examRecordId);
        assertEquals(40L, sent.examId);
        assertEquals("B", sent.answerMap.get(1L).answerInfoList.get(0).text);
        assertEquals("B", sent.answerMap.get(2L).answerInfoList.get(0).text);
        assertEquals("C", sent.answerMap.get(3L).answerInfoList.get(0).text);
        Intent result = shadowOf(application).getNextStartedActivity();
        // The URL is passed as the failure message, so a mismatch shows the actual URL.
        assertTrue(result.getStringExtra("url"), result.getStringExtra("url").contains("mock_test/result?examRecordId=501&examId=40&nextId=41"));
    }

    @Test
    public void keepGoingClosesTheQuitQuestion() {
        MockTestingActivity activity = Robolectric.buildActivity(MockTestingActivity.class).setup().get();
        // Called directly on an activity with no loaded exam; the looper is idled so the dialog is
        // added before it is looked up.
        activity.showQuitDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog dialog = Screen.page(activity, ConfirmDialog.class);
        assertNotNull(dialog);

        tap(activity, activity.getString(R.string.sm));

        // Tapping the R.string.sm button must remove the dialog from its activity.
        assertFalse(dialog.isAdded());
    }
}
