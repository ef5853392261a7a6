package com.fenrozo.business.learn;

import static app.homework.solve.ScreenSupport.idleUntil;
import static app.homework.solve.ScreenSupport.opened;
import static app.homework.solve.ScreenSupport.show;
import static app.homework.solve.ScreenSupport.shownText;
import static app.homework.solve.ScreenSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import account.session.AccountStore;
import app.homework.solve.R;
import app.homework.solve.ScreenSupport;

import com.fenrozo.business.learn.concept.main.ConceptHomeActivity;
import com.fenrozo.business.learn.concept.subject.SubjectVideoActivity;
import com.fenrozo.business.main.MainActivity;
import com.fenrozo.business.main.tab.BottomTabLayout;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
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

    private static ScreenSupport backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new ScreenSupport().start();
    }

    private static PB_Base$BaseResp ok() {
        PB_Base$BaseResp resp = new PB_Base$BaseResp();
        resp.error = new PB_Base$BaseError();
        return resp;
    }

    /** A subject's chapter with one video per title. */
    private static PB_Learning_In$SubjectObdaLia subject(int id, String chapter, String... videos) {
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
    public void learnTabShowsSubjectTabsAndAsksForTheNextVideo() throws Exception {
        PB_Learning_In$ContentModule videos = new PB_Learning_In$ContentModule();
        videos.moduleType = 3;
        videos.obdaLia = new PB_Learning_In$ObdaLiaModule();
        // Biology has no videos yet; the module still shows for the other subjects.
        videos.obdaLia.subjectChapterVideos = new ArrayList<>(Arrays.asList(subject(102, "Chapter 1: Numbers", "Integers", "Fractions"),
                subject(104, "Chapter 1: Motion", "Speed"), subject(108, "Chapter 1: Cells")));
        PB_Learning_In$GetLearningFeedResp feed = new PB_Learning_In$GetLearningFeedResp();
        feed.learningModules = new ArrayList<>(Arrays.asList(videos));
        feed.baseResp = ok();
        backend.answers.put("getLearningFeed", feed);
        AccountStore.INSTANCE.setLoginSteps(100);
        Application application = RuntimeEnvironment.getApplication();
        Activity main = Robolectric.buildActivity(MainActivity.class,
                application.getPackageManager().getLaunchIntentForPackage(application.getPackageName())).setup().get();
        ((BottomTabLayout) main.findViewById(R.id.a3z)).selectItem(2);
        View screen = main.getWindow().getDecorView();

        idleUntil(() -> shownText(screen, "Physics") != null);
        assertNotNull(shownText(screen, "Maths"));
        assertNotNull(shownText(screen, "Chapter 1: Numbers"));
        tap(screen, main.getString(R.string.layout_next));
        idleUntil(() -> backend.requests.stream().anyMatch(r -> r.getPath().endsWith("/queryNextObdaLia")));

        PB_Learning_In$QueryNextObdaLiaReq next = backend.sent("queryNextObdaLia", PB_Learning_In$QueryNextObdaLiaReq.class).get(0);
        assertEquals(102, next.subject);
        assertEquals(1020L, next.videoId);
    }

    @Test
    public void conceptHomeShowsEveryVideoAndOpensWatchHistory() {
        PB_Learning_In$GetObdaLiaInfoResp info = new PB_Learning_In$GetObdaLiaInfoResp();
        info.baseResp = ok();
        info.subjectChapterVideos = new ArrayList<>(Arrays.asList(subject(104, "Light", "Reflection", "Refraction")));
        backend.answers.put("getObdaLiaInfo", info);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ConceptHomeActivity.Launcher.start(caller, 9, new ArrayList<>(Arrays.asList("Physics")));
        Activity home = show(opened());
        View screen = home.getWindow().getDecorView();

        idleUntil(() -> shownText(screen, "Refraction") != null);
        assertTrue(shownText(screen, "Reflection").getWidth() > 0);
        assertTrue(shownText(screen, "Refraction").getWidth() > 0);
        View toolbar = home.findViewById(R.id.common_toolbar);
        assertEquals(View.VISIBLE, toolbar.findViewById(R.id.yp).getVisibility());
        toolbar.findViewById(R.id.yq).performClick();

        assertEquals("com.fenrozo.business.learn.concept.history.WatchHistoryActivity", opened().getComponent().getClassName());
    }

    @Test
    public void subjectVideosCountEachChaptersVideos() {
        PB_Learning_In$SubjectObdaLia numbers = subject(102, "Numbers", "Integers");
        numbers.totalVideoCount = 12;
        PB_Learning_In$SubjectObdaLia shapes = subject(102, "Shapes", "Triangles");
        shapes.totalVideoCount = 7;
        PB_Learning_In$ListSubjectObdaLiaResp list = new PB_Learning_In$ListSubjectObdaLiaResp();
        list.baseResp = ok();
        list.subjectChapterVideos = new ArrayList<>(Arrays.asList(numbers, shapes));
        list.totalCount = 2;
        list.totalVideoCount = 19;
        backend.answers.put("getSubjectObdaLia", list);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SubjectVideoActivity.Companion.start(caller, 9, 102, "Maths");
        Activity videos = show(opened());
        View screen = videos.getWindow().getDecorView();

        idleUntil(() -> shownText(screen, "7 videos") != null);
        assertNotNull(shownText(screen, "12 videos"));
    }
}
