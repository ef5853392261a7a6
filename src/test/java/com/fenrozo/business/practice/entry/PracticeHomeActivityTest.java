/*
 * Drives the practice home from the Learn tab's chapter-quiz card against a stubbed RPC backend.
 * learnTabCard binds the card for grade 10. openChapterQuiz queues the subject and book replies,
 * taps View all, builds the home and taps the Motion chapter, leaving the started quiz intent
 * queued. Tests build the quiz page from that intent to check layout, feedback, answering, submit,
 * result and review, or to quit and check the reason dialog the home shows when the quiz result
 * comes back. Others check the toolbar icons and bookmarks, and a failed book load that offers
 * Retry. Replies are queued by method name before the screen that calls them is built.
 */
package com.fenrozo.business.practice.entry;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import account.session.AccountStore;
import app.bookmark.tab.BookmarkTabFragment;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.learn.maintab.conceptvideo.ChapterQuizModuleHolder;

import androidx.fragment.app.Fragment;

import com.fenrozo.business.bookmark.activity.BookmarkActivity;
import com.fenrozo.business.main.MainActivity;
import com.fenrozo.business.learn.maintab.viewitem.ChapterQuizModuleViewItem;
import com.fenrozo.business.practice.PracticeQuestions;
import com.fenrozo.business.practice.history.PracticeHistoryActivity;
import com.fenrozo.business.practice.quiz.explanation.QuizExplanationActivity;
import com.fenrozo.business.practice.quiz.mark.MarkedPracticeExplanationActivity;
import com.fenrozo.business.practice.quiz.result.QuizResultActivity;
import com.fenrozo.business.practice.quiz.testing.QuizTestingActivity;
import com.welsato.h.bookmark.proto.PB_Bookmark$BookmarkContent;
import com.welsato.h.bookmark.proto.PB_Bookmark$BookmarkSubjectContent;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookMarkItemSubjectsReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookMarkItemSubjectsResp;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookmarkItemReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookmarkItemResp;
import com.welsato.h.feedback.proto.PB_Feedback$ItemFeedBackReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$ChapterQuizModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$ContentModule;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_item.proto.Model_Item$ItemBundler;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeChapter;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeSubjectTree;
import com.welsato.h.practice.proto.PB_Practice$CorrectPracticeReq;
import com.welsato.h.practice.proto.PB_Practice$CorrectPracticeResp;
import com.welsato.h.practice.proto.PB_Practice$GenPracticeResp;
import com.welsato.h.practice.proto.PB_Practice$GetPracticeBookResp;
import com.welsato.h.practice.proto.PB_Practice$GetQuizQuitReasonListResp;
import com.welsato.h.practice.proto.PB_Practice$GetQuizSubjectsByGradeResp;
import com.welsato.h.practice.proto.PB_Practice$QuizQuitReason;
import com.welsato.h.practice.proto.PB_Practice$SubmitQuizQuitFeedbackReq;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The practice home, opened from the Learn tab's chapter-quiz card: subject tabs and chapter rows; a chapter starts
 * its quiz, which is answered option by option and submitted; quitting a quiz asks for a reason. H10: the bookmark
 * icon opens the bookmarked practice questions, one of which opens on its own; the history icon opens the history.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeHomeActivityTest {
    /**
     * Started once for the class and shared by every test; openChapterQuiz and the other helpers
     * queue their replies on it.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        rpc = RpcServer.start();
    }

    @Test
    public void chapterQuizIsAnsweredSubmittedAndExplained() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Takes the intent that openChapterQuiz only peeked at.
        Intent quiz = shadowOf(openChapterQuiz(application)).getNextStartedActivityForResult().intent;
        PB_Practice$CorrectPracticeResp marked = new PB_Practice$CorrectPracticeResp();
        marked.results = PracticeQuestions.marks();
        marked.baseResp = RpcServer.ok();
        // Queued before the quiz page is built, so submit gets these marks: items 1 and 3 right,
        // item 2 wrong.
        rpc.answer("correctPractice", marked);
        QuizTestingActivity testing = Robolectric.buildActivity(QuizTestingActivity.class, quiz).setup().visible().get();
        View screen = testing.getWindow().getDecorView();
        // The options stand one under another, below the question.
        assertTrue(idleUntil(() -> find(screen, "5") != null));
        // Waiting for 5, the last option of the first question, lets all rows lay out before
        // screen positions are compared.
        assertTrue(top(find(screen, "2 + 2 = ?")) < top(find(screen, "3")));
        assertTrue(top(find(screen, "3")) < top(find(screen, "4")) && top(find(screen, "4")) < top(find(screen, "5")));
        // Reported before any answer, so the feedback concerns the first question, item 1.
        tap(screen, "Report");
        // The reason row is found through the activity, not the page's view tree.
        tap(testing, "Tell us what went wrong");
        assertTrue(idleUntil(() -> rpc.calls.contains("itemFeedBack")));
        assertEquals(1L, rpc.request("itemFeedBack", PB_Feedback$ItemFeedBackReq.class).itemId);
        PracticeQuestions.answerThree(screen);
        // The explanation panel shows the last question's answer and, under it, its explanation.
        tap(screen, "Explanation");
        // The search is bounded by R.id.x1. It runs after the third answer, whose right option is
        // C.
        TextView panelText = find(screen.findViewById(R.id.x1), "Think it through");
        // A width above 0 shows the hint was laid out, not just present, and C must sit above it.
        assertTrue(panelText.getWidth() > 0 && top(find(screen.findViewById(R.id.x1), "C")) < top(panelText));
        tap(screen, "Submit");
        tap(testing, "Submit");
        assertTrue(idleUntil(testing::isFinishing));

        // Each answer is sent as its option key: 4 is B, Milan is B and Oxygen is C. 77 is the
        // practice id from the genPractice reply queued in openChapterQuiz.
        PB_Practice$CorrectPracticeReq sent = rpc.request("correctPractice", PB_Practice$CorrectPracticeReq.class);
        assertEquals(77L, sent.practiceId);
        assertEquals("B", sent.answerMap.get(1L).answerInfoList.get(0).text);
        assertEquals("B", sent.answerMap.get(2L).answerInfoList.get(0).text);
        assertEquals("C", sent.answerMap.get(3L).answerInfoList.get(0).text);

        Intent result = shadowOf(application).getNextStartedActivity();
        QuizResultActivity resultPage = Robolectric.buildActivity(QuizResultActivity.class, result).setup().visible().get();
        View resultScreen = resultPage.getWindow().getDecorView();
        // 2 of 3 right shows as 66%, cut rather than rounded up.
        assertEquals(1, Collections.frequency(texts(resultScreen), "66% correct"));
        tap(resultScreen, "2");
        // The label 2 leads to index 1, so question indexes start at 0.
        assertEquals(1, shadowOf(application).getNextStartedActivity().getIntExtra("switch_question_index", 0));
        tap(resultScreen, "Review answers");
        Intent explanation = shadowOf(application).getNextStartedActivity();
        QuizExplanationActivity explained = Robolectric.buildActivity(QuizExplanationActivity.class, explanation).setup().visible().get();
        // The review page must show the hint text of the questions it explains.
        assertTrue(idleUntil(() -> find(explained.getWindow().getDecorView(), "Think it through") != null));
    }

    @Test
    public void quittingAQuizAsksForAReason() throws Exception {
        // Queued before openChapterQuiz queues its own replies, so the reasons are ready whenever
        // the home asks for them.
        rpc.answer("getQuizQuitReasonList", quitReasons());
        PracticeHomeActivity home = openChapterQuiz(RuntimeEnvironment.getApplication());
        Intent quiz = shadowOf(home).getNextStartedActivityForResult().intent;
        QuizTestingActivity testing = Robolectric.buildActivity(QuizTestingActivity.class, quiz).setup().visible().get();
        // One option is chosen before back is pressed, so the quit happens mid-quiz.
        tap(testing.getWindow().getDecorView(), "4");
        testing.onBackPressed();
        // Idling runs the posted work from the back press before Quit is looked up through the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        tap(testing, "Quit");
        assertTrue(testing.isFinishing());

        // Robolectric does not hand a finished activity's result back to its caller on its own.
        // Here the quiz's result code and intent are passed to the home by hand, as if the quiz
        // had returned.
        shadowOf(home).receiveResult(quiz, shadowOf(testing).getResultCode(), shadowOf(testing).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = Screen.top(home);
        View confirm = find(dialog, "Confirm");
        // Confirm stays disabled until a reason is picked.
        assertFalse(confirm.isEnabled());
        tap(dialog, "Too hard");
        assertTrue(confirm.isEnabled());
        tap(dialog, "Confirm");
        assertTrue(idleUntil(() -> Collections.frequency(rpc.calls, "submitQuizQuitFeedback") == 1));
        PB_Practice$SubmitQuizQuitFeedbackReq sent = rpc.request("submitQuizQuitFeedback", PB_Practice$SubmitQuizQuitFeedbackReq.class);
        assertEquals(77L, sent.practiceId);
        // Too hard has id 2 in quitReasons, so the request carries that single id.
        assertEquals(Collections.singletonList(2), sent.reasonId);
    }

    @Test
    public void bookmarkIconOpensTheBookmarkedPracticeQuestions() {
        Application application = RuntimeEnvironment.getApplication();
        rpc.answer("getQuizSubjectsByGrade", subjects());
        rpc.answer("getPracticeBook", practiceBook());
        // Login steps, login flag and session key are set on the shared account store before the
        // bookmark screen is opened.
        AccountStore.INSTANCE.setLoginSteps(100);
        AccountStore.INSTANCE.setLogin(true);
        AccountStore.INSTANCE.setSessionKey("session");
        PB_Bookmark$GetBookMarkItemSubjectsResp subjects = new PB_Bookmark$GetBookMarkItemSubjectsResp();
        subjects.subjects = Arrays.asList(new PB_Bookmark$BookmarkSubjectContent(), new PB_Bookmark$BookmarkSubjectContent());
        // The same two ids appear in subjects(); 104 is also the subject of book().
        subjects.subjects.get(0).id = 104L;
        subjects.subjects.get(1).id = 102L;
        subjects.baseResp = RpcServer.ok();
        rpc.answer("getBookMarkItemSubjects", subjects);
        PB_Bookmark$GetBookmarkItemResp page = new PB_Bookmark$GetBookmarkItemResp();
        page.items = Arrays.asList(bookmarked(41L, "Capital of Italy?"), bookmarked(42L, "Speed of light?"));
        page.baseResp = RpcServer.ok();
        rpc.answer("getItemWithShiftedSteps", page);
        tap(learnTabCard(), "View all");
        PracticeHomeActivity home = Screen.next(PracticeHomeActivity.class);
        // Forces is the second chapter row, so seeing it means the book reply has been used.
        assertTrue(idleUntil(() -> find(home.getWindow().getDecorView(), "Forces") != null));

        View toolbar = home.findViewById(R.id.a5k);
        // Both icons must show before either is tapped; yp is expected to open the history and yq
        // the bookmarks.
        assertTrue(toolbar.findViewById(R.id.yp).isShown() && toolbar.findViewById(R.id.yq).isShown());
        tap(toolbar.findViewById(R.id.yp));
        Screen.next(PracticeHistoryActivity.class);
        tap(toolbar.findViewById(R.id.yq));
        BookmarkActivity bookmarks = Screen.next(BookmarkActivity.class);
        // The bookmark screen must ask for subjects with scene 5, the same value as the tab type
        // looked for below. anyMatch accepts that request among any others.
        assertTrue(idleUntil(() -> rpc.requests("getBookMarkItemSubjects", PB_Bookmark$GetBookMarkItemSubjectsReq.class)
                .stream().anyMatch(sent -> sent.scene == 5)));
        View practiceTab = null;
        // The tabs are child fragments of the fragment tagged fragment; the one whose tab type
        // argument is 5 is kept.
        for (Fragment tab : bookmarks.getSupportFragmentManager().findFragmentByTag("fragment").getChildFragmentManager().getFragments()) {
            if (tab instanceof BookmarkTabFragment && tab.getArguments().getInt("bookmark_bundle_tab_type") == 5) {
                practiceTab = tab.getView();
            }
        }
        // practiceTab is assigned in the loop, so it is not effectively final and cannot be used
        // in the lambdas below; shown is the final copy.
        View shown = practiceTab;
        assertTrue(idleUntil(() -> find(shown, "Speed of light?") != null));
        // On failure the message lists every text on the tab. The Physics label checked here is
        // tapped below, where the request must name subject 104.
        assertTrue(texts(shown).toString(), texts(shown).contains("Physics"));
        tap(shown, "Capital of Italy?");

        Intent question = shadowOf(application).getNextStartedActivity();
        assertEquals(MarkedPracticeExplanationActivity.class.getName(), question.getComponent().getClassName());
        // 41 is the id given to the bookmarked item titled Capital of Italy?.
        assertEquals(41L, question.getLongExtra("practice_item_id", 0L));
        tap(shown, "Physics");
        // Waits for the reload after the Physics tab is tapped. Its request must name subject 104
        // and the same scene 5.
        assertTrue(idleUntil(() -> rpc.request("getItemWithShiftedSteps", PB_Bookmark$GetBookmarkItemReq.class).subjectId == 104));
        assertEquals(5, rpc.request("getItemWithShiftedSteps", PB_Bookmark$GetBookmarkItemReq.class).scene);
    }

    @Test
    public void aChapterListThatFailsToLoadOffersARetry() {
        rpc.answer("getQuizSubjectsByGrade", subjects());
        PB_Practice$GetPracticeBookResp failed = new PB_Practice$GetPracticeBookResp();
        failed.baseResp = RpcServer.ok();
        // Error code 1 replaces the ok default, so the home is expected to offer Retry instead of
        // chapters.
        failed.baseResp.error.code = 1;
        rpc.answer("getPracticeBook", failed);
        AccountStore.INSTANCE.setLoginSteps(100);
        tap(learnTabCard(), "View all");
        PracticeHomeActivity home = Screen.next(PracticeHomeActivity.class);
        // On failure the message lists the screen's texts, showing what appeared instead of Retry.
        assertTrue(texts(home.getWindow().getDecorView()).toString(),
                idleUntil(() -> find(home.getWindow().getDecorView(), "Retry") != null));
    }

    /**
     * The id is set on both the bookmark entry and its item. The bundler content is the question
     * text the tests find and tap.
     */
    private static PB_Bookmark$BookmarkContent bookmarked(long id, String question) {
        PB_Bookmark$BookmarkContent content = new PB_Bookmark$BookmarkContent();
        content.itemType = 1;
        content.itemId = id;
        content.item = new Model_Item$Item();
        content.item.itemId = id;
        content.item.bundler = new Model_Item$ItemBundler();
        content.item.bundler.content = question;
        return content;
    }

    /**
     * getLocationOnScreen fills x then y, so index 1 is the view's top edge in screen pixels.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Three reasons with ids 1 to 3; quittingAQuizAsksForAReason picks id 2.
     */
    static PB_Practice$GetQuizQuitReasonListResp quitReasons() {
        PB_Practice$GetQuizQuitReasonListResp resp = new PB_Practice$GetQuizQuitReasonListResp();
        resp.reasons = Arrays.asList(reason(1, "No time"), reason(2, "Too hard"), reason(3, "Wrong chapter"));
        resp.baseResp = RpcServer.ok();
        return resp;
    }

    static PB_Practice$QuizQuitReason reason(int id, String text) {
        PB_Practice$QuizQuitReason reason = new PB_Practice$QuizQuitReason();
        reason.reasonId = id;
        reason.reasonDesc = text;
        return reason;
    }

    /** Opens the practice home from the Learn tab's card and taps a chapter, which starts its quiz. */
    private static PracticeHomeActivity openChapterQuiz(Application application) {
        rpc.answer("getQuizSubjectsByGrade", subjects());
        rpc.answer("getPracticeBook", practiceBook());
        AccountStore.INSTANCE.setLoginSteps(100);
        tap(learnTabCard(), "View all");
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals(PracticeHomeActivity.class.getName(), opened.getComponent().getClassName());
        // The card was bound for grade 10, which the home receives as quiz_grade_id; 0 would mean
        // the extra is missing.
        assertEquals(10, opened.getIntExtra("quiz_grade_id", 0));

        PracticeHomeActivity home = Robolectric.buildActivity(PracticeHomeActivity.class, opened).setup().visible().get();
        // Waiting for Forces, the second chapter, shows the book reply has filled the list before
        // Motion is tapped.
        assertTrue(idleUntil(() -> find(home.getWindow().getDecorView(), "Forces") != null));
        tap(home.getWindow().getDecorView(), "Motion");
        // peek leaves the intent queued, so callers can take it with
        // getNextStartedActivityForResult.
        Intent quiz = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(QuizTestingActivity.class.getName(), quiz.getComponent().getClassName());

        PB_Practice$GenPracticeResp generated = new PB_Practice$GenPracticeResp();
        generated.practiceId = 77L;
        generated.practice = PracticeQuestions.threeQuestions(77L);
        generated.baseResp = RpcServer.ok();
        // Queued after the tap but before any caller builds the quiz page. The tests then expect
        // practice id 77 in what the page sends.
        rpc.answer("genPractice", generated);
        return home;
    }

    /** The Learn tab's chapter-quiz card for grade 10, as the tab's list binds it (not yet on a window). */
    static View learnTabCard() {
        // Created but not started; it only gives the inflater and the view item a context.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        PB_Learning_In$ContentModule module = new PB_Learning_In$ContentModule();
        module.moduleType = 2;
        module.chapterQuiz = new PB_Learning_In$ChapterQuizModule();
        module.chapterQuiz.practiceBooks = Collections.singletonList(book());
        View card = LayoutInflater.from(main).inflate(ChapterQuizModuleViewItem.PRESENTER_CREATOR.getCount(), null);
        // The 10 passed here is the grade the home later receives as quiz_grade_id.
        new ChapterQuizModuleHolder(card).onBindItem(new ChapterQuizModuleViewItem(10, module, main));
        return card;
    }

    static Model_Practice$PracticeBook book() {
        Model_Practice$PracticeBook book = new Model_Practice$PracticeBook();
        book.bookId = 5L;
        book.name = "Physics 10";
        book.subject = 104;
        book.grade = 10;
        book.board = 1;
        // Motion has ratio -1 and Forces 75. Tests tap Motion and treat Forces as the sign that
        // the list has loaded.
        book.chapters = Arrays.asList(chapter(31, "Motion", -1), chapter(32, "Forces", 75));
        return book;
    }

    static Model_Practice$PracticeChapter chapter(int id, String name, int ratio) {
        Model_Practice$PracticeChapter chapter = new Model_Practice$PracticeChapter();
        chapter.catalogId = id;
        chapter.name = name;
        chapter.correctRatio = ratio;
        return chapter;
    }

    static PB_Practice$GetQuizSubjectsByGradeResp subjects() {
        PB_Practice$GetQuizSubjectsByGradeResp resp = new PB_Practice$GetQuizSubjectsByGradeResp();
        // 999 is no subject the app knows: it gets no tab.
        resp.subjects = Arrays.asList(104, 999, 102);
        resp.baseResp = RpcServer.ok();
        return resp;
    }

    static PB_Practice$GetPracticeBookResp practiceBook() {
        PB_Practice$GetPracticeBookResp resp = new PB_Practice$GetPracticeBookResp();
        resp.book = book();
        resp.tree = new Model_Practice$PracticeSubjectTree();
        // Grade and board repeat those of book(), 10 and 1.
        resp.grade = 10;
        resp.board = 1;
        resp.baseResp = RpcServer.ok();
        return resp;
    }
}
