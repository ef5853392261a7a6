/*
 * Drives three search screens under Robolectric against one local RpcServer, which the class
 * starts once and every test shares. Each test builds or shows a screen and acts on it through the
 * Screen helpers (tap, find, texts, next, show). Between steps it advances the main looper, either
 * by a fixed time or with idleUntil, which keeps idling until a condition holds. Backend replies
 * are registered with rpc.answer before the screen that asks for them opens. rpc.requests then
 * shows what the screen sent.
 */
package com.fenrozo.business.search;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.show;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.animation.SolveMode;
import app.homework.solve.R;
import app.homework.solve.RpcServer;

import com.fenrozo.business.search.hot.TopQuestionActivity;
import com.fenrozo.business.submit.SubmitSwitchTab;
import com.fenrozo.business.submit.rotate.RotateChooseActivity;
import com.welsato.h.item.proto.PB_Item$GetHotItemListReq;
import com.welsato.h.item.proto.PB_Item$GetHotItemListResp;
import com.welsato.h.model_item.proto.Model_Item$Item;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Search screens as a person meets them: the AI-solve tab of the capture screen, the no-result dialog of a formula
 * solve and the top questions by subject, the backend answered by a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    /**
     * Static so that every test reaches the same server. It is set in startBackend before any test
     * runs.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        rpc = RpcServer.start();
    }

    @Test
    public void solveTabSwitchesBetweenQuestionAndAiSolve() {
        // The capture screen that holds this switch stops under Robolectric (README), so it is shown on its own.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubmitSwitchTab tab = new SubmitSwitchTab(activity);
        activity.setContentView(tab);
        List<SolveMode> modes = new ArrayList<>();
        // The listener is a Kotlin function type, so the lambda has to return Unit.INSTANCE. Modes
        // are recorded in the order they are reported.
        tab.setTabSwitchListener(mode -> {
            modes.add(mode);
            return kotlin.Unit.INSTANCE;
        });
        // Runs the work posted while the tab was set up, so the taps below find its views in
        // place.
        shadowOf(Looper.getMainLooper()).idle();

        tap(tab, activity.getString(R.string.a4c));
        // Moves the clock 400 ms after each tap, so the delayed work the tap posts runs before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        tap(tab, activity.getString(R.string.a3p));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // One report per tap and in tap order: first AI_SOLVE, then QUESTION when switching back.
        assertEquals(List.of(SolveMode.AI_SOLVE, SolveMode.QUESTION), modes);
        assertNotNull(find(tab, activity.getString(R.string.a4c)));
    }

    @Test
    public void failedFormulaSolveShowsTheNoResultDialog() {
        // A static field, set before the screen is shown, because show only passes the intent. It
        // holds a 60x120 bitmap.
        RotateChooseActivity.sourceBitmap = Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RotateChooseActivity.class);
        intent.putExtra("submit_type", SolveMode.AI_SOLVE);
        RotateChooseActivity activity = (RotateChooseActivity) show(intent);
        // The first orientation's preview is tapped (the card that holds it takes the tap); the backend has no
        // answer for it.
        View preview = activity.findViewById(R.id.oe);
        // Climbs from the preview to its nearest clickable ancestor, the card that handles the
        // tap.
        while (!preview.isClickable()) {
            preview = (View) preview.getParent();
        }
        preview.performClick();
        // A one-slot array, so the lambda below can store the dialog's view while the variable
        // itself stays effectively final.
        View[] dialog = new View[1];
        // Polls the fragments until a DialogFragment with a created view appears. A dialog whose
        // view is still null is not counted yet.
        idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && fragment.getView() != null) {
                    dialog[0] = fragment.getView();
                }
            }
            return dialog[0] != null;
        });

        assertNotNull(find(dialog[0], activity.getString(R.string.a0f)));
        // Tapping this button in the no-result dialog is expected to close the whole screen, not
        // just the dialog.
        tap(dialog[0], activity.getString(R.string.bg));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topQuestionsShowTheRankedQuestionsOfEachSubject() {
        // The reply holds four items. Each gets the list size at the time it is added plus 500 as
        // its id, so the ids run 500, 501, 502, 503, all at grade 9.
        PB_Item$GetHotItemListResp hot = new PB_Item$GetHotItemListResp();
        hot.baseResp = RpcServer.ok();
        hot.items = new ArrayList<>();
        for (String title : new String[]{"Solve x + 2 = 5", "Area of a circle of radius 3", "Factor x^2 - 9",
                "Slope of y = 4x + 1"}) {
            Model_Item$Item item = new Model_Item$Item();
            item.itemId = 500 + hot.items.size();
            item.itemTitle = title;
            item.grade = 9;
            hot.items.add(item);
        }
        // Registered before SearchActivity opens, so the top-questions screen's getHotItemList
        // calls get this reply.
        rpc.answer("getHotItemList", hot);
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        tap(search.getWindow().getDecorView(), search.getString(R.string.search_top_questions));
        // Takes the activity the tap started and brings it up, so its views can be searched.
        Activity top = next(TopQuestionActivity.class);
        View screen = top.getWindow().getDecorView();

        // Waits until the page has filled its list from the reply.
        assertTrue(idleUntil(() -> find(screen, "Area of a circle of radius 3") != null));
        // The card at rank 4 wears the shared badge word, not the number 3.
        assertTrue(idleUntil(() -> find(screen, "Slope of y = 4x + 1") != null));
        View card = find(screen, "Slope of y = 4x + 1");
        // Walks up from the title's text view to the card root, identified by id ip.
        while (card.getId() != R.id.ip) {
            card = (View) card.getParent();
        }
        // The fourth-ranked card must not show "3" among any of its texts.
        assertFalse(texts(card).contains("3"));
        assertEquals("Hot", ((TextView) card.findViewById(R.id.a9u)).getText().toString());
        // The collapsed toolbar lies pinned over the expanded one: one title bar at the top.
        assertEquals(screen.findViewById(R.id.a5n).getTop(), screen.findViewById(R.id.a5k).getTop());
        // Dragging the list up collapses the header: the expanded title fades out under the pinned one.
        View title = screen.findViewById(R.id.a5k);
        View list = screen.findViewById(R.id.zk);
        // Sends a down event at y=600, then moves at 500, 400 and 300: a 300 px upward drag at
        // x=100.
        for (int y = 600; y >= 300; y -= 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 600 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 300, 0));
        // The message shows the last alpha if the wait times out. The expanded title has to reach
        // exactly 0.
        assertTrue("alpha " + title.getAlpha(), idleUntil(() -> title.getAlpha() == 0f));
        assertEquals(1f, screen.findViewById(R.id.a5n).getAlpha(), 0f);
        // The shown page and the one beside it ask for their own subjects.
        Set<Integer> subjects = new HashSet<>();
        // Collects the subject of every getHotItemList request. The set drops repeated requests
        // for the same subject.
        rpc.requests("getHotItemList", PB_Item$GetHotItemListReq.class).forEach(request -> subjects.add(request.subject));
        // Exactly two subjects were asked for, 102 and 104: no more, no fewer.
        assertEquals(Set.of(102, 104), subjects);
        tap(screen, "Solve x + 2 = 5");

        // Tapping a question opens its solution screen, checked by the class name of the started
        // activity.
        assertEquals("com.fenrozo.business.solution.view.SolutionDetailActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
