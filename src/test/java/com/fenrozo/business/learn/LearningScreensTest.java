/*
 * Exercises the Learn tab of the main screen, the concept home and a subject's video list under
 * Robolectric, each screen fed by answers registered by RPC name on a local RpcServer. Main screen
 * tests build feed modules from subject, register them, log in, launch the main screen and select
 * bottom tab 2, then wait with idleUntil for texts or calls. The server's call log and captured
 * requests show what the screens asked for, such as the next video or a repeated feed load. rpc is
 * started once and shared, so its call log spans tests unless a test clears it.
 */
package com.fenrozo.business.learn;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.RpcServer.ok;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import account.session.AccountStore;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;

import com.fenrozo.business.learn.concept.main.ConceptHomeActivity;
import com.fenrozo.business.learn.concept.subject.SubjectVideoActivity;
import com.fenrozo.business.main.tab.BottomTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welsato.h.learning_in.proto.PB_Learning_In$BannerItem;
import com.welsato.h.learning_in.proto.PB_Learning_In$BannerModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$ContentModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetLearningFeedResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetObdaLiaInfoResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$ListSubjectObdaLiaResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLiaModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$QueryNextObdaLiaReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$SubjectObdaLia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Learning screens as a person meets them: the Learn tab's concept-video module, the concept home and a subject's
 * videos, the backend answered by a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningScreensTest {

    /**
     * Shared by all tests; its recorded calls carry over between tests unless a test clears them.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        rpc = RpcServer.start();
    }

    /** A subject's chapter with one video per title. */
    private static PB_Learning_In$SubjectObdaLia subject(int id, String chapter, String... videos) {
        // Video ids are the subject id times ten plus the video's index, so subject 102's videos
        // get ids 1020 and 1021 and video ids v1020 and v1021.
        PB_Learning_In$SubjectObdaLia subject = new PB_Learning_In$SubjectObdaLia();
        subject.subject = id;
        subject.grade = 9;
        subject.title = chapter;
        subject.chapterVideos = new ArrayList<>();
        for (String title : videos) {
            PB_Learning_In$ObdaLia video = new PB_Learning_In$ObdaLia();
            video.id = id * 10 + subject.chapterVideos.size();
            video.videoId = "v" + video.id;
            video.title = title;
            video.subject = id;
            subject.chapterVideos.add(video);
        }
        return subject;
    }

    @Test
    public void learnTabShowsSubjectTabsAndAsksForTheNextVideo() {
        PB_Learning_In$ContentModule videos = new PB_Learning_In$ContentModule();
        videos.moduleType = 3;
        videos.obdaLia = new PB_Learning_In$ObdaLiaModule();
        // Biology has no videos yet; the module still shows for the other subjects.
        videos.obdaLia.subjectChapterVideos = new ArrayList<>(Arrays.asList(subject(102, "Chapter 1: Numbers", "Integers", "Fractions"),
                subject(104, "Chapter 1: Motion", "Speed"), subject(108, "Chapter 1: Cells")));
        PB_Learning_In$GetLearningFeedResp feed = new PB_Learning_In$GetLearningFeedResp();
        feed.learningModules = new ArrayList<>(Arrays.asList(videos));
        feed.baseResp = ok();
        rpc.answer("getLearningFeed", feed);
        // Logged in before launch, as in every Learn tab test here.
        AccountStore.INSTANCE.setLoginSteps(100);
        Activity main = Screen.launch();
        ((BottomTabLayout) main.findViewById(R.id.a3z)).selectItem(2);
        View screen = main.getWindow().getDecorView();

        // Waits until the Physics tab is shown; the Maths tab and the first chapter title are then
        // expected without waiting.
        assertTrue(idleUntil(() -> find(screen, "Physics") != null));
        assertNotNull(find(screen, "Maths"));
        assertNotNull(find(screen, "Chapter 1: Numbers"));
        // The next button is found by the text of its string resource, so the match follows the
        // app's own label.
        tap(screen, main.getString(R.string.layout_next));
        assertTrue(idleUntil(() -> rpc.calls.contains("queryNextObdaLia")));

        PB_Learning_In$QueryNextObdaLiaReq next = rpc.requests("queryNextObdaLia", PB_Learning_In$QueryNextObdaLiaReq.class).get(0);
        assertEquals(102, next.subject);
        // 1020 is 102 * 10 + 0, the first video of the first subject in the feed.
        assertEquals(1020L, next.videoId);
    }

    @Test
    public void learnTabBannersShowTheirPicturesAndOpenTheirLinks() {
        PB_Learning_In$ContentModule banners = new PB_Learning_In$ContentModule();
        banners.moduleType = 1;
        banners.banner = new PB_Learning_In$BannerModule();
        banners.banner.items = new ArrayList<>();
        // Two banners, ids 1 and 2, each with its own picture and link.
        for (int i = 1; i <= 2; i++) {
            PB_Learning_In$BannerItem item = new PB_Learning_In$BannerItem();
            item.bannerId = i;
            item.imgUrl = "http://img/" + i + ".png";
            item.linkUrl = "https://x.cyrerio.com/fe_page/banner" + i;
            banners.banner.items.add(item);
        }
        PB_Learning_In$GetLearningFeedResp feed = new PB_Learning_In$GetLearningFeedResp();
        feed.learningModules = new ArrayList<>(Arrays.asList(banners));
        feed.baseResp = ok();
        rpc.answer("getLearningFeed", feed);
        AccountStore.INSTANCE.setLoginSteps(100);
        Activity main = Screen.launch();
        ((BottomTabLayout) main.findViewById(R.id.a3z)).selectItem(2);
        View learn = main.findViewById(R.id.a26);

        // Waited for, then looked up again, because the picture view is absent until the banner
        // module is shown.
        assertTrue(idleUntil(() -> learn.findViewById(R.id.a0c) != null));
        View picture = learn.findViewById(R.id.a0c);
        // The picture must be laid out taller than 48 pixels and exactly as wide as the Learn
        // view.
        assertTrue(picture.getHeight() > 48);
        assertEquals(learn.getWidth(), picture.getWidth());
        tap(picture);
        // The first view found by id is the first banner, so its link is the one opened.
        assertEquals("https://x.cyrerio.com/fe_page/banner1",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void learnTabRefreshesOnEachPull() {
        PB_Learning_In$GetLearningFeedResp feed = new PB_Learning_In$GetLearningFeedResp();
        feed.learningModules = new ArrayList<>();
        feed.baseResp = ok();
        rpc.answer("getLearningFeed", feed);
        // Clears calls left over from earlier tests on the shared rpc, so the counts below start
        // with this launch.
        rpc.calls.clear();
        AccountStore.INSTANCE.setLoginSteps(100);
        Activity main = Screen.launch();
        ((BottomTabLayout) main.findViewById(R.id.a3z)).selectItem(2);
        SmartRefreshLayout layout = main.findViewById(R.id.a26);
        // The launch's own feed load is awaited first, so each pull below is compared with a count
        // that already includes it.
        assertTrue(rpc.awaitCall("getLearningFeed"));

        for (int pull = 1; pull <= 2; pull++) {
            // Each pull must raise the count of feed calls and then bring the layout back to None;
            // the second pull shows a new refresh starts after the first has ended.
            int asked = Collections.frequency(rpc.calls, "getLearningFeed");
            layout.autoRefresh();
            assertTrue("pull " + pull, idleUntil(() -> Collections.frequency(rpc.calls, "getLearningFeed") > asked));
            assertTrue("pull " + pull + ": " + layout.getState(), idleUntil(() -> layout.getState() == RefreshState.None));
        }
    }

    @Test
    public void learnTabRetryAfterAFailedLoadShowsTheFeed() {
        // A 500 reply makes the first feed load fail, so the error page with Retry is shown.
        rpc.answer("getLearningFeed", new MockResponse().setResponseCode(500));
        AccountStore.INSTANCE.setLoginSteps(100);
        Activity main = Screen.launch();
        ((BottomTabLayout) main.findViewById(R.id.a3z)).selectItem(2);
        View screen = main.getWindow().getDecorView();
        assertTrue(String.valueOf(Screen.texts(screen)), idleUntil(() -> find(screen, "Retry") != null));

        PB_Learning_In$ContentModule videos = new PB_Learning_In$ContentModule();
        videos.moduleType = 3;
        videos.obdaLia = new PB_Learning_In$ObdaLiaModule();
        videos.obdaLia.subjectChapterVideos = new ArrayList<>(Arrays.asList(subject(102, "Chapter 2: Algebra", "Equations")));
        PB_Learning_In$GetLearningFeedResp feed = new PB_Learning_In$GetLearningFeedResp();
        feed.learningModules = new ArrayList<>(Arrays.asList(videos));
        feed.baseResp = ok();
        // The good feed is registered before the tap, so the retried load receives it.
        rpc.answer("getLearningFeed", feed);
        int asked = Collections.frequency(rpc.calls, "getLearningFeed");
        tap(screen, "Retry");
        assertTrue(idleUntil(() -> Collections.frequency(rpc.calls, "getLearningFeed") > asked));
        assertTrue(String.valueOf(Screen.texts(screen)), idleUntil(() -> find(screen, "Chapter 2: Algebra") != null));
        assertNull("the error page is gone", find(screen, "Retry"));
    }

    @Test
    public void conceptHomeShowsEveryVideoAndOpensWatchHistory() {
        PB_Learning_In$GetObdaLiaInfoResp info = new PB_Learning_In$GetObdaLiaInfoResp();
        info.baseResp = ok();
        info.subjectChapterVideos = new ArrayList<>(Arrays.asList(subject(104, "Light", "Reflection", "Refraction")));
        rpc.answer("getObdaLiaInfo", info);
        // A plain activity set up by Robolectric serves only as the caller for the launcher.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ConceptHomeActivity.Launcher.start(caller, 9, new ArrayList<>(Arrays.asList("Physics")));
        Activity home = next(ConceptHomeActivity.class);
        View screen = home.getWindow().getDecorView();

        // Both video titles must be laid out with a width, not merely present in the view tree.
        assertTrue(idleUntil(() -> find(screen, "Refraction") != null));
        assertTrue(find(screen, "Reflection").getWidth() > 0);
        assertTrue(find(screen, "Refraction").getWidth() > 0);
        View toolbar = home.findViewById(R.id.common_toolbar);
        assertEquals(View.VISIBLE, toolbar.findViewById(R.id.yp).getVisibility());
        tap(toolbar.findViewById(R.id.yq));

        assertEquals("com.fenrozo.business.learn.concept.history.WatchHistoryActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subjectVideosCountEachChaptersVideos() {
        PB_Learning_In$SubjectObdaLia numbers = subject(102, "Numbers", "Integers");
        // The counts shown come from each chapter's totalVideoCount, not from its list: Shapes
        // lists one video yet reads "7 videos", and 12 plus 7 gives the list total of 19.
        numbers.totalVideoCount = 12;
        PB_Learning_In$SubjectObdaLia shapes = subject(102, "Shapes", "Triangles");
        shapes.totalVideoCount = 7;
        PB_Learning_In$ListSubjectObdaLiaResp list = new PB_Learning_In$ListSubjectObdaLiaResp();
        list.baseResp = ok();
        list.subjectChapterVideos = new ArrayList<>(Arrays.asList(numbers, shapes));
        list.totalCount = 2;
        list.totalVideoCount = 19;
        rpc.answer("getSubjectObdaLia", list);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SubjectVideoActivity.Companion.start(caller, 9, 102, "Maths");
        Activity videos = next(SubjectVideoActivity.class);
        View screen = videos.getWindow().getDecorView();

        // Waits for the second chapter's count; the first chapter's count is then expected without
        // waiting.
        assertTrue(idleUntil(() -> find(screen, "7 videos") != null));
        assertNotNull(find(screen, "12 videos"));
    }
}
