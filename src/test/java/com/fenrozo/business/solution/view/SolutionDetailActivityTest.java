package com.fenrozo.business.solution.view;

import static app.solution.SolutionBackend.find;
import static app.solution.SolutionBackend.idleUntil;
import static app.solution.SolutionBackend.item;
import static app.solution.SolutionBackend.tap;
import static app.solution.SolutionBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.homework.solve.R;
import app.item.data.SolutionDetail;
import app.solution.SolutionBackend;
import app.solution.SolutionDetailParams;
import app.solution.route.SolutionRouter;
import app.util.AppUtils;

import com.fenrozo.common.video.view.LegendVideoView;
import com.welsato.h.feedback.proto.PB_Feedback$ItemActionReq;
import com.welsato.h.feedback.proto.PB_Feedback$ItemActionResp;
import com.welsato.h.item.proto.PB_Item$GetItemDetailResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solution.detail.base.BaseSolutionDetailFragment;
import solution.detail.video.SolutionVideoFragment;

/**
 * D01/D05: a solution opened on the detail screen shows its page: a text solution its question and answer with
 * thumbs that send the vote, a video solution its video; an item that fails to load shows the error view, whose
 * retry loads it again.
 */
@RunWith(RobolectricTestRunner.class)
public class SolutionDetailActivityTest {

    private static SolutionBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = SolutionBackend.start();
    }

    /** Opens params as the app's callers do and returns the started detail screen's root view. */
    private static SolutionDetailActivity open(SolutionDetailParams params) {
        Application application = RuntimeEnvironment.getApplication();
        SolutionRouter.openSolution(application, params);
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(SolutionDetailActivity.class.getName(), intent.getComponent().getClassName());
        SolutionDetailActivity activity = Robolectric.buildActivity(SolutionDetailActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T> T page(SolutionDetailActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void openedSolutionReachesItsPage() {
        SolutionDetail detail = new SolutionDetail();
        detail.itemId = 77L;
        BaseSolutionDetailFragment<?> page = page(open(new SolutionDetailParams(detail, null, null, null, null, null, null, null,
                null, "test", null, null, null, null, 0)), BaseSolutionDetailFragment.class);
        assertNotNull(page);
        assertEquals(77L, page.presenter.solutionItem.itemId);
    }

    @Test
    public void bookmarkedVideoSolutionShowsItsVideo() {
        // A bookmark row's tap (BookmarkListViewModel) with the item the bookmark list got from the server.
        SolutionDetail detail = AppUtils.toSolutionItemEntity(item(2L, "Area of a circle", "r = 3, find the area", "9 pi", "v2"), "log1");
        SolutionDetailActivity activity = open(new SolutionDetailParams(detail, null, null, null, 1, null, null, null, null, null,
                null, null, null, null, 16366));
        SolutionVideoFragment page = page(activity, SolutionVideoFragment.class);
        assertNotNull(page);
        LegendVideoView video = page.getView().findViewById(R.id.abz);
        assertEquals("v2", video.getMConfig().videoModel.getVideoRef().mVideoId);
        View root = activity.getWindow().getDecorView();
        assertTrue(String.valueOf(texts(root)), idleUntil(() -> find(root, "r = 3, find the area") != null));
        assertTrue(String.valueOf(texts(root)), texts(root).contains("9 pi"));
    }

    @Test
    public void thumbsUpSendsTheVote() throws Exception {
        PB_Feedback$ItemActionResp voted = new PB_Feedback$ItemActionResp();
        voted.baseResp = SolutionBackend.ok();
        backend.answer("itemkAction", voted);
        SolutionDetail detail = AppUtils.toSolutionItemEntity(item(1L, "Solve 2x = 4", "2x = 4, find x", "x = 2", null), "log1");
        SolutionDetailActivity activity = open(new SolutionDetailParams(detail, null, null, null, 1, null, null, null, null, null,
                null, null, null, null, 16366));
        View root = activity.getWindow().getDecorView();
        assertTrue(idleUntil(() -> root.findViewById(R.id.p6) != null && root.findViewById(R.id.p6).isShown()));

        tap(root.findViewById(R.id.p6));
        assertTrue(idleUntil(() -> backend.calls.contains("itemkAction")));
        PB_Feedback$ItemActionReq vote = backend.request("itemkAction", PB_Feedback$ItemActionReq.class);
        assertEquals(1L, vote.itemID);
        assertEquals(1, vote.actionType);
    }

    @Test
    public void failedItemShowsErrorViewAndRetries() {
        // The home screen's replay card opens a watched video by its item id; the server first fails.
        SolutionDetailActivity activity = open(new SolutionDetailParams(null, null, null, null, null, 3L, null, null, null, null,
                null, null, null, null, 16286));
        View root = activity.getWindow().getDecorView();
        assertTrue(idleUntil(() -> backend.calls.contains("getItem")));
        assertTrue(String.valueOf(texts(root)), idleUntil(() -> find(root, "Retry") != null));

        PB_Item$GetItemDetailResp resp = new PB_Item$GetItemDetailResp();
        resp.baseResp = SolutionBackend.ok();
        resp.item = item(3L, "Solve 3x = 9", "3x = 9, find x", "x = 3", null);
        backend.answer("getItem", resp);
        tap(find(root, "Retry"));
        assertTrue(String.valueOf(texts(root)), idleUntil(() -> find(root, "3x = 9, find x") != null));
    }
}
