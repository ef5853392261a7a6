/*
 * Drives the question-and-answer screen against a stubbed RPC server. A class-level setup
 * registers canned answers for the user's question and answer queries, and each test opens the
 * screen and checks what it lists. The shared responses in questions and answers are the baseline.
 * Tests that register another response put the baseline back in a finally block, so the tests that
 * follow see the same data. The first test reaches the screen through launch, login and taps; the
 * other two build the activity directly.
 */
package com.fenrozo.business.ugc.me;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.RpcServer.ok;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.launch;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static com.fenrozo.business.account.login.page.LoginScreens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import account.session.AccountStore;
import app.homework.solve.RpcServer;
import app.ugc.qa.PageType;
import app.ugc.qa.QaTabFragment;
import com.fenrozo.business.account.login.page.LoginScreens;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcAnswer;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestion;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionContent;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryMyAnswerResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryMyQuestionResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J02: from the Me tab, a logged-in user's questions and answers are listed from the server; a question opens its
 * page, one that failed review does not.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionAndAnswerActivityTest {

    /**
     * Builds a question thread whose question has the given id and state, a fixed timestamp, an
     * image address that embeds the id, and answerCount answers. The count is what the list shows,
     * so thread(11, 40, 2) is found by the text "2 Answers".
     */
    private static Model_SSUGC$UgcQuestionThread thread(long id, int state, int answerCount) {
        Model_SSUGC$UgcQuestionThread thread = new Model_SSUGC$UgcQuestionThread();
        thread.question = new Model_SSUGC$UgcQuestion();
        thread.question.id = id;
        thread.question.state = state;
        thread.question.timestamp = 1_700_000_000L;
        thread.question.content = new Model_SSUGC$UgcQuestionContent();
        thread.question.content.image = "https://img.example/q" + id + ".jpg";
        // nCopies repeats one answer object answerCount times, and the ArrayList wrapper makes the
        // list changeable; the answers carry no fields here.
        thread.answers = new ArrayList<>(Collections.nCopies(answerCount, new Model_SSUGC$UgcAnswer()));
        return thread;
    }

    /**
     * Set once for the whole class: the stub server and the baseline responses that tests restore
     * after overriding them.
     */
    private static RpcServer rpc;
    private static PB_SSUGC$QueryMyQuestionResp questions;
    private static PB_SSUGC$QueryMyAnswerResp answers;

    /**
     * Starts the server through the login screens' helper and registers two baselines. The
     * question list holds one thread answered twice and one unanswered thread that failed review;
     * the answer list holds one thread with one answer.
     */
    @BeforeClass
    public static void backend() {
        rpc = LoginScreens.start();
        questions = new PB_SSUGC$QueryMyQuestionResp();
        // The second question failed review (state 30).
        questions.questionThreads = Arrays.asList(thread(11, 40, 2), thread(12, 30, 0));
        questions.total = 2;
        questions.baseResp = ok();
        rpc.answer("queryMyQuestion", questions);
        answers = new PB_SSUGC$QueryMyAnswerResp();
        answers.questionThreads = Arrays.asList(thread(21, 40, 1));
        answers.total = 1;
        answers.baseResp = ok();
        rpc.answer("queryMyAnswer", answers);
    }

    @Test
    public void myQuestionsAndAnswersAreListed() {
        Application application = RuntimeEnvironment.getApplication();
        AccountStore.INSTANCE.setLoginSteps(100);
        Activity main = launch();
        logIn("9876543210");
        tap(main, "Me");
        tap(main, "Questions & answers");
        // next returns the screen started by the previous tap, which must be the
        // question-and-answer activity.
        QuestionAndAnswerActivity qa = next(QuestionAndAnswerActivity.class);
        // Waits for the question list to arrive from the stub. Thread 11 shows as "2 Answers" and
        // the thread that failed review shows as "0 Answers".
        assertTrue("my questions", idleUntil(() -> find(qa, "2 Answers") != null));
        assertTrue(texts(qa).toString(), texts(qa).contains("0 Answers"));

        // Tapping the thread that failed review starts nothing, so the next started activity is
        // null. Tapping thread 11 opens the web page, whose url ends with ?questionId=11.
        tap(qa, "0 Answers");
        assertNull(shadowOf(application).getNextStartedActivity());
        tap(qa, "2 Answers");
        Intent page = shadowOf(application).getNextStartedActivity();
        assertEquals("com.fenrozo.business.web.page.WebViewPageActivity", page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("?questionId=11"));

        // Switching to the Answers tab loads the answer list, whose single thread shows "My
        // answer".
        tap(qa, "Answers");
        assertTrue("my answers", idleUntil(() -> find(qa, "My answer") != null));
    }

    @Test
    public void noQuestionsShowsTheEmptyTextUntilQuestionsCome() {
        // Overrides the question response with an empty list so that the screen shows its empty
        // text.
        PB_SSUGC$QueryMyQuestionResp none = new PB_SSUGC$QueryMyQuestionResp();
        none.questionThreads = new ArrayList<>();
        none.baseResp = ok();
        rpc.answer("queryMyQuestion", none);
        try {
            QuestionAndAnswerActivity qa = Robolectric.buildActivity(QuestionAndAnswerActivity.class).setup().visible().get();
            assertTrue(texts(qa).toString(), idleUntil(() -> find(qa, "You have not asked any questions yet") != null));
            // Registering the baseline again changes nothing on screen until the question tab
            // loads again, and the loop below triggers that load.
            rpc.answer("queryMyQuestion", questions);
            for (Fragment tab : qa.getSupportFragmentManager().findFragmentByTag("question_answer_fragment").getChildFragmentManager().getFragments()) {
                // Only the tab whose pageType is QUESTION reloads; the answers tab is left alone.
                if (((QaTabFragment) tab).pageType == PageType.QUESTION) {
                    ((QaTabFragment) tab).viewModel.loadThreads(true);
                }
            }
            assertTrue("my questions", idleUntil(() -> find(qa, "2 Answers") != null));
            // Once questions arrive, the empty text must be gone.
            assertNull(texts(qa).toString(), find(qa, "You have not asked any questions yet"));
        } finally {
            // Restores the baseline even when an assertion fails, so later tests still see two
            // questions.
            rpc.answer("queryMyQuestion", questions);
        }
    }

    @Test
    public void anAnswerToAQuestionWithoutContentIsListed() {
        PB_SSUGC$QueryMyAnswerResp mine = new PB_SSUGC$QueryMyAnswerResp();
        // The question of this thread has no content object, so the answers list must still render
        // a row when the content is null.
        Model_SSUGC$UgcQuestionThread bare = thread(22, 40, 1);
        bare.question.content = null;
        mine.questionThreads = Arrays.asList(bare);
        mine.baseResp = ok();
        rpc.answer("queryMyAnswer", mine);
        try {
            QuestionAndAnswerActivity qa = Robolectric.buildActivity(QuestionAndAnswerActivity.class).setup().visible().get();
            tap(qa, "Answers");
            assertTrue(texts(qa).toString(), idleUntil(() -> find(qa, "My answer") != null));
        } finally {
            // Puts the baseline answer response back for the tests that follow.
            rpc.answer("queryMyAnswer", answers);
        }
    }
}
