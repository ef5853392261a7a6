package com.fenrozo.business.solution.detail.fullvideo;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.media.player.video.layer.host.BaseLayerHost;
import app.solution.cover.SolutionCoverLayer;
import app.video.control.GestureLayer;
import app.video.control.PlayerGestureLayer;
import app.video.control.VisibilityControlLayer;
import app.service.registry.ServiceRegistry;

import com.fenrozo.common.video.view.LegendVideoView;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;
import com.welsato.h.feedback.proto.PB_Feedback$ItemVideoActionReq;
import com.welsato.h.feedback.proto.PB_Feedback$ItemVideoActionResp;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import tracking.page.EventParams;

/**
 * D02: a chapter video played full screen opens its like/dislike row once it has played for the time the video
 * settings give (30 s), and a like there is sent for that video. Its cover layer puts the cover over the player, and
 * its player layers put their views in the player.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoActivityTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        rpc = RpcServer.start();
    }

    @Test
    public void likeRowOpensAfterPlayAndSendsTheLike() throws Exception {
        PB_Feedback$ItemVideoActionResp liked = new PB_Feedback$ItemVideoActionResp();
        liked.baseResp = RpcServer.ok();
        rpc.answer("itemkVideoAction", liked);
        // As a subject video list plays its video (SubjectVideoViewModel.playVideo).
        ServiceRegistry.getService(ISolutionService.class).playVideoFullScreenByVideoModel(5L,
                "{\"video_id\":\"v9\",\"video_duration\":120,\"video_list\":[{\"definition\":\"480p\",\"vwidth\":640,"
                        + "\"vheight\":360,\"main_url\":\"http://127.0.0.1/v.mp4\"}]}",
                "", "Lines and angles", false, 0, "course", new EventParams());
        FullScreenVideoActivity activity = Screen.next(FullScreenVideoActivity.class);
        View like = activity.findViewById(R.id.rk);
        // The loading circle the screen turns on and off is the one in its loading frame, not the player's own.
        assertEquals(activity.findViewById(R.id.j9), activity.findViewById(R.id.sp).getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(like.hasOnClickListeners());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(like.hasOnClickListeners());
        tap(activity.findViewById(R.id.nt));
        assertTrue(idleUntil(() -> rpc.calls.contains("itemkVideoAction")));
        PB_Feedback$ItemVideoActionReq request = rpc.request("itemkVideoAction", PB_Feedback$ItemVideoActionReq.class);
        assertEquals("v9", request.videoID);
        assertEquals(1, request.subAction);
    }

    @Test
    public void coverLayerShowsItsCoverOverThePlayer() {
        LegendVideoView player = play(6L);
        SolutionCoverLayer cover = (SolutionCoverLayer) player.mConfig.volumeAdjuster;
        assertNotNull(cover.coverView.getParent());
    }

    @Test
    public void gestureLayerTakesTheTouchesOnThePlayer() {
        LegendVideoView player = play(7L);
        boolean gestures = false;
        for (int i = 0; i < player.getChildCount(); i++) {
            gestures |= shadowOf(player.getChildAt(i)).getOnTouchListener() instanceof GestureLayer;
        }
        assertTrue(gestures);
    }

    @Test
    public void gesturePanelsAreInThePlayer() {
        LegendVideoView player = play(8L);
        // 1006: the id the player's gesture panel layer is held by.
        PlayerGestureLayer panels = (PlayerGestureLayer) ((BaseLayerHost) player.mConfig.volumeAdjuster.host).getLayers().get(1006);
        assertEquals(player, ((View) panels.getCenterBar().getParent()).getParent());
    }

    @Test
    public void controlContainerIsInThePlayer() {
        LegendVideoView player = play(9L);
        // 20200203: the id the player's control visibility layer is held by.
        VisibilityControlLayer control = (VisibilityControlLayer) ((BaseLayerHost) player.mConfig.volumeAdjuster.host).getLayers().get(20200203);
        assertEquals(player, control.getContainer().getParent());
    }

    @Test
    public void leavingTheScreenStopsThePlayersLoadThreads() {
        Application application = RuntimeEnvironment.getApplication();
        long threads = loadThreads();
        ServiceRegistry.getService(ISolutionService.class).playVideoFullScreenByVideoModel(10L,
                "{\"video_id\":\"v7\",\"video_duration\":120,\"video_list\":[{\"definition\":\"480p\",\"vwidth\":640,"
                        + "\"vheight\":360,\"main_url\":\"http://127.0.0.1/v.mp4\"}]}",
                "", "Lines and angles", false, 0, "course", new EventParams());
        ActivityController<FullScreenVideoActivity> screen = Robolectric.buildActivity(FullScreenVideoActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().destroy();
        assertTrue(idleUntil(() -> loadThreads() <= threads));
    }

    /** The live threads of the players' loaders: their handler threads and timeout timers. */
    private static long loadThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().endsWith("VideoLoadHandler")).count();
    }

    /** Plays a video full screen as a subject video list does and returns the screen's player. */
    private static LegendVideoView play(long itemId) {
        ServiceRegistry.getService(ISolutionService.class).playVideoFullScreenByVideoModel(itemId,
                "{\"video_id\":\"v7\",\"video_duration\":120,\"video_list\":[{\"definition\":\"480p\",\"vwidth\":640,"
                        + "\"vheight\":360,\"main_url\":\"http://127.0.0.1/v.mp4\"}]}",
                "", "Lines and angles", false, 0, "course", new EventParams());
        return Screen.next(FullScreenVideoActivity.class).findViewById(R.id.abz);
    }
}
