package com.fenrozo.business.solution.view;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.RpcServer.ok;
import static app.homework.solve.Screen.launch;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static com.fenrozo.business.account.login.page.LoginScreens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import account.session.AccountStore;
import app.homework.solve.R;
import app.item.data.SolutionDetail;
import app.service.registry.ServiceRegistry;
import app.solution.SolutionDetailParams;
import app.solution.route.SolutionRouter;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import com.fenrozo.business.account.login.page.LoginScreens;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.share.ShareChannel;
import com.welsato.h.bookmark.proto.PB_Bookmark$DelItemBookmarkReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$DelItemBookmarkResp;
import com.welsato.h.share.proto.PB_Share$ShareCommReq;
import com.welsato.h.share.proto.PB_Share$ShareCommResp;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The solution page's toolbar for a logged-in user: D06 the star removes the bookmark of a bookmarked solution (a
 * refusal puts it back and says so); D07 share lists the channels, and the one tapped asks the server for the link
 * (a link the server fails to give is told as a failed share; an image that fails to load is left out of the share).
 */
@RunWith(RobolectricTestRunner.class)
public class SolutionActionsTest {

    private static RpcServer rpc;
    private static PB_Share$ShareCommResp link;

    @BeforeClass
    public static void backend() {
        rpc = LoginScreens.start();
        link = new PB_Share$ShareCommResp();
        link.url = "https://share.example/s/77";
        link.text = "See how to solve this question";
        link.baseResp = ok();
        rpc.answer("shareCommon", link);
    }

    /** Opens solution 77, bookmarked, as a search result does, for a logged-in user. */
    private static SolutionDetailActivity openSolution() {
        AccountStore.INSTANCE.setLoginSteps(100);
        launch();
        // The tests of this class share one process: the first one logs in.
        if (!ServiceRegistry.getService(ILoginService.class).isLogin(RuntimeEnvironment.getApplication())) {
            logIn("9876543210");
        }
        SolutionDetail detail = new SolutionDetail();
        detail.itemId = 77L;
        detail.collected = true;
        SolutionRouter.openSolution(RuntimeEnvironment.getApplication(), new SolutionDetailParams(detail, null, null, null,
                null, null, null, null, null, "search", null, null, null, null, 0));
        return next(SolutionDetailActivity.class);
    }

    private static PB_Bookmark$DelItemBookmarkResp removal(int code) {
        PB_Bookmark$DelItemBookmarkResp resp = new PB_Bookmark$DelItemBookmarkResp();
        resp.baseResp = ok();
        resp.baseResp.error.code = code;
        return resp;
    }

    @Test
    public void starRemovesTheBookmark() {
        SolutionDetailActivity solution = openSolution();
        rpc.answer("delItemBookmark", removal(5001));
        tap(solution.findViewById(R.id.nb));
        assertTrue("the refusal", idleUntil(() -> ShadowToast.showedToast("Network unavailable. Please check your connection.")));
        assertEquals(77L, rpc.request("delItemBookmark", PB_Bookmark$DelItemBookmarkReq.class).items.get(0).itemId);

        rpc.calls.clear();
        rpc.answer("delItemBookmark", removal(0));
        // A person's next tap comes later than the star's guard against double taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(solution.findViewById(R.id.nb));
        assertTrue("the removal", idleUntil(() -> ShadowToast.showedToast("Removed from bookmarks")));
        assertEquals("[delItemBookmark]", rpc.calls.toString());
    }

    @Test
    public void shareAsksForTheLinkOfTheChannel() {
        SolutionDetailActivity solution = openSolution();
        tap(solution.findViewById(R.id.p2));
        assertTrue(texts(solution).toString(), texts(solution).contains("Share to"));
        View sheet = Screen.top(solution);
        rpc.answer("shareCommon", new MockResponse().setResponseCode(500));
        tap(sheet, "WhatsApp");
        assertTrue("the failure", idleUntil(() -> Screen.toasts().contains("Share failed")));

        // The sheet stays open after a failure: the person taps the channel again.
        rpc.answer("shareCommon", link);
        rpc.calls.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(sheet, "WhatsApp");
        boolean asked = idleUntil(() -> rpc.calls.contains("shareCommon"));
        assertTrue("the share link: " + rpc.calls + Screen.toasts(), asked);
        PB_Share$ShareCommReq req = rpc.request("shareCommon", PB_Share$ShareCommReq.class);
        assertEquals(77L, req.sourceID);
        assertEquals(ShareChannel.WHATSAPP.ordinal() + 1, req.channel);
    }

    @Test
    public void shareGoesOnWhenItsImageFailsToLoad() {
        SolutionDetailActivity solution = openSolution();
        tap(solution.findViewById(R.id.p2));
        // The solution's share image lives on a host this machine cannot reach: the link is shared alone.
        tap(Screen.top(solution), "WhatsApp");
        assertTrue("the share: " + Screen.toasts(), idleUntil(() -> Screen.toasts().contains("WhatsApp is not installed")));
    }
}
