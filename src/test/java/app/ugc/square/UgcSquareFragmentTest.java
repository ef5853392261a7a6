/*
 * Runs the community tab inside MainActivity against the RpcServer stub, which is started once and
 * shared by both tests. Each test first sets answers for getUgcBanner and indexPublicQuestion,
 * sets login steps to 100 and launches the app. It then taps the R.string.of tab inside R.id.a3z
 * and idles until the first card shows. The first test covers the banner strip height, the class
 * picker sheet, the answer button, the refresh tip after a timed poll and the floating ask button.
 * The second loads a further page with the passThrough token.
 */
package app.ugc.square;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.RpcServer.ok;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import account.session.AccountStore;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import com.fenrozo.business.main.MainActivity;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcBannerInfo;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionCard;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcUser;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetUgcBannerResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$IndexPublicQuestionRefreshResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$IndexPublicQuestionReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$IndexPublicQuestionResp;

import f.a.a.m.a.targetdialog.TargetNumDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The community tab: its banners take their strip and the question list the rest of the page; the class filter bar
 * opens the class picker, whose choice the bar then shows; a card's answer button opens the answer page of its question;
 * the new-questions tip reloads the list and the floating button asks a question.
 */
@RunWith(RobolectricTestRunner.class)
public class UgcSquareFragmentTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        rpc = RpcServer.start();
    }

    @Test
    public void bannersListAndFiltersShow() {
        Application application = RuntimeEnvironment.getApplication();
        PB_SSUGC$GetUgcBannerResp banners = new PB_SSUGC$GetUgcBannerResp();
        banners.baseResp = ok();
        banners.bannerInfos = new ArrayList<>();
        PB_SSUGC$IndexPublicQuestionResp questions = new PB_SSUGC$IndexPublicQuestionResp();
        questions.baseResp = ok();
        questions.questionCards = new ArrayList<>();
        // Two banners and two cards are built. Card i gets question id 40 + i and 5 * i coins, so
        // the first card is question 41, the id the Answer tap must carry.
        for (int i = 1; i <= 2; i++) {
            Model_SSUGC$UgcBannerInfo banner = new Model_SSUGC$UgcBannerInfo();
            banner.bannerId = i;
            banner.image = "https://img.example/banner" + i + ".png";
            banners.bannerInfos.add(banner);
            Model_SSUGC$UgcQuestionCard card = new Model_SSUGC$UgcQuestionCard();
            card.questionId = 40L + i;
            card.user = new Model_SSUGC$UgcUser();
            card.user.nickName = "Student " + i;
            card.coins = 5 * i;
            questions.questionCards.add(card);
        }
        rpc.answer("getUgcBanner", banners).answer("indexPublicQuestion", questions);
        AccountStore.INSTANCE.setLoginSteps(100);
        MainActivity main = (MainActivity) Screen.launch();
        View screen = main.getWindow().getDecorView();
        tap(main.findViewById(R.id.a3z), main.getString(R.string.of));
        // Data comes back from the stub asynchronously, so the test waits until the first card and
        // the l5 view both show before it measures.
        assertTrue(idleUntil(() -> find(screen, "Student 1") != null && screen.findViewById(R.id.l5).isShown()));
        // An explicit 1080 by 1920 pass gives the banner and the list real heights to compare.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);

        UgcSquareFragment square = Screen.page(main, UgcSquareFragment.class);
        View banner = square.getView().findViewById(R.id.c2);
        assertTrue(banner.isShown() && banner.getHeight() > 0);
        // The list has to be taller than the banner strip, which shows the banner keeps to its
        // strip.
        assertTrue(square.getView().findViewById(R.id.zu).getHeight() > banner.getHeight());

        tap(square.getView(), "All classes");
        View sheet = Screen.page(main, TargetNumDialog.class).getDialog().getWindow().getDecorView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
        tap(sheet, "Class 12");
        tap(sheet, "Confirm");
        assertEquals("Class 12", ((TextView) square.getView().findViewById(R.id.a7y)).getText().toString());

        // Starts recorded during the launch are dropped, so the next recorded start is the one
        // from the Answer tap.
        shadowOf(application).clearNextStartedActivities(); // the screens the launch opened
        tap(square.getView(), "Answer");
        Intent answer = shadowOf(application).getNextStartedActivity();
        assertNotNull(answer);
        // The question id may appear encoded inside a route URL or as a plain parameter, so both
        // forms pass; 41 is the first card's id.
        assertTrue(answer.toUri(0), answer.toUri(0).contains("questionId%3D41") || answer.toUri(0).contains("questionId=41"));

        // A minute later the page hears of newer questions; its tip reloads the list.
        PB_SSUGC$IndexPublicQuestionRefreshResp newer = new PB_SSUGC$IndexPublicQuestionRefreshResp();
        newer.refresh = true;
        rpc.answer("indexPublicQuestionRefresh", newer);
        // Moving the main looper on 61 seconds passes the one-minute poll, which gets refresh =
        // true from the stub and shows the tip.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // Calls are cleared after the poll, so the check below sees only the reload from the tip
        // tap.
        rpc.calls.clear();
        tap(square.getView(), "New questions. Tap to refresh");
        assertTrue(idleUntil(() -> rpc.calls.contains("indexPublicQuestion")));
        // The floating button asks a question.
        tap(square.getView(), "Ask a question");
        assertEquals("com.fenrozo.business.submit.SubmitMainActivity",
                shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lastPageOfQuestionsShowsAtTheEndOfTheList() {
        PB_SSUGC$GetUgcBannerResp banners = new PB_SSUGC$GetUgcBannerResp();
        banners.baseResp = ok();
        PB_SSUGC$IndexPublicQuestionResp first = new PB_SSUGC$IndexPublicQuestionResp();
        first.baseResp = ok();
        // hasMore together with the token page-2 tells the page that another page exists; the
        // token must come back in the next request.
        first.hasMore = true;
        first.passThrough = "page-2";
        first.questionCards = new ArrayList<>();
        first.questionCards.add(card(41, "Student 1"));
        first.questionCards.add(card(42, "Student 2"));
        rpc.answer("getUgcBanner", banners).answer("indexPublicQuestion", first);
        AccountStore.INSTANCE.setLoginSteps(100);
        MainActivity main = (MainActivity) Screen.launch();
        View screen = main.getWindow().getDecorView();
        tap(main.findViewById(R.id.a3z), main.getString(R.string.of));
        assertTrue(idleUntil(() -> find(screen, "Student 1") != null));

        // The last page: one more question and no further pages.
        PB_SSUGC$IndexPublicQuestionResp last = new PB_SSUGC$IndexPublicQuestionResp();
        last.baseResp = ok();
        last.questionCards = new ArrayList<>();
        last.questionCards.add(card(43, "Student 3"));
        // The last page's answer is set before the load-more tap, so the second request gets it.
        rpc.answer("indexPublicQuestion", last);
        // Scrolled to the end, the list's last row offers the next page.
        RecyclerView list = Screen.page(main, UgcSquareFragment.class).getView().findViewById(R.id.zu);
        // end is the last adapter position before paging, and that row offers the next page. With
        // 2 cards plus that row, end is 2, and after the load the count must go past 3.
        int end = list.getAdapter().getItemCount() - 1;
        scrollToEnd(screen, list);
        tap(list.findViewHolderForAdapterPosition(end).itemView);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() > end + 1));
        scrollToEnd(screen, list);
        assertNotNull(find(screen, "Student 3"));
        // The recorded indexPublicQuestion request must carry back the first page's token.
        assertEquals("page-2", rpc.request("indexPublicQuestion", PB_SSUGC$IndexPublicQuestionReq.class).passThrough);
    }

    /**
     * scrollToPosition takes effect only on the next layout, so a 1080 by 1920 measure and layout
     * follow to bind the rows at the end.
     */
    private static void scrollToEnd(View screen, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /**
     * Builds a minimal card with only an id, a nickname and a fixed 5 coins.
     */
    private static Model_SSUGC$UgcQuestionCard card(long id, String name) {
        Model_SSUGC$UgcQuestionCard card = new Model_SSUGC$UgcQuestionCard();
        card.questionId = id;
        card.user = new Model_SSUGC$UgcUser();
        card.user.nickName = name;
        card.coins = 5;
        return card;
    }
}
