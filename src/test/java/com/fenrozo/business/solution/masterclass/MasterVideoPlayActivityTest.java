/*
 * Drives the master-class player end to end under Robolectric, with one RpcServer shared by both
 * tests. Each test registers the server answers it needs and then opens the player the way the
 * master-class card does, through the solution service's playMasterVideo. It takes the started
 * activity with Screen.next and reads texts from its decor view. The first test covers the related
 * list, switching to another class, the new player's controls and the share sheet. The second
 * walks the concept quiz through start, answers, submission and result, then checks the card's
 * marks back on the player.
 */
package com.fenrozo.business.solution.masterclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.service.registry.ServiceRegistry;
import com.fenrozo.business.practice.PracticeQuestions;
import com.fenrozo.business.practice.quiz.result.QuizResultActivity;
import com.fenrozo.business.practice.quiz.testing.QuizTestingActivity;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;
import com.welsato.h.learning_in.proto.PB_Learning_In$CorrectQuizCommReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$CorrectQuizCommResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterVideoDetailReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterVideoDetailResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeQuizModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;
import com.welsato.h.learning_in.proto.PB_Learning_In$StartQuizCommReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$StartQuizCommResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$VideoInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * F06: a master class opened from its card plays with its title under the chapter's name and lists the related
 * classes the server returns (not the one playing); tapping one plays it and asks for its own related classes; the
 * toolbar's share icon opens the share sheet.
 * H09: the class's concept quiz card starts a quiz on the concept; its marks come back to the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class MasterVideoPlayActivityTest {

    /**
     * One server for the whole class, started in startServer before any test runs; each test
     * registers its answers on it before opening the page.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        // BeforeClass runs once, ahead of both tests, so the server is up before any page that
        // calls it is opened.
        rpc = RpcServer.start();
    }

    /**
     * Every card lands in chapter 7 with the chapter title Light, so cards differ only by id and
     * title. The vid is "v" plus the id, so masterClass(3, ...) gets vid v3, the value the detail
     * request is checked against after Lenses is tapped.
     */
    private static PB_Learning_In$KnowledgeVideoCard masterClass(long id, String title) {
        PB_Learning_In$KnowledgeVideoCard card = new PB_Learning_In$KnowledgeVideoCard();
        card.id = id;
        card.chapterId = 7;
        card.chapterTitle = "Light";
        card.subject = 3;
        card.grade = 12;
        card.video = new PB_Learning_In$VideoInfo();
        card.video.vid = "v" + id;
        card.video.title = title;
        card.video.duration = 95;
        // The JSON model repeats the card's vid as video_id and lists a single 480p entry named
        // after the same id, with the same duration of 95 set above.
        card.video.videoModel = "{\"video_id\":\"v" + id + "\",\"video_duration\":95,\"video_list\":[{\"definition\":"
                + "\"480p\",\"vwidth\":640,\"vheight\":360,\"main_url\":\"http://127.0.0.1:9/v" + id + ".mp4\"}]}";
        return card;
    }

    /** How many views in view's tree have the id. */
    private static int count(View view, int id) {
        // Counts the view itself when its id matches, then recurses into children only for a
        // ViewGroup. The instanceof test sits in the loop condition, so a plain View ends the loop
        // before any cast. A match nested inside another match counts twice.
        int found = view.getId() == id ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += count(((ViewGroup) view).getChildAt(i), id);
        }
        return found;
    }

    @Test
    public void playsWithRelatedClasses() {
        Application application = RuntimeEnvironment.getApplication();
        PB_Learning_In$GetMasterVideoDetailResp detail = new PB_Learning_In$GetMasterVideoDetailResp();
        detail.baseResp = RpcServer.ok();
        // The related list includes card 2, the one being played, so the test can tell whether the
        // page leaves the playing class out of its list.
        detail.cards = Arrays.asList(masterClass(1, "Reflection"), masterClass(2, "Refraction"), masterClass(3, "Lenses"));
        rpc.answer("getMasterVideoDetail", detail);
        // As the master-class card does when a class is tapped.
        ServiceRegistry.getService(ISolutionService.class).playMasterVideo(masterClass(2, "Refraction"));
        // The page is taken from whatever playMasterVideo started, so the intent built by the
        // service is what the page reads.
        MasterVideoPlayActivity page = Screen.next(MasterVideoPlayActivity.class);
        View root = page.getWindow().getDecorView();

        // Lenses is the last related card, so its appearance means the detail answer has arrived
        // and been drawn; on failure the message lists the texts that were seen.
        assertTrue(Screen.texts(root).toString(), RpcServer.idleUntil(() -> Screen.texts(root).contains("Lenses")));
        List<String> texts = Screen.texts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Light", "Recommended for you", "Reflection")));
        // Refraction must appear exactly once, as the playing class's title; a count of 2 would
        // mean the playing card was also kept as a related row.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Refraction"));

        // Baseline taken before the tap, so the next wait asks for exactly one more detail
        // request, however many were sent while the page opened.
        int asked = Collections.frequency(rpc.calls, "getMasterVideoDetail");
        Screen.tap(root, "Lenses");
        assertTrue(RpcServer.idleUntil(() -> Collections.frequency(rpc.calls, "getMasterVideoDetail") == asked + 1));
        // The recorded detail request carries v3, the vid of the tapped Lenses card, so the
        // related list is asked for again for the new class.
        assertEquals("v3", rpc.request("getMasterVideoDetail", PB_Learning_In$GetMasterVideoDetailReq.class).vid);
        TextView title = page.findViewById(R.id.a8s);
        // The view's text is a CharSequence that need not be a String, hence contentEquals; the
        // wait covers the title changing only after the new detail arrives.
        assertTrue(RpcServer.idleUntil(() -> "Lenses".contentEquals(title.getText())));
        // Refraction is back on screen, now as a related row, since Lenses is the class playing.
        assertTrue(Screen.texts(root).contains("Refraction"));
        // The new class's player shows one control panel: one top bar and one play button, not the old ones too.
        View player = page.findViewById(R.id.abw);
        assertEquals(1, count(player, R.id.s5));
        assertEquals(1, count(player, R.id.nr));

        // The yp view is looked up inside the a5k view. It must be shown and laid out with a
        // positive width before the tap is meaningful.
        View share = page.findViewById(R.id.a5k).findViewById(R.id.yp);
        assertTrue(share.isShown() && share.getWidth() > 0);
        Screen.tap(share);
        // The sheet must show its heading and at least the one channel the tests use.
        assertTrue(Screen.texts(page).toString(), Screen.texts(page).containsAll(Arrays.asList("Share to", "WhatsApp")));
    }

    @Test
    public void conceptQuizCardStartsAQuizAndShowsItsMarks() {
        PB_Learning_In$GetMasterVideoDetailResp detail = new PB_Learning_In$GetMasterVideoDetailResp();
        detail.baseResp = RpcServer.ok();
        detail.cards = Arrays.asList(masterClass(1, "Reflection"), masterClass(2, "Refraction"));
        detail.quiz = new PB_Learning_In$KnowledgeQuizModule();
        // Only pointId is set on the quiz module; 9 is the id the start request must carry later.
        detail.quiz.pointId = 9L;
        rpc.answer("getMasterVideoDetail", detail);
        PB_Learning_In$StartQuizCommResp started = new PB_Learning_In$StartQuizCommResp();
        // The practice is built with id 88, and the correction request is later checked for that
        // practiceId.
        started.practice = PracticeQuestions.threeQuestions(88L);
        started.baseResp = RpcServer.ok();
        rpc.answer("startQuizComm", started);
        PB_Learning_In$CorrectQuizCommResp marked = new PB_Learning_In$CorrectQuizCommResp();
        marked.results = PracticeQuestions.marks();
        marked.baseResp = RpcServer.ok();
        // Answers for the detail, start and correct calls are all registered before the page
        // opens, so each call the flow makes already has its reply in place.
        rpc.answer("correctQuizComm", marked);
        ServiceRegistry.getService(ISolutionService.class).playMasterVideo(masterClass(2, "Refraction"));
        MasterVideoPlayActivity page = Screen.next(MasterVideoPlayActivity.class);
        View root = page.getWindow().getDecorView();
        // Not practised yet is the card's text before any marks; waiting for it also waits for the
        // detail answer.
        assertTrue(RpcServer.idleUntil(() -> Screen.texts(root).contains("Not practised yet")));

        Screen.tap(root, "Start");
        QuizTestingActivity testing = Screen.next(QuizTestingActivity.class);
        View screen = testing.getWindow().getDecorView();
        PracticeQuestions.answerThree(screen);
        Screen.tap(screen, "Submit");
        // The second Submit is looked up through the activity rather than the decor view taken
        // before the first tap; the quiz page is expected to finish only after both taps.
        Screen.tap(testing, "Submit");
        // The request checks come after this wait, so both the start and correct calls have been
        // recorded by then.
        assertTrue(RpcServer.idleUntil(testing::isFinishing));
        assertEquals(9L, rpc.request("startQuizComm", PB_Learning_In$StartQuizCommReq.class).id);
        assertEquals(88L, rpc.request("correctQuizComm", PB_Learning_In$CorrectQuizCommReq.class).practiceId);
        QuizResultActivity result = Screen.next(QuizResultActivity.class);
        assertTrue(Screen.texts(result.getWindow().getDecorView()).contains("66% correct"));
        // Back on the player, the card changes to Practise again and shows the same 66% figure as
        // the result page, so the marks reached the card.
        assertTrue(RpcServer.idleUntil(() -> Screen.texts(root).containsAll(Arrays.asList("Practise again", "66% correct"))));
    }
}
