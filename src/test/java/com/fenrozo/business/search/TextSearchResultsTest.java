/*
 * Tests the text search results under Robolectric against one local RpcServer, which the class
 * starts once and every test shares. Each test first registers a textSearch reply built from the
 * book and video helpers. It then runs search, which types the keywords, submits them as the
 * keyboard's search action, and waits for both the server call and the expected text. Follow-on
 * screens are opened with openStarted, which waits for their content in the same way. The tests
 * cover "View all" for videos and books, keeping a book row's horizontal scroll, and the empty
 * result.
 */
package com.fenrozo.business.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;
import com.fenrozo.business.search.book.SearchBookActivity;
import com.fenrozo.business.search.video.SearchVideoActivity;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import com.fenrozo.common.uistandard.searchbar.CommonSearchBar;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.model_library.proto.Model_Library$Textbook;
import com.welsato.h.text_search.proto.PB_Text_Search$BookResult;
import com.welsato.h.text_search.proto.PB_Text_Search$ItemResult;
import com.welsato.h.text_search.proto.PB_Text_Search$ObdaLiaResult;
import com.welsato.h.text_search.proto.PB_Text_Search$TextSearchResp;
import com.welsato.h.text_search.proto.PB_Text_Search$TextSearchResult;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * C12/C14/C15: a typed search shows the server's textbooks and chapter videos; "see all" opens the whole list of
 * each. A search the server finds nothing for says so.
 */
@RunWith(RobolectricTestRunner.class)
public class TextSearchResultsTest {

    /**
     * Static and set once in startServer before any test. Every test answers textSearch on this
     * same server.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        rpc = RpcServer.start();
    }

    /**
     * Builds one book result with a fixed grade of 11. Only the id and name vary, and the name is
     * what the tests look for on screen.
     */
    private static PB_Text_Search$BookResult book(long id, String name) {
        PB_Text_Search$BookResult result = new PB_Text_Search$BookResult();
        result.bookResult = new Model_Library$Textbook();
        result.bookResult.bookId = id;
        result.bookResult.name = name;
        result.bookResult.grade = 11;
        return result;
    }

    /**
     * Builds one video result whose videoId is "v" plus the id, so id 2 gives "v2".
     */
    private static PB_Text_Search$ObdaLiaResult video(long id, String title) {
        PB_Text_Search$ObdaLiaResult result = new PB_Text_Search$ObdaLiaResult();
        result.obdaLiaResult = new PB_Learning_In$ObdaLia();
        result.obdaLiaResult.id = id;
        result.obdaLiaResult.videoId = "v" + id;
        result.obdaLiaResult.title = title;
        return result;
    }

    /** Searches keywords on the search screen as a person types them, and answers the screen's root once shown. */
    private static View search(String keywords, String shown) {
        // The screen is made visible, not just set up, so its views are attached and laid out
        // before the typing and taps.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        View root = search.getWindow().getDecorView();
        // Types into the input with id hv. The search bar's edit text then gets IME_ACTION_SEARCH,
        // as a keyboard's search key would send.
        Screen.type(search, R.id.hv, keywords);
        ((CommonSearchBar) search.findViewById(R.id.a0n)).getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Fails at once if the screen never calls textSearch.
        assertTrue(rpc.awaitCall("textSearch"));
        // Waits until the expected text is on screen. On failure the message lists every text then
        // shown.
        assertTrue(Screen.texts(root).toString(), RpcServer.idleUntil(() -> Screen.texts(root).contains(shown)));
        return root;
    }

    /** Opens the screen the app started and answers its root once it shows text. */
    private static View openStarted(Class<? extends android.app.Activity> screen, String shown) {
        // Takes the activity the app last started, then waits until the given text appears in it.
        View root = Screen.next(screen).getWindow().getDecorView();
        assertTrue(Screen.texts(root).toString(), RpcServer.idleUntil(() -> Screen.texts(root).contains(shown)));
        return root;
    }

    @Test
    public void seeAllVideos() {
        PB_Text_Search$TextSearchResp resp = new PB_Text_Search$TextSearchResp();
        // Both videos and a book are returned. The test checks that the videos' own "View all" is
        // the one the tap finds.
        resp.obdaLiaResults = Arrays.asList(video(1, "Laws of motion"), video(2, "Friction"));
        resp.bookResults = Arrays.asList(book(1, "Physics Part 1"));
        rpc.answer("textSearch", resp);
        View results = search("physics", "Physics Part 1");
        assertTrue(Screen.texts(results).contains("Laws of motion"));

        // The videos come first: their "View all" is the first.
        Screen.tap(results, "View all");
        // Shows the second video, "Friction", which the results screen may not show.
        View all = openStarted(SearchVideoActivity.class, "Friction");
        assertTrue(Screen.texts(all).contains("Laws of motion"));
    }

    @Test
    public void seeAllBooksOpensABook() {
        Application application = RuntimeEnvironment.getApplication();
        PB_Text_Search$TextSearchResp resp = new PB_Text_Search$TextSearchResp();
        resp.bookResults = Arrays.asList(book(1, "Physics Part 1"), book(2, "Physics Part 2"));
        rpc.answer("textSearch", resp);
        View results = search("physics", "Physics Part 1");

        Screen.tap(results, "View all");
        // Waits for the second book. The tap that follows must start the book's home screen.
        View all = openStarted(SearchBookActivity.class, "Physics Part 2");
        Screen.tap(all, "Physics Part 2");
        Intent book = shadowOf(application).getNextStartedActivity();
        assertEquals("com.fenrozo.business.library.book.view.BookHomeActivity", book.getComponent().getClassName());
    }

    @Test
    public void bookRowKeepsItsScrollWhenScrolledAwayAndBack() {
        PB_Text_Search$TextSearchResp resp = new PB_Text_Search$TextSearchResp();
        // Five books fill a row wide enough to scroll sideways. Thirty question results make the
        // outer list long enough to scroll that row off screen.
        resp.bookResults = Arrays.asList(book(1, "Physics Part 1"), book(2, "Physics Part 2"), book(3, "Physics Part 3"),
                book(4, "Physics Part 4"), book(5, "Physics Part 5"));
        resp.results = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            PB_Text_Search$TextSearchResult result = new PB_Text_Search$TextSearchResult();
            result.itemResult = new PB_Text_Search$ItemResult();
            result.itemResult.itemContent = "Question " + i;
            resp.results.add(result);
        }
        rpc.answer("textSearch", resp);
        View results = search("physics", "Physics Part 1");

        // A finger drags the book row to the left and lets go.
        RecyclerView row = results.findViewById(R.id.zs);
        // Sends a down event at x=300, then moves at 250, 200, 150 and 100, and lets go at 100: a
        // 200 px drag to the left at y=20.
        for (int x = 300; x >= 100; x -= 50) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, x == 300 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, 20, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 20, 0));
        // Waits for any fling to settle, so the offset read next is final.
        RpcServer.idleUntil(() -> row.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // The row's offset must be above 0, proving the drag scrolled it. This value is compared
        // again after scrolling back.
        int offset = row.computeHorizontalScrollOffset();
        assertTrue("row scrolled " + offset, offset > 0);

        // The list scrolls the row off screen, then back.
        RecyclerView list = (RecyclerView) row.getParent().getParent();
        // Scrolls down by 5000 px and waits until no view with id zs is left in the tree. The row
        // then comes back from recycling when the list scrolls up.
        list.scrollBy(0, 5000);
        RpcServer.idleUntil(() -> results.findViewById(R.id.zs) == null);
        list.scrollBy(0, -5000);
        RpcServer.idleUntil(() -> results.findViewById(R.id.zs) != null);
        // The re-shown row must report the same horizontal offset it had before it left the
        // screen.
        assertEquals(offset, ((RecyclerView) results.findViewById(R.id.zs)).computeHorizontalScrollOffset());
    }

    @Test
    public void searchWithoutResultsSaysSo() {
        // An empty reply has no books, videos or results. The screen then has to show "No results
        // found".
        rpc.answer("textSearch", new PB_Text_Search$TextSearchResp());
        search("gravitation", "No results found");
    }
}
