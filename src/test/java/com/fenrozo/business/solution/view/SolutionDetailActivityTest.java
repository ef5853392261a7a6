/*
 * Drives the solution detail screen through SolutionRouter.openSolution, with SolutionDetailParams
 * shaped as the app's callers build them. Where an AI card is involved, it goes through
 * SearchResultHandler and a tap on the list page instead. One RpcServer, started once, answers the
 * item, history and vote calls; tests read back the recorded requests to check what was sent, and
 * votes filters those by item. Item fixtures come from SolutionItems.item and are turned into a
 * SolutionDetail with AppUtils.toSolutionItemEntity where the params take a detail. The last tests
 * check pieces beneath the screen: where the formula renderer places an operator's superscript,
 * and that a saved AI solution equals the searched one.
 */
package com.fenrozo.business.solution.view;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static app.solution.SolutionItems.item;
import static app.solution.SolutionItems.watchedSearch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.item.data.SolutionDetail;
import app.search.result.SearchResultHandler;
import app.search2.SearchSubmission;
import app.solution.SolutionDetailParams;
import app.solution.data.AiSolutionEntity;
import app.solution.data.SolutionEntity;
import app.solution.route.SolutionRouter;
import app.util.AppUtils;

import com.fenrozo.business.solution.result.SearchResultActivity;
import com.fenrozo.common.video.view.LegendVideoView;
import com.welsato.h.feedback.proto.PB_Feedback$ItemActionReq;
import com.welsato.h.feedback.proto.PB_Feedback$ItemFeedBackReq;
import com.welsato.h.feedback.proto.PB_Feedback$ItemActionResp;
import com.welsato.h.item.proto.PB_Item$GetItemDetailResp;
import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;
import com.welsato.h.model_formula.proto.Model_Formula$OralSolution;
import com.welsato.h.model_formula.proto.Model_Formula$OralStep;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearchStatus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import latex.atom.Box;
import latex.atom.TexRenderer;
import latex.atom.VerticalBox;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import solution.detail.video.SolutionVideoFragment;

/**
 * D01/D05: a solution opened on the detail screen shows its page: a text solution its question and answer with
 * thumbs that send the vote, a video solution its video; an item that fails to load shows the error view, whose
 * retry loads it again; the AI card under a text solution opens the AI solution, whose steps open and fold.
 */
@RunWith(RobolectricTestRunner.class)
public class SolutionDetailActivityTest {

    /**
     * Shared by every test of the class, so requests recorded by one test can still be read in a
     * later one.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        rpc = RpcServer.start();
    }

    /** Opens params as the app's callers do and returns the started detail screen. */
    private static SolutionDetailActivity open(SolutionDetailParams params) {
        // Going through the router puts its own choice of page under test; Screen.next fails if
        // anything other than the detail screen was started.
        SolutionRouter.openSolution(RuntimeEnvironment.getApplication(), params);
        return Screen.next(SolutionDetailActivity.class);
    }

    @Test
    public void bookmarkedVideoSolutionShowsItsVideo() {
        // A bookmark row's tap (BookmarkListViewModel) with the item the bookmark list got from the server.
        SolutionDetail detail = AppUtils.toSolutionItemEntity(item(2L, "Area of a circle", "r = 3, find the area", "9 pi", "v2"), "log1");
        // The item's last argument, v2, is what comes back below as the video id in the player's
        // configured model.
        SolutionDetailActivity activity = open(new SolutionDetailParams(detail, null, null, null, 1, null, null, null, null, null,
                null, null, null, null, 16366));
        SolutionVideoFragment page = Screen.page(activity, SolutionVideoFragment.class);
        assertNotNull(page);
        LegendVideoView video = page.getView().findViewById(R.id.abz);
        // The id is read from the player's configuration, so the check needs no playback.
        assertEquals("v2", video.getMConfig().videoModel.getVideoRef().mVideoId);
        View root = activity.getWindow().getDecorView();
        // The question is waited for first and the answer read after it, so the video page must
        // also show both text parts.
        assertTrue(String.valueOf(texts(root)), idleUntil(() -> find(root, "r = 3, find the area") != null));
        assertTrue(String.valueOf(texts(root)), texts(root).contains("9 pi"));
    }

    @Test
    public void searchWithTwoSolutionsHasATabForEach() {
        // The watchedSearch fixture holds two solutions, which the page is expected to show as 2
        // solutions with a tab for each.
        rpc.answer("loadImageSearchHistory", watchedSearch());
        // A watched search opened by its id; without the multi-question flag the router opens the detail page.
        SolutionDetail watched = new SolutionDetail();
        watched.itemId = 1L;
        SolutionDetailActivity activity = open(new SolutionDetailParams(new SolutionEntity(0, null, 9L, null, 1L, watched, 0, false),
                null, null, null, null, null, null, null, null, null, null, 0, 9L, null, 2046));
        View root = activity.getWindow().getDecorView();
        assertTrue(String.valueOf(texts(root)), idleUntil(() -> find(root, "2 solutions") != null));

        tap(root, "Solution 2");
        // The pager counts from 0, so the second tab's page is index 1.
        assertEquals(1, ((ViewPager) root.findViewById(R.id.acn)).getCurrentItem());
    }

    @Test
    public void thumbsUpSendsTheVote() {
        View root = openWithThumbs(item(1L, "Solve 2x = 4", "2x = 4, find x", "x = 2", null));
        // Once the thumbs are shown, the st view must be hidden; a visible one would mean loading
        // never ended.
        assertFalse("no spinner over a loaded solution", root.findViewById(R.id.st).isShown());

        // p6 is the button the helper waited for; one tap must record one itemkAction request for
        // item 1.
        tap(root.findViewById(R.id.p6));
        assertTrue(idleUntil(() -> rpc.calls.contains("itemkAction")));
        PB_Feedback$ItemActionReq vote = rpc.request("itemkAction", PB_Feedback$ItemActionReq.class);
        assertEquals(1L, vote.itemID);
        // A first thumbs-up sends action type 1; the next test shows a second tap sends 2.
        assertEquals(1, vote.actionType);
    }

    @Test
    public void thumbsUpAgainAfterTakingItBackSendsANewVote() {
        View root = openWithThumbs(item(5L, "Solve 3x = 9", "3x = 9, find x", "x = 3", null));

        // Thumbs up, thumbs up again to take it back, then thumbs up once more, a moment apart.
        for (int sent = 1; sent <= 3; sent++) {
            // A second of idle time before each tap spaces the taps out as a person would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            tap(root.findViewById(R.id.p6));
            // sent is copied into an effectively final local so the lambda can read it; each wait
            // needs exactly that many votes recorded for item 5.
            final int count = sent;
            assertTrue(idleUntil(() -> votes(5L).size() == count));
        }
        // Up, taken back, up again gives 1, 2, 1 in order: the take-back sends 2, and the third
        // tap sends a fresh 1 rather than being dropped.
        assertEquals(Arrays.asList(1, 2, 1), votes(5L));
    }

    /** Opens the item's solution page with votes answered, once its thumbs-up button shows; gives the screen. */
    private static View openWithThumbs(Model_Item$Item solution) {
        PB_Feedback$ItemActionResp voted = new PB_Feedback$ItemActionResp();
        voted.baseResp = RpcServer.ok();
        // Registered before the page opens, so every vote the calling test sends gets a reply.
        rpc.answer("itemkAction", voted);
        SolutionDetail detail = AppUtils.toSolutionItemEntity(solution, "log1");
        SolutionDetailActivity activity = open(new SolutionDetailParams(detail, null, null, null, 1, null, null, null, null, null,
                null, null, null, null, 16366));
        View root = activity.getWindow().getDecorView();
        // The null check comes first because p6 may not be in the tree yet when the wait starts.
        assertTrue(idleUntil(() -> root.findViewById(R.id.p6) != null && root.findViewById(R.id.p6).isShown()));
        return root;
    }

    /** The action types of the votes sent for the item, in order. */
    private static List<Integer> votes(long itemId) {
        List<Integer> types = new ArrayList<>();
        // Only requests for itemId are kept, so votes for other items already recorded on the
        // shared server are left out.
        for (PB_Feedback$ItemActionReq vote : rpc.requests("itemkAction", PB_Feedback$ItemActionReq.class)) {
            if (vote.itemID == itemId) {
                types.add(vote.actionType);
            }
        }
        return types;
    }

    @Test
    public void reportListsReasonsOneUnderAnotherAndSendsTheChosenOne() {
        SolutionDetail detail = AppUtils.toSolutionItemEntity(item(4L, "Solve 4x = 8", "4x = 8, find x", "x = 2", null), "log1");
        SolutionDetailActivity activity = open(new SolutionDetailParams(detail, null, null, null, 1, null, null, null, null, null,
                null, null, null, null, 16366));
        tap(activity.getWindow().getDecorView(), "Report a problem");
        int[] first = new int[2];
        int[] second = new int[2];
        find(activity, "Wrong answer").getLocationOnScreen(first);
        find(activity, "Unclear explanation").getLocationOnScreen(second);
        // getLocationOnScreen fills x then y; a shared x with the first reason higher means the
        // reasons stack one under another rather than side by side.
        assertTrue(texts(activity).toString(), first[0] == second[0] && first[1] < second[1]);

        tap(activity, "Unclear explanation");
        tap(activity, "Submit");
        assertTrue(idleUntil(() -> rpc.calls.contains("itemFeedBack")));
        // The feedback request must name item 4, the solution the report was opened from.
        assertEquals(4L, rpc.request("itemFeedBack", PB_Feedback$ItemFeedBackReq.class).itemId);
    }

    @Test
    public void failedItemShowsErrorViewAndRetries() {
        // The home screen's replay card opens a watched video by its item id; the server first fails.
        SolutionDetailActivity activity = open(new SolutionDetailParams(null, null, null, null, null, 3L, null, null, null, null,
                null, null, null, null, 16286));
        View root = activity.getWindow().getDecorView();
        // No getItem answer has been registered at this point; the test relies on this first call
        // failing so the error view shows.
        assertTrue(idleUntil(() -> rpc.calls.contains("getItem")));
        assertTrue(String.valueOf(texts(root)), idleUntil(() -> find(root, "Retry") != null));
        assertFalse("the error view stands in the pager's place", root.findViewById(R.id.acn).isShown());

        PB_Item$GetItemDetailResp resp = new PB_Item$GetItemDetailResp();
        resp.baseResp = RpcServer.ok();
        resp.item = item(3L, "Solve 3x = 9", "3x = 9, find x", "x = 3", null);
        // The answer is registered only after the failure, so the retry's call is the one that
        // gets the item.
        rpc.answer("getItem", resp);
        tap(root, "Retry");
        // The question of item 3 showing means the retry loaded the item into the page.
        assertTrue(String.valueOf(texts(root)), idleUntil(() -> find(root, "3x = 9, find x") != null));
    }

    @Test
    public void aiCardOpensStepsThatOpenAndFold() {
        // The photo search's answer as the crop page hands it on: a text solution and a solved formula of three steps.
        SearchSubmission search = new SearchSubmission(7L, Model_ItemSearch$ItemSearchStatus.COMPLETED, "tos-question-1",
                new ArrayList<>(Collections.singletonList(item(5L, "Solve x + 3 = 5", "x + 3 = 5, find x", "x = 2", null))),
                null, null, "log1", null, null, null, null, null, null, null, 0, 0, null, null, 262064);
        Model_Formula$FormulaData formula = new Model_Formula$FormulaData();
        // Formula 70 has a single solution of three steps; each step's name is what lists, and its
        // formula is what opens and folds.
        formula.formulaID = 70;
        formula.solutions = Collections.singletonList(new Model_Formula$OralSolution());
        formula.solutions.get(0).steps = Arrays.asList(step("Write the equation", "x + 3 = 5"),
                step("Move 3 to the right", "x = 5 - 3"), step("Subtract", "x = 2"));
        // The formula goes in as the handler's second list, beside the submission with its single
        // text solution.
        SearchResultHandler.INSTANCE.handleSearchResult(RuntimeEnvironment.getApplication(), search,
                Collections.singletonList(formula), false);
        tap(Screen.next(SearchResultActivity.class).getWindow().getDecorView(), "Solve x + 3 = 5");
        tap(Screen.next(SolutionDetailActivity.class).getWindow().getDecorView(), "See AI solution");

        // Each tap starts a new activity, so Screen.next is called again to reach the AI solution
        // page, which is another SolutionDetailActivity.
        View root = Screen.next(SolutionDetailActivity.class).getWindow().getDecorView();
        assertTrue(String.valueOf(texts(root)), idleUntil(() -> find(root, "Move 3 to the right") != null));
        assertTrue(String.valueOf(texts(root)), texts(root).containsAll(Arrays.asList("Write the equation", "Subtract")));
        assertNull("formulas stay folded", find(root, "x = 5 - 3"));

        // Tapping a step's name opens it; the wait also needs the next step's formula, x = 5 - 3,
        // so one tap shows more than the tapped step's formula.
        tap(root, "Write the equation");
        assertTrue(String.valueOf(texts(root)), idleUntil(() -> find(root, "x + 3 = 5") != null
                && find(root, "x + 3 = 5").getWidth() > 0 && find(root, "x = 5 - 3") != null));
        // Two getParent calls climb from the formula's text view to the step's view, which holds
        // the od and p3 views.
        View step = (View) find(root, "x + 3 = 5").getParent().getParent();
        assertTrue(step.findViewById(R.id.od).isShown());

        // After p3 is tapped, both formulas must be gone while the first step's name stays.
        tap(step.findViewById(R.id.p3));
        assertTrue(String.valueOf(texts(root)), idleUntil(() -> find(root, "x + 3 = 5") == null
                && find(root, "x = 5 - 3") == null && find(root, "Write the equation") != null));
    }

    @Test
    public void aiSolutionWithoutMethodsShowsItsThumbs() {
        // The photo search's answer with a solved formula that came back without any solving method.
        SearchSubmission search = new SearchSubmission(8L, Model_ItemSearch$ItemSearchStatus.COMPLETED, "tos-question-2",
                new ArrayList<>(Collections.singletonList(item(6L, "Solve x + 4 = 6", "x + 4 = 6, find x", "x = 2", null))),
                null, null, "log1", null, null, null, null, null, null, null, 0, 0, null, null, 262064);
        Model_Formula$FormulaData formula = new Model_Formula$FormulaData();
        // Formula 71 has no solutions set at all.
        formula.formulaID = 71;
        SearchResultHandler.INSTANCE.handleSearchResult(RuntimeEnvironment.getApplication(), search,
                Collections.singletonList(formula), false);
        tap(Screen.next(SearchResultActivity.class).getWindow().getDecorView(), "Solve x + 4 = 6");
        tap(Screen.next(SolutionDetailActivity.class).getWindow().getDecorView(), "See AI solution");

        View root = Screen.next(SolutionDetailActivity.class).getWindow().getDecorView();
        // Checked without waiting, so the AI solution title must be present as soon as the page is
        // reached.
        assertTrue(String.valueOf(texts(root)), texts(root).contains("AI solution"));
        // The page still lists the question and, under it, the thumbs.
        assertTrue(idleUntil(() -> root.findViewById(R.id.p6) != null && root.findViewById(R.id.p6).isShown()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stepFormulaSetsAnOperatorsSuperscriptRightAfterIt() {
        // A named operator is upright, so it has no italic correction to push its superscript right by.
        Box scripts = scriptStack(TexRenderer.Companion.render("\\log_2^8", 20f, null, 0).box);
        // The superscript sits in child 0 of the script stack, and its shift must be exactly 0;
        // any italic correction would make it nonzero.
        assertEquals(0.0, scripts.getChildren().get(0).getShift(), 0.0);
    }

    /** The stacked superscript and subscript of a laid-out formula. */
    private static Box scriptStack(Box box) {
        // Depth-first search that returns the first VerticalBox found; a box without children ends
        // the loop at once and gives null, so only a real find is passed up.
        for (Box child : box.getChildren()) {
            Box found = child instanceof VerticalBox ? child : scriptStack(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void savedAiSolutionCountsOnceBesideTheSearchedOne() {
        // The same formula as searched and as saved, where the database gave the saved copy its row id and time.
        AiSolutionEntity searched = new AiSolutionEntity(0, 70L, "x + 3 = 5", "x = 2", "tos-formula", null, null, null, false);
        AiSolutionEntity saved = new AiSolutionEntity(12, 70L, "x + 3 = 5", "x = 2", "tos-formula", 1700000000L, null, null, false);
        // The two entities differ only in the first field, 12 against 0, and in the time;
        // assertEquals and a HashSet of size 1 require both equals and hashCode to leave those
        // out.
        assertEquals(searched, saved);
        assertEquals(1, new HashSet<>(Arrays.asList(searched, saved)).size());
    }

    private static Model_Formula$OralStep step(String name, String formula) {
        // The step's name is the line the list shows, and its step is the formula shown when the
        // step opens.
        Model_Formula$OralStep step = new Model_Formula$OralStep();
        step.name = name;
        step.step = formula;
        return step;
    }
}
