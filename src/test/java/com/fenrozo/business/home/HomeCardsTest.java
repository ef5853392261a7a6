/*
 * Drives the Home tab of the main screen under Robolectric, with each card's server data
 * registered by RPC method name on a local RpcServer. Each test first registers its answers, then
 * calls home, which marks the account logged in as class 12, launches the main screen, keeps it in
 * the main field and waits for a given text. Taps are then checked through the intents the
 * application recorded. The static rpc is started once for the class and shared by all tests, and
 * opened and started both read the one queue of started activities, which returns each entry only
 * once.
 */
package com.fenrozo.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import account.session.AccountStore;
import androidx.recyclerview.widget.RecyclerView;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.video.panel.VideoConfig;
import app.video.presenter.SaveVideoRecordTask;
import com.fenrozo.business.main.MainActivity;
import com.fenrozo.business.search.SearchActivity;
import com.fenrozo.business.solution.view.SolutionDetailActivity;
import com.fenrozo.common.uistandard.banner.AdsBanner;
import com.welsato.h.activity_in.proto.PB_Activity_In$GetHomeworkQaEntryResp;
import com.welsato.h.activity_in.proto.PB_Activity_In$ListResourceResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterClassesHomePageResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;
import com.welsato.h.learning_in.proto.PB_Learning_In$VideoInfo;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$HomeworkCard;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$Resource;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$ResourceMaterial;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$ResourceMeta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cards of the Home tab for a logged-in class-12 user, each filled from the server: G02 homework, G03 newcomer
 * countdown, G04 banners of the user's grade, G05 board exam, F07 master classes; a tap opens each card's page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    /**
     * Started once in startServer and shared by every test of the class; answers are registered on
     * it by RPC method name.
     */
    private static RpcServer rpc;
    /**
     * Set by home, so views are looked up on it only after home has run in the same test.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    /** Answers listResource with one resource of materials, each given as its JSON data. */
    private static void resource(String key, String... materials) {
        // Material ids are the key plus the list size before each add, so two materials under
        // "home_banner" get home_banner0 and home_banner1; each keeps its data string as given,
        // even when that string is not JSON.
        Model_Activity_In$Resource resource = new Model_Activity_In$Resource();
        resource.meta = new Model_Activity_In$ResourceMeta();
        resource.meta.key = key;
        resource.materialList = new ArrayList<>();
        for (String data : materials) {
            Model_Activity_In$ResourceMaterial material = new Model_Activity_In$ResourceMaterial();
            material.id = key + resource.materialList.size();
            material.resourceMetaKey = key;
            material.originalData = data;
            resource.materialList.add(material);
        }
        PB_Activity_In$ListResourceResp resp = new PB_Activity_In$ListResourceResp();
        resp.baseResp = RpcServer.ok();
        // The single resource is wrapped in a list with an ok base response before it is
        // registered under listResource.
        resp.resourceList = Arrays.asList(resource);
        rpc.answer("listResource", resp);
    }

    /** Opens the Home tab and waits until it shows text. */
    private View home(String text) {
        // Login and class are set before launch; the class value 12 is what the grade=12 query of
        // the task centre and master class links reflects.
        AccountStore.INSTANCE.setLoginSteps(100);
        AccountStore.INSTANCE.setUserClass(12);
        main = (MainActivity) Screen.launch();
        View root = main.getWindow().getDecorView();
        // The failure message is the list of texts on screen, so a timeout shows what was there
        // instead of the expected text.
        assertTrue(Screen.texts(root).toString(), RpcServer.idleUntil(() -> Screen.texts(root).contains(text)));
        return root;
    }

    /** The activity the last tap started. */
    private static Intent opened() {
        // Robolectric removes each started intent as it returns it and gives null once none is
        // left, so each call sees a tap's intent at most once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Model_Activity_In$HomeworkCard homework(String title) {
        Model_Activity_In$HomeworkCard card = new Model_Activity_In$HomeworkCard();
        card.title = title;
        card.subject = 2;
        card.teacherNickname = "Ms Rao";
        card.deadLine = 1_900_000_000L;
        return card;
    }

    @Test
    public void homeworkCardsAndViewAll() {
        PB_Activity_In$GetHomeworkQaEntryResp resp = new PB_Activity_In$GetHomeworkQaEntryResp();
        resp.baseResp = RpcServer.ok();
        resp.cards = Arrays.asList(homework("Algebra sheet"), homework("Essay on rivers"));
        resp.subscribed = true;
        resp.hasMore = true;
        rpc.answer("getHomeworkQaEntry", resp);
        View root = home("Algebra sheet");
        assertTrue(Screen.texts(root).contains("Ms Rao"));
        // The second homework card is checked only after the strip scrolls to position 1, and
        // idling the main looper lets the scroll and layout run before texts are read.
        RecyclerView strip = main.findViewById(R.id.zn);
        strip.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screen.texts(root).contains("Essay on rivers"));

        // The search for "View all" starts from the view found by id, not from the whole screen.
        Screen.tap(main.findViewById(R.id.lu), "View all");
        Intent page = opened();
        // The homework list page is expected by its full URL and by the source tag passed along
        // with it.
        assertEquals("https://x.homework.example/fe_page/student_home", page.getStringExtra("url"));
        assertEquals("homework_card_view_all", page.getStringExtra("clk_source_page"));
    }

    /** The classes of the activities started since the last call. */
    private static List<String> started() {
        List<String> started = new ArrayList<>();
        // Drains every intent queued since the last call, so an assert on the result sees only
        // activities started after that point.
        for (Intent intent; (intent = opened()) != null; ) {
            started.add(intent.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void searchBarAndResumeVideoBar() {
        // As a solution's video saves where it stopped.
        new SaveVideoRecordTask(0.5f, new VideoConfig(), "v9", 40_000L, 77L, "Why is the sky blue?", 80_000L, null).run();
        View root = home("Search");
        Screen.tap(root, "Search");
        assertTrue(started().contains(SearchActivity.class.getName()));

        Screen.tap(root, "Why is the sky blue?");
        // Polled with idleUntil, each poll draining the queue; the assert passes as soon as one
        // poll finds the solution screen.
        assertTrue(RpcServer.idleUntil(() -> started().contains(SolutionDetailActivity.class.getName())));
    }

    @Test
    public void refusedCardsStayHidden() {
        PB_Activity_In$GetHomeworkQaEntryResp homework = new PB_Activity_In$GetHomeworkQaEntryResp();
        homework.baseResp = RpcServer.ok();
        // Error code 1 on an otherwise ok base response turns the homework answer into a refused
        // one.
        homework.baseResp.error.code = 1;
        rpc.answer("getHomeworkQaEntry", homework);
        PB_Learning_In$GetMasterClassesHomePageResp classes = new PB_Learning_In$GetMasterClassesHomePageResp();
        // The master class answer shares the same base response object, so it carries the same
        // error code.
        classes.baseResp = homework.baseResp;
        rpc.answer("getMasterClassesHomePage", classes);
        home("Home");
        // Waiting for both calls means visibility is checked after both refused answers were
        // requested, not before the requests went out.
        assertTrue(rpc.awaitCall("getHomeworkQaEntry") && rpc.awaitCall("getMasterClassesHomePage"));

        // No empty card with only its View all.
        assertFalse(main.findViewById(R.id.lu).isShown());
        assertFalse(main.findViewById(R.id.z3).isShown());
    }

    @Test
    public void newcomerCountdownAndTaskCentre() {
        // 90061 seconds: one day, one hour, one minute and one second.
        resource("incentive_activity_banner",
                "{\"countdown\":\"90061\",\"main_title\":\"New here?\",\"sub_title\":\"Claim your gift\",\"index_status\":\"1\"}");
        View root = home("New here?");
        List<String> texts = Screen.texts(root);
        int unit = texts.indexOf("day");
        // 90061 splits as 86400 + 3600 + 60 + 1, so the text before "day" is the day count 01 and
        // the one after it is the hour count 01, each padded to two digits.
        assertEquals(texts.toString(), Arrays.asList("01", "day", "01"), texts.subList(unit - 1, unit + 2));
        // Days, hours, minutes and seconds read on one line.
        assertEquals(main.findViewById(R.id.g0).getTop(), main.findViewById(R.id.a0z).getTop());
        // The subtitle is expected with " >" appended to "Claim your gift".
        assertTrue(texts.contains("Claim your gift >"));

        Screen.tap(root, "Claim");
        // The grade=12 query matches the class that home sets.
        assertEquals("https://x.cyrerio.com/fe_page/cyrerio_task_center?grade=12", opened().getStringExtra("url"));
    }

    @Test
    public void bannersOfTheUsersGrade() {
        // A grade-9 banner and one whose data is not JSON are left out.
        resource("home_banner", "{\"grade\":12,\"image\":\"http://img/1.png\",\"link\":\"https://x.cyrerio.com/fe_page/olympiad\"}",
                "{\"grade\":9,\"image\":\"http://img/2.png\",\"link\":\"https://x.cyrerio.com/fe_page/grade9\"}",
                "not json", "{\"grade\":-1,\"image\":\"http://img/3.png\",\"link\":\"https://x.cyrerio.com/fe_page/all\"}");
        home("Home");
        AdsBanner banner = main.findViewById(R.id.c2);
        // Of the four materials only the grade-12 one and the grade -1 one remain, so the banner
        // shows two indicators.
        assertTrue(RpcServer.idleUntil(() -> banner.indicators.getChildCount() == 2));
        assertTrue(banner.isShown());

        // The first page is the grade-12 banner, the first material given, so its link is the one
        // opened.
        Screen.tap(banner.pager.getChildAt(0));
        assertEquals("https://x.cyrerio.com/fe_page/olympiad", opened().getStringExtra("url"));
    }

    @Test
    public void boardExamCardForClass12() {
        resource("board_exam_banner", "{\"board_exam_name\":\"CBSE 2027\",\"main_head\":\"Mock tests\","
                + "\"subhead\":\"Start now\",\"link\":\"https://x.cyrerio.com/fe_page/board_exam\"}");
        View root = home("CBSE 2027");
        assertTrue(Screen.texts(root).containsAll(Arrays.asList("Mock tests", "Start now")));

        Screen.tap(root, "CBSE 2027");
        Intent page = opened();
        assertEquals("https://x.cyrerio.com/fe_page/board_exam", page.getStringExtra("url"));
        // The board exam link carries its own source tag, as the homework page does.
        assertEquals("board_exam_card", page.getStringExtra("clk_source_page"));
    }

    private static PB_Learning_In$KnowledgeVideoCard masterClass(long id, String title) {
        PB_Learning_In$KnowledgeVideoCard card = new PB_Learning_In$KnowledgeVideoCard();
        card.id = id;
        card.chapterTitle = "Light";
        card.video = new PB_Learning_In$VideoInfo();
        card.video.vid = "v" + id;
        card.video.title = title;
        card.video.duration = 95;
        return card;
    }

    @Test
    public void masterClassCardAndViewAll() {
        PB_Learning_In$GetMasterClassesHomePageResp resp = new PB_Learning_In$GetMasterClassesHomePageResp();
        resp.baseResp = RpcServer.ok();
        resp.cards = Arrays.asList(masterClass(1, "Reflection"), masterClass(2, "Refraction"));
        rpc.answer("getMasterClassesHomePage", resp);
        View root = home("Reflection");
        // The card's duration of 95 is shown as 1:35, since 95 = 60 + 35.
        assertTrue(Screen.texts(root).contains("1:35"));

        // "View all" is looked for in the parent of the view found by id zk, so the tap lands on
        // this card's label.
        Screen.tap((View) main.findViewById(R.id.zk).getParent(), "View all");
        Intent page = opened();
        // The master class page is on a different host from the other links and also carries the
        // grade=12 query.
        assertEquals("https://pages.studyapp.example/fe_page/master_classes?grade=12", page.getStringExtra("url"));
        assertEquals("master_class_card", page.getStringExtra("clk_source_page"));
    }
}
