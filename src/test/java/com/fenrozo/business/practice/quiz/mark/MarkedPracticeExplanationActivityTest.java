/*
 * Opens a bookmarked practice question through the router and checks its explanation page. The
 * getItem reply's JSON question model is shown as options, with the answer and hint hidden until
 * Show answer is tapped. The toolbar star then sends delItemBookmark: a reply with a non-zero
 * error code leaves the star in its bookmarked colour, while code 0 changes it. starColor and
 * toasted idle the main looper or read shown toasts so the checks see the page's latest state.
 */
package com.fenrozo.business.practice.quiz.mark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import account.session.AccountStore;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.router.RouteBuilder;
import com.welsato.h.bookmark.proto.PB_Bookmark$DelItemBookmarkReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$DelItemBookmarkResp;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.item.proto.PB_Item$GetItemDetailReq;
import com.welsato.h.item.proto.PB_Item$GetItemDetailResp;
import com.welsato.h.model_item.proto.Model_Item$Item;

import java.time.Duration;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * H11: a bookmarked practice question opened from the bookmarks shows its options with the answer hidden until
 * "Show answer" is tapped; the star takes the bookmark away (a refusal keeps it).
 */
@RunWith(RobolectricTestRunner.class)
public class MarkedPracticeExplanationActivityTest {

    /**
     * Expected solid colour of the star drawable while the item is bookmarked.
     */
    private static final int BOOKMARKED = 0xFF3C7BFF;
    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    @Test
    public void answerShowsOnTapAndTheStarRemovesTheBookmark() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AccountStore.INSTANCE.setLoginSteps(100);
        AccountStore.INSTANCE.setLogin(true);
        AccountStore.INSTANCE.setSessionKey("session");
        PB_Item$GetItemDetailResp detail = new PB_Item$GetItemDetailResp();
        detail.item = new Model_Item$Item();
        detail.item.itemId = 41L;
        // collected set to true is what the star's starting bookmarked colour is checked against
        // below.
        detail.item.collected = true;
        // The last submitted key is B, yet the answer revealed later is A, taken from answer_res.
        detail.item.quizLastSubmitAnswerKey = "B";
        // One option group keyed A to C and one answer naming key A; the hint is the text held
        // back until Show answer.
        detail.item.structQuestionModel = "{\"content\":\"Capital of Italy?\",\"hint\":\"Rome has been the capital since 1871.\","
                + "\"options\":[{\"option_id\":1,\"option_values\":[{\"key\":\"A\",\"value\":\"Rome\"},{\"key\":\"B\",\"value\":\"Milan\"},"
                + "{\"key\":\"C\",\"value\":\"Turin\"}]}],\"answers\":[{\"answer_id\":410,\"answer_res\":[\"A\"],\"answer_type\":1,\"option_id\":1}]}";
        rpc.answer("getItem", detail);

        // As a practice row of the bookmarks opens it.
        RouteBuilder route = RouteBuilder.createHolder(application, "//practice/explanation_single");
        route.intent.putExtra("practice_item_id", 41L);
        route.open();
        Intent opened = shadowOf(application).getNextStartedActivity();
        MarkedPracticeExplanationActivity page = Robolectric.buildActivity(MarkedPracticeExplanationActivity.class, opened)
                .setup().visible().get();
        View screen = page.getWindow().getDecorView();
        assertTrue(RpcServer.idleUntil(() -> Screen.texts(screen).contains("Capital of Italy?")));
        // The page's getItem request asks for quiz submit info.
        assertTrue(rpc.request("getItem", PB_Item$GetItemDetailReq.class).needQuizSubmitInfo);
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("Rome", "Milan", "Turin", "Show answer")));
        assertFalse(Screen.texts(screen).contains("Rome has been the capital since 1871."));
        assertEquals(BOOKMARKED, starColor(page));

        Screen.tap(screen, "Show answer");
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("Answer", "A", "Rome has been the capital since 1871.")));
        assertFalse(Screen.texts(screen).contains("Show answer"));

        // A reply with a non-zero error code counts as a failure: the network toast shows and the
        // star keeps its colour.
        rpc.answer("delItemBookmark", removal(5001));
        page.findViewById(R.id.yp).performClick();
        assertTrue(RpcServer.idleUntil(() -> toasted("Network unavailable. Please check your connection.")));
        // The delete request names item 41 in its first entry.
        assertEquals(41L, rpc.request("delItemBookmark", PB_Bookmark$DelItemBookmarkReq.class).items.get(0).itemId);
        assertEquals(BOOKMARKED, starColor(page));

        rpc.answer("delItemBookmark", removal(0));
        // The looper is advanced a second before the star is tapped again, so the first attempt's
        // delayed work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.yp).performClick();
        assertTrue(RpcServer.idleUntil(() -> toasted("Removed from bookmarks")));
        // 0xFF9AA0A6 is the star colour expected once the bookmark is gone.
        assertEquals(0xFF9AA0A6, starColor(page));
    }

    /**
     * Builds a delete reply that holds only a base error code; 0 is the success case in this test.
     */
    private static PB_Bookmark$DelItemBookmarkResp removal(int code) {
        PB_Bookmark$DelItemBookmarkResp resp = new PB_Bookmark$DelItemBookmarkResp();
        resp.baseResp = new PB_Base$BaseResp();
        resp.baseResp.error = new PB_Base$BaseError();
        resp.baseResp.error.code = code;
        return resp;
    }

    /** The colour of the star in the toolbar (its placeholders: blue when bookmarked, grey when not). */
    private static int starColor(MarkedPracticeExplanationActivity page) {
        shadowOf(Looper.getMainLooper()).idle();
        // getCurrent gives the drawable the star now shows, which is cast to GradientDrawable to
        // read its solid colour.
        return ((GradientDrawable) ((ImageView) page.findViewById(R.id.ov)).getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    /** Whether a toast that reads text was shown. */
    private static boolean toasted(String text) {
        // Only toasts with a view are searched, and the text is matched against every text inside
        // that view.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(toast -> toast.getView() != null && Screen.texts(toast.getView()).contains(text));
    }
}
