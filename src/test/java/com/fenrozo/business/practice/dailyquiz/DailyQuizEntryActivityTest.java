/*
 * Drives the daily quiz from the Learn tab's card through a stubbed RPC backend. openEntry binds
 * the card, taps View all and builds the entry page with two listed days, and each test starts
 * from there. One test opens a day's quiz, answers and submits it, then checks the request sent,
 * the result page and the entry row's new score. The other opens the history page, checks that
 * only the daily history call was made, and opens a one-question past quiz as a result page.
 * Replies are queued on the shared server by method name before the page that calls them is built.
 */
package com.fenrozo.business.practice.dailyquiz;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.homework.solve.RpcServer;
import app.learn.maintab.conceptvideo.DailyQuizHolder;

import com.fenrozo.business.learn.maintab.viewitem.DailyQuizModuleViewItem;
import com.fenrozo.business.main.MainActivity;
import com.fenrozo.business.practice.PracticeQuestions;
import com.fenrozo.business.practice.history.PracticeHistoryActivity;
import com.fenrozo.business.practice.quiz.result.QuizResultActivity;
import com.fenrozo.business.practice.quiz.testing.QuizTestingActivity;
import com.welsato.h.learning_in.proto.PB_Learning_In$ContentModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$DailyQuizModule;
import com.welsato.h.model_practice.proto.Model_Practice$DailyQuizItem;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeItemCorrects;
import com.welsato.h.practice.proto.PB_Practice$CorrectDailyQuizReq;
import com.welsato.h.practice.proto.PB_Practice$CorrectDailyQuizResp;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizHistoryDetailResp;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizHistoryResp;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizListReq;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizListResp;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizResp;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The daily quiz, opened from the Learn tab's daily-quiz card: its list of days, a day's quiz answered and submitted,
 * and the history of past daily quizzes.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyQuizEntryActivityTest {
    /**
     * Started once for the class and shared by both tests, which queue replies on it by method
     * name.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        rpc = RpcServer.start();
    }

    @Test
    public void dayQuizIsAnsweredAndSubmitted() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        DailyQuizEntryActivity entry = openEntry(application);
        tap(entry.getWindow().getDecorView(), "Quiz of 14 Dec");
        Intent quiz = shadowOf(application).getNextStartedActivity();
        assertEquals(QuizTestingActivity.class.getName(), quiz.getComponent().getClassName());
        // 901 is the id of the tapped day, the first row openEntry lists. The quiz page receives
        // it under key_daily_quiz_id, and 0 would mean the extra is missing.
        assertEquals(901L, quiz.getLongExtra("key_daily_quiz_id", 0L));

        PB_Practice$GetDailyQuizResp loaded = new PB_Practice$GetDailyQuizResp();
        loaded.practice = PracticeQuestions.threeQuestions(88L);
        loaded.baseResp = RpcServer.ok();
        // Both replies are queued before the quiz page is built. The practice loaded here has id
        // 88, and the marks make items 1 and 3 right and item 2 wrong.
        rpc.answer("loadDailyQuiz", loaded);
        PB_Practice$CorrectDailyQuizResp marked = new PB_Practice$CorrectDailyQuizResp();
        marked.results = PracticeQuestions.marks();
        marked.baseResp = RpcServer.ok();
        rpc.answer("correctDailyQuiz", marked);
        QuizTestingActivity testing = Robolectric.buildActivity(QuizTestingActivity.class, quiz).setup().visible().get();
        // Answers B, B and C, so only the second is wrong, matching the queued marks.
        PracticeQuestions.answerThree(testing.getWindow().getDecorView());
        tap(testing.getWindow().getDecorView(), "Submit");
        // The page is expected to finish only after a second Submit, which is found through the
        // activity rather than the page's view tree.
        tap(testing, "Submit");
        assertTrue(idleUntil(testing::isFinishing));

        PB_Practice$CorrectDailyQuizReq sent = rpc.request("correctDailyQuiz", PB_Practice$CorrectDailyQuizReq.class);
        // The practice id comes from the loaded reply (88), not from the day id 901 carried in the
        // intent.
        assertEquals(88L, sent.practiceId);
        // Item 2 was answered Milan, the option keyed B, so B is sent even though the right option
        // is A.
        assertEquals("B", sent.answerMap.get(2L).answerInfoList.get(0).text);
        QuizResultActivity result = Robolectric.buildActivity(QuizResultActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().visible().get();
        // The marks give 2 of 3 right. 2/3 is about 66.7 and the page must show 66%, so the ratio
        // is cut, not rounded. A count of exactly 1 also rules out the text showing twice.
        assertEquals(1, Collections.frequency(texts(result.getWindow().getDecorView()), "66% correct"));
        assertEquals(1, Collections.frequency(texts(result.getWindow().getDecorView()), "Retake quiz"));
        // The day's row takes the new score.
        assertTrue(idleUntil(() -> find(entry.getWindow().getDecorView(), "66% correct") != null));
    }

    @Test
    public void historyListsPastDailyQuizzes() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        DailyQuizEntryActivity entry = openEntry(application);
        PB_Practice$GetDailyQuizHistoryResp history = new PB_Practice$GetDailyQuizHistoryResp();
        history.history = Arrays.asList(PracticeQuestions.threeQuestions(88L), PracticeQuestions.threeQuestions(87L));
        // The second past quiz keeps only its first item, so the history rows read 3 questions and
        // 1 questions.
        history.history.get(1).items = history.history.get(1).items.subList(0, 1);
        history.baseResp = RpcServer.ok();
        rpc.answer("dailyQuizHistory", history);

        tap(entry.getWindow().getDecorView(), "History");
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals(PracticeHistoryActivity.class.getName(), opened.getComponent().getClassName());
        PracticeHistoryActivity page = Robolectric.buildActivity(PracticeHistoryActivity.class, opened).setup().visible().get();
        assertTrue(idleUntil(() -> find(page.getWindow().getDecorView(), "3 questions") != null));
        // One daily history call and no practice subject call show that the history page, opened
        // from the daily quiz, loads only the daily history.
        assertEquals(1, Collections.frequency(rpc.calls, "dailyQuizHistory"));
        assertEquals(0, Collections.frequency(rpc.calls, "getPracticeHistorySubject"));

        // The one-question quiz of the 13th, answered right, opens as a daily quiz result.
        PB_Practice$GetDailyQuizHistoryDetailResp detail = new PB_Practice$GetDailyQuizHistoryDetailResp();
        detail.history = history.history.get(1);
        // Only item 1 gets marks, the first entry of marks() (answer 10, right). So the
        // one-question quiz scores 1 of 1, which shows as 100% below.
        detail.history.items.get(0).corrects = new Model_Practice$PracticeItemCorrects();
        detail.history.items.get(0).corrects.correct = PracticeQuestions.marks().get(1L);
        detail.baseResp = RpcServer.ok();
        rpc.answer("getDailyQuizHistoryDetail", detail);
        // Rows are labelled by item count, so this taps quiz 87, the one cut down above.
        tap(page.getWindow().getDecorView(), "1 questions");
        assertTrue(idleUntil(() -> Collections.frequency(rpc.calls, "getDailyQuizHistoryDetail") == 1));
        // The result page starts only after the detail reply is used, so the test waits for a
        // started activity before taking it.
        assertTrue(idleUntil(() -> shadowOf(application).peekNextStartedActivity() != null));
        Intent result = shadowOf(application).getNextStartedActivity();
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        // A result opened from the daily history is expected to carry start type 3; 0 would mean
        // the extra is missing.
        assertEquals(3, result.getIntExtra("key_start_type", 0));
        QuizResultActivity resultPage = Robolectric.buildActivity(QuizResultActivity.class, result).setup().visible().get();
        assertEquals(1, Collections.frequency(texts(resultPage.getWindow().getDecorView()), "100% correct"));
    }

    /** Opens the daily quiz page from the Learn tab's card ("View all"), with two days listed. */
    private static DailyQuizEntryActivity openEntry(Application application) {
        PB_Practice$GetDailyQuizListResp days = new PB_Practice$GetDailyQuizListResp();
        // Day 901 is listed first with ratio -1, and day 900 second with 100.
        // dayQuizIsAnsweredAndSubmitted later expects a 66% score to appear on this page.
        days.dailyQuizzes = Arrays.asList(day(901L, "Quiz of 14 Dec", -1), day(900L, "Quiz of 13 Dec", 100));
        days.baseResp = RpcServer.ok();
        rpc.answer("dailyQuizList", days);
        // Created but not started; it only gives the inflater a context.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        PB_Learning_In$ContentModule module = new PB_Learning_In$ContentModule();
        module.moduleType = 4;
        module.dailyQuiz = new PB_Learning_In$DailyQuizModule();
        module.dailyQuiz.dailyQuizId = 901L;
        module.dailyQuiz.date = 1765670400L;
        // The layout resource passed to inflate comes from the view item's presenter creator, and
        // the card is inflated without a parent.
        View card = LayoutInflater.from(main).inflate(DailyQuizModuleViewItem.PRESENTER_CREATOR.getCount(), null);
        // The grade 10 given here is what the entry page must send in its dailyQuizList request
        // below.
        new DailyQuizHolder(card).onBindItem(new DailyQuizModuleViewItem(module, 10));
        tap(card, "View all");
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals(DailyQuizEntryActivity.class.getName(), opened.getComponent().getClassName());
        DailyQuizEntryActivity entry = Robolectric.buildActivity(DailyQuizEntryActivity.class, opened).setup().visible().get();
        // Waiting for the second day's row ensures the list reply has been used before its request
        // is read.
        assertTrue(idleUntil(() -> find(entry.getWindow().getDecorView(), "Quiz of 13 Dec") != null));
        assertEquals(10, rpc.request("dailyQuizList", PB_Practice$GetDailyQuizListReq.class).grade);
        return entry;
    }

    /**
     * Every day is grade 10; ratio goes into correctRatio unchanged.
     */
    private static Model_Practice$DailyQuizItem day(long id, String name, int ratio) {
        Model_Practice$DailyQuizItem item = new Model_Practice$DailyQuizItem();
        item.dailyQuizId = id;
        item.name = name;
        item.grade = 10;
        item.correctRatio = ratio;
        return item;
    }
}
