/*
 * Walks a chapter quiz from its first attempt through the result page, a redo of only the wrong
 * questions, and a retest, all against a local RPC backend. start builds each screen from the last
 * intent the app started, checking its class first, so screens must be taken in the app's own
 * order. Helpers build choice questions as JSON models and server marks keyed by item id;
 * answerAndSubmit and submit tap options, then both Submit buttons. A rework reply without results
 * keeps the attempt open until a good reply is sent.
 */
package com.fenrozo.business.practice.quiz.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.practice.model.ChapterInfo;
import app.router.RouteBuilder;
import com.fenrozo.business.practice.quiz.testing.QuizTestingActivity;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfo;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeItem;
import com.welsato.h.practice.proto.PB_Practice$CorrectPracticeResp;
import com.welsato.h.practice.proto.PB_Practice$CorrectWrongReworkPracticeReq;
import com.welsato.h.practice.proto.PB_Practice$CorrectWrongReworkPracticeResp;
import com.welsato.h.practice.proto.PB_Practice$GenPracticeResp;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * H05: from a chapter quiz's result, "Redo wrong questions" opens a new attempt with only the wrong questions, whose
 * answers go to the rework correction; "Retest" starts the chapter's quiz again.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizResultActivityTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    @Test
    public void wrongQuestionsAreRedoneAndTheChapterRetested() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        PB_Practice$GenPracticeResp generated = new PB_Practice$GenPracticeResp();
        generated.practiceId = 77L;
        generated.practice = new Model_Practice$Practice();
        generated.practice.id = 77L;
        generated.practice.grade = 10;
        // Item ids 1 to 3; in each question the first option is keyed A and the second B.
        generated.practice.items = Arrays.asList(question(1, "2 + 2 = ?", "4", "5"),
                question(2, "Capital of Italy?", "Rome", "Milan"), question(3, "We breathe in?", "Argon", "Oxygen"));
        rpc.answer("genPractice", generated);
        PB_Practice$CorrectPracticeResp marked = new PB_Practice$CorrectPracticeResp();
        // Only item 1 is right, so one of three gives the 33% checked on the result page.
        marked.results = marks(true, false, false);
        rpc.answer("correctPractice", marked);

        // The chapter's quiz, as a chapter row opens it: the second and third answers are wrong.
        RouteBuilder quiz = RouteBuilder.createHolder(application, "//practice/online");
        // The fourth argument, 31, is the chapter id checked again after Retest.
        quiz.intent.putExtra("key_chapter_info", new ChapterInfo(1, 10, 104, 31, 5L, 0, 0, 96));
        quiz.open();
        QuizTestingActivity first = start(QuizTestingActivity.class);
        answerAndSubmit(first, "4", "Milan", "Argon");
        // Waits for the correction call before building the result screen, which is started after
        // it.
        assertTrue(rpc.awaitCall("correctPractice"));
        View result = start(QuizResultActivity.class).getWindow().getDecorView();
        assertTrue(Screen.texts(result).contains("33% correct"));

        Screen.tap(result, "Redo wrong questions");
        // peek leaves the intent in the list, so start can still take it next.
        Intent redo = shadowOf(application).peekNextStartedActivity();
        // The redo carries practice 77 from the genPractice reply.
        assertEquals(77L, redo.getLongExtra("key_test_wrong_practice_id", 0L));
        QuizTestingActivity rework = start(QuizTestingActivity.class);
        View screen = rework.getWindow().getDecorView();
        // "/2" shows an attempt of two questions, items 2 and 3; item 1 was right and is left out.
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("/2", "Capital of Italy?", "We breathe in?")));
        assertFalse(Screen.texts(screen).contains("2 + 2 = ?"));

        // A correction without results is refused: the attempt stays open to be sent again.
        rpc.answer("correctWrongReworkPractice", new PB_Practice$CorrectWrongReworkPracticeResp());
        // Rome and Oxygen are key A of item 2 and key B of item 3, as the request checks below.
        answerAndSubmit(rework, "Rome", "Oxygen");
        assertTrue(RpcServer.idleUntil(() -> toasted("Network unavailable. Please check your connection.")));
        assertFalse(rework.isFinishing());
        PB_Practice$CorrectWrongReworkPracticeResp remarked = new PB_Practice$CorrectWrongReworkPracticeResp();
        remarked.results = marks(true, true, true);
        rpc.answer("correctWrongReworkPractice", remarked);
        // Only Submit is tapped this time; the options chosen earlier are still selected.
        submit(rework);
        // The result is not asserted here; the recorded request and the next result screen show
        // the attempt finished.
        RpcServer.idleUntil(rework::isFinishing);
        PB_Practice$CorrectWrongReworkPracticeReq sent =
                rpc.request("correctWrongReworkPractice", PB_Practice$CorrectWrongReworkPracticeReq.class);
        assertEquals(77L, sent.practiceId);
        assertEquals("A", sent.answerMap.get(2L).answerInfoList.get(0).text);
        assertEquals("B", sent.answerMap.get(3L).answerInfoList.get(0).text);
        View again = start(QuizResultActivity.class).getWindow().getDecorView();
        assertTrue(Screen.texts(again).contains("100% correct"));

        Screen.tap(again, "Retest");
        // Retest passes a ChapterInfo with the same chapter id, 31.
        assertEquals(31, shadowOf(application).peekNextStartedActivity().<ChapterInfo>getParcelableExtra("key_chapter_info").chapterId);
        start(QuizTestingActivity.class);
        // The new attempt generates a second practice, so genPractice has been called twice in
        // all.
        assertTrue(RpcServer.idleUntil(() -> Collections.frequency(rpc.calls, "genPractice") == 2));
    }

    /** Starts the activity the app opened last, as the system does. */
    private static <T extends Activity> T start(Class<T> type) {
        // Fails if the last started activity is of another class; two seconds of idling let the
        // new screen's requests and delayed work run.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** Taps one option a question, each once the screen has moved on to it, then Submit. */
    private static void answerAndSubmit(QuizTestingActivity quiz, String... options) {
        // Waits until the first option shows, meaning the questions have loaded; a second of
        // idling after each tap lets the screen move to the next question.
        RpcServer.idleUntil(() -> Screen.texts(quiz.getWindow().getDecorView()).contains(options[0]));
        for (String option : options) {
            Screen.tap(quiz.getWindow().getDecorView(), option);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        submit(quiz);
    }

    private static void submit(QuizTestingActivity quiz) {
        Screen.tap(quiz.getWindow().getDecorView(), "Submit");
        shadowOf(Looper.getMainLooper()).idle();
        // The second Submit is in the confirmation dialog that the first tap opens.
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Submit");
    }

    /** A one-answer choice question of item id whose options are keyed A, B, ...; the server marks it. */
    private static Model_Practice$PracticeItem question(long id, String text, String... options) {
        // question(2, "Capital of Italy?", "Rome", "Milan") gives keys A=Rome and B=Milan and
        // answer_id 20, with no answer_res, so only the server decides correctness.
        StringBuilder json = new StringBuilder("{\"content\":\"" + text + "\",\"options\":[{\"option_id\":1,\"option_values\":[");
        for (int i = 0; i < options.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"key\":\"").append((char) ('A' + i)).append("\",\"value\":\"").append(options[i]).append("\"}");
        }
        json.append("]}],\"answers\":[{\"answer_id\":").append(id * 10).append(",\"answer_type\":1,\"option_id\":1}]}");
        Model_Practice$PracticeItem item = new Model_Practice$PracticeItem();
        item.id = id;
        item.itemType = 1;
        item.structQuestionModel = json.toString();
        return item;
    }

    /** The server's marks of items 1, 2, 3 (answer ids 10, 20, 30). */
    private static Map<Long, Model_Practice$CorrectInfoPack> marks(boolean... right) {
        // right[i] marks item i+1 with answer id (i+1)*10, matching question's answer ids;
        // marks(true, false, false) marks item 1 right and items 2 and 3 wrong.
        Map<Long, Model_Practice$CorrectInfoPack> marks = new HashMap<>();
        for (int i = 0; i < right.length; i++) {
            Model_Practice$CorrectInfo info = new Model_Practice$CorrectInfo();
            info.answerId = (i + 1) * 10L;
            info.correct = right[i];
            Model_Practice$CorrectInfoPack pack = new Model_Practice$CorrectInfoPack();
            pack.correctInfoList = Collections.singletonList(info);
            marks.put(i + 1L, pack);
        }
        return marks;
    }

    /** Whether a toast that reads text was shown. */
    private static boolean toasted(String text) {
        // Toasts without a view are skipped; the rest are matched on any text inside their view.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(toast -> toast.getView() != null && Screen.texts(toast.getView()).contains(text));
    }
}
