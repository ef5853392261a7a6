/*
 * Drives the mock-test explanation screen against a local RPC backend and follows the
 * similar-practice path it opens. The explanation starts similar testing for a result, and that
 * screen fetches and submits similar questions. Its result comes back to update the explanation's
 * panel, and a result page then opens the explanation of one similar question. Each step builds
 * the next activity from the intent the previous one started, so the steps must run in this order.
 * One backend is started for the class and shared by both tests, and each test primes its replies
 * before the screen that requests them.
 */
package com.fenrozo.business.practice.mocktest.explanation;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.homework.solve.RpcServer;

import android.content.Intent;
import android.view.View;

import com.fenrozo.business.practice.PracticeQuestions;
import com.fenrozo.business.practice.similar.explanation.SimilarExplanationActivity;
import com.fenrozo.business.practice.similar.result.SimilarResultActivity;
import com.fenrozo.business.practice.similar.testing.SimilarTestingActivity;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$PracticeSimilarInfo;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserLoadResultAndItemMockExamResp;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserRetakeMockExamItemSimilarItemReq;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserRetakeMockExamItemSimilarItemResp;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserRetakeMockExamSimilar;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserTakeMockExamInfo;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;

/**
 * A finished mock test's explanations: each question with its answer, and for a weak one the "practise similar"
 * panel, whose similar questions are answered, submitted and explained.
 */
@RunWith(RobolectricTestRunner.class)
public class MockExplanationActivityTest {
    /**
     * One server for the whole class, created before any test runs and used by both tests and by
     * openExplanation.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        rpc = RpcServer.start();
    }

    @Test
    public void similarQuestionsAreAnsweredSubmittedAndExplained() {
        MockExplanationActivity explanation = openExplanation();
        View screen = explanation.getWindow().getDecorView();
        // Each text appears exactly once: the weak point from the similar-items entry, and its
        // quiz item count of 3 shown as a question count.
        assertEquals(1, Collections.frequency(texts(screen), "Capitals"));
        assertEquals(1, Collections.frequency(texts(screen), "3 questions"));
        // The page scrolls, so the button under a long explanation can be reached.
        assertTrue(find(screen, "Practise similar questions").getHeight() > 0);
        tap(screen, "Practise similar questions");
        // The similar practice is started for a result, so its intent comes from the for-result
        // list; the test then builds that activity itself from the same intent.
        Intent similar = shadowOf(explanation).getNextStartedActivityForResult().intent;
        assertEquals(2, similar.getIntExtra("type", 0));
        // 501 is the practice_id that openExplanation put on the explanation's intent, passed on
        // as the record id.
        assertEquals(501L, similar.getLongExtra("exam_record_id", 0L));
        // The retake reply is primed only now, before the testing screen is built and fetches it.
        PB_Mock_Exam$UserRetakeMockExamItemSimilarItemResp retaken = new PB_Mock_Exam$UserRetakeMockExamItemSimilarItemResp();
        retaken.similarInfo = new PB_Mock_Exam$UserRetakeMockExamSimilar();
        retaken.similarInfo.items = PracticeQuestions.mockItems();
        retaken.baseResp = RpcServer.ok();
        rpc.answer("userRetakeMockExamItemSimilarItem", retaken);

        SimilarTestingActivity testing = Robolectric.buildActivity(SimilarTestingActivity.class, similar).setup().visible().get();
        // Picks an option for each of the three mock items; one of them, Milan, is wrong, which
        // gives the score checked below.
        PracticeQuestions.answerThree(testing.getWindow().getDecorView());
        tap(testing.getWindow().getDecorView(), "Submit");
        // idleUntil reports whether the condition came true, so this fails if submitting never
        // finishes the screen.
        assertTrue(idleUntil(testing::isFinishing));
        // Item id 2 is the key of the only entry in the similar-items map built in
        // openExplanation.
        assertEquals(2L, rpc.request("userRetakeMockExamItemSimilarItem", PB_Mock_Exam$UserRetakeMockExamItemSimilarItemReq.class).itemId);

        // The explanation's panel shows the score the similar practice sends back: "Milan" is not the capital.
        shadowOf(explanation).receiveResult(similar, shadowOf(testing).getResultCode(), shadowOf(testing).getResultIntent());
        // Two of three correct reads 66%, not 67%, so the percentage is cut off rather than
        // rounded.
        assertEquals(1, Collections.frequency(texts(screen), "66% correct"));
        assertEquals(1, Collections.frequency(texts(screen), "Practise again"));

        // The result page's intent is read from the application's started activities, after the
        // result was delivered.
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SimilarResultActivity resultPage = Robolectric.buildActivity(SimilarResultActivity.class, result).setup().visible().get();
        assertEquals(1, Collections.frequency(texts(resultPage.getWindow().getDecorView()), "66% correct"));
        // Tapping the label "2" opens an explanation with index 1, so labels start at 1 and
        // indices at 0.
        tap(resultPage.getWindow().getDecorView(), "2");
        Intent explained = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, explained.getIntExtra("index", 0));
        SimilarExplanationActivity page = Robolectric.buildActivity(SimilarExplanationActivity.class, explained).setup().visible().get();
        assertTrue(idleUntil(() -> find(page.getWindow().getDecorView(), "Capital of Italy?") != null));
    }

    @Test
    public void similarQuestionsThatFailToLoadOfferARetry() {
        // The first fetch gets HTTP 500, so the testing screen shows its failure state with a
        // Retry button.
        rpc.answer("userRetakeMockExamItemSimilarItem", new MockResponse().setResponseCode(500));
        // The intent is built by hand with type 2 and request_id 2 rather than coming from the
        // explanation screen.
        Intent similar = new Intent(RuntimeEnvironment.getApplication(), SimilarTestingActivity.class);
        similar.putExtra("type", 2);
        similar.putExtra("request_id", 2L);
        SimilarTestingActivity testing = Robolectric.buildActivity(SimilarTestingActivity.class, similar).setup().visible().get();
        View screen = testing.getWindow().getDecorView();
        // Waits until the failing call has been made, so the good reply primed next answers the
        // retry and not the first load.
        assertTrue(rpc.awaitCall("userRetakeMockExamItemSimilarItem"));
        PB_Mock_Exam$UserRetakeMockExamItemSimilarItemResp retaken = new PB_Mock_Exam$UserRetakeMockExamItemSimilarItemResp();
        retaken.similarInfo = new PB_Mock_Exam$UserRetakeMockExamSimilar();
        retaken.similarInfo.items = PracticeQuestions.mockItems();
        retaken.baseResp = RpcServer.ok();
        rpc.answer("userRetakeMockExamItemSimilarItem", retaken);
        tap(screen, "Retry");
        assertTrue(idleUntil(() -> find(screen, "Capital of Italy?") != null));
    }

    /** The explanations of record 501 of exam 40 at its second question, as the result page opens them. */
    private static MockExplanationActivity openExplanation() {
        // The exam holds the three mock items; only item 2 has a similar-practice entry, with weak
        // point Capitals and 3 quiz items.
        PB_Mock_Exam$UserLoadResultAndItemMockExamResp loaded = new PB_Mock_Exam$UserLoadResultAndItemMockExamResp();
        loaded.examInfo = new PB_Mock_Exam$UserTakeMockExamInfo();
        loaded.examInfo.items = PracticeQuestions.mockItems();
        PB_Mock_Exam$PracticeSimilarInfo weak = new PB_Mock_Exam$PracticeSimilarInfo();
        weak.weakPoints = Collections.singletonList("Capitals");
        weak.quizItemCount = 3;
        loaded.examInfo.similarItems = Collections.singletonMap(2L, weak);
        loaded.results = PracticeQuestions.marks();
        loaded.baseResp = RpcServer.ok();
        rpc.answer("userLoadResultAndItemMockExam", loaded);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MockExplanationActivity.class);
        intent.putExtra("exam_id", 40L);
        intent.putExtra("practice_id", 501L);
        // Index 1 is zero-based and selects the second question, which the wait below expects to
        // be the Italy question.
        intent.putExtra("index", 1);
        MockExplanationActivity explanation = Robolectric.buildActivity(MockExplanationActivity.class, intent).setup().visible().get();
        // Returns only once the loaded question is on screen, so callers can read the panel at
        // once.
        assertTrue(idleUntil(() -> find(explanation.getWindow().getDecorView(), "Capital of Italy?") != null));
        return explanation;
    }
}
