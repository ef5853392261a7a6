/*
 * Drives the chapter-video page under Robolectric against a local RpcServer. A canned listObdaLia
 * reply is registered, and the page is started with chapter id 31, title "Motion" and subject 3.
 * The test then waits for the call and for the titles to render, taps one title and reads the
 * activity the application was asked to start, expecting the full-screen player.
 */
package com.fenrozo.business.learn.concept.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import com.welsato.h.learning_in.proto.PB_Learning_In$ListObdaLiaResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * F04: a chapter's videos, opened as the subject-video page opens them, list the server's videos under the chapter's
 * title; tapping one plays it full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ObdaLiaActivityTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    /**
     * Every video gets chapter id 31, chapter title "Motion" and subject 3, the same values passed
     * to start, and a video id of "v" plus its id, so id 2 becomes "v2".
     */
    private static PB_Learning_In$ObdaLia video(long id, String title) {
        PB_Learning_In$ObdaLia video = new PB_Learning_In$ObdaLia();
        video.id = id;
        video.videoId = "v" + id;
        video.chapterId = 31L;
        video.title = title;
        video.chapterTitle = "Motion";
        video.subject = 3;
        return video;
    }

    @Test
    public void chapterVideosListAndPlay() {
        Application application = RuntimeEnvironment.getApplication();
        PB_Learning_In$ListObdaLiaResp resp = new PB_Learning_In$ListObdaLiaResp();
        resp.chapterVideos = Arrays.asList(video(1, "Speed and velocity"), video(2, "Acceleration"));
        // Registered before the page starts, so the request the page sends when it opens finds
        // this reply.
        rpc.answer("listObdaLia", resp);
        ObdaLiaActivity.Companion.start(application, 31L, "Motion", 3);
        ObdaLiaActivity page = Screen.next(ObdaLiaActivity.class);
        View root = page.getWindow().getDecorView();

        assertTrue(rpc.awaitCall("listObdaLia"));
        // The list fills in asynchronously, so the test idles until the second title appears
        // before reading all texts.
        assertTrue(RpcServer.idleUntil(() -> Screen.texts(root).contains("Acceleration")));
        List<String> texts = Screen.texts(root);
        assertTrue(texts.toString(), texts.contains("Motion"));
        assertTrue(texts.toString(), texts.contains("Speed and velocity"));

        Screen.tap(root, "Acceleration");
        // Peeking leaves the recorded intent in place while polling; the next line then takes it.
        assertTrue(RpcServer.idleUntil(() -> shadowOf(application).peekNextStartedActivity() != null));
        Intent player = shadowOf(application).getNextStartedActivity();
        assertEquals("com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity",
                player.getComponent().getClassName());
    }
}
