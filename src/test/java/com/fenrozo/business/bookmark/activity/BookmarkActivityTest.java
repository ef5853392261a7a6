/*
 * Checks the bookmarks activity under Robolectric against one scripted RPC server shared by all
 * tests. logInWithSubjects marks the static account store as logged in and registers the subject
 * list. firstList adds an answer for the item request and waits until the first tab's visible list
 * shows it, and page builds one-item answers whose row text is "Page <offset>". Requests are read
 * back by method name, and nextPages counts those of the first tab's All list that asked from a
 * given offset. Because the store and server live in statics, each test first sets the login state
 * it needs.
 */
package com.fenrozo.business.bookmark.activity;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.Fragment;

import account.session.AccountStore;
import app.bookmark.tab.BookmarkTabFragment;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.item.data.SolutionDetail;
import app.net.http.adapter.ProtoAdapters;
import app.service.registry.ServiceRegistry;
import bookmark.list.BookmarkListFragment;
import com.fenrozo.business.bookmark.widget.BookmarkPagingRecyclerView;
import com.fenrozo.commonbusiness.service.bookmark.IBookmarkService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welsato.h.bookmark.proto.PB_Bookmark$BookmarkContent;
import com.welsato.h.bookmark.proto.PB_Bookmark$BookmarkSubjectContent;
import com.welsato.h.bookmark.proto.PB_Bookmark$DelItemBookmarkResp;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookMarkItemSubjectsResp;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookmarkItemReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookmarkItemResp;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_item.proto.Model_Item$ItemBundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * My bookmarks: logged out, a login button that opens the login screen; logged in, the first subject's list of the
 * first tab shows once the subjects arrive, and asks the server for its bookmarks; a list shown again asks anew.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        rpc = RpcServer.start();
    }

    @Test
    public void loggedOutUserGetsALoginButton() {
        Application application = RuntimeEnvironment.getApplication();
        AccountStore.INSTANCE.clear(); // the store is kept in a static: the other test may have logged in
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().visible().get();
        assertTrue(texts(activity).contains("Log in to see your bookmarks"));

        tap(activity, "Log in");
        assertEquals("com.fenrozo.business.account.login.page.LoginActivity",
                shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInUserGetsTheFirstSubjectsList() {
        // The first argument is the item count and the rest are subject ids: here subjects 2 and 5
        // hold 3 bookmarks each.
        logInWithSubjects(3L, 2L, 5L);
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().visible().get();
        // The item request is what shows the list has started loading, so waiting for it also
        // covers the arrival of the subjects.
        assertTrue(idleUntil(() -> rpc.calls.contains("getItemWithShiftedSteps")));

        List<BookmarkListFragment> shown = new ArrayList<>();
        // The solution tab is the BookmarkTabFragment whose tab type argument is 1, and only its
        // visible child lists are collected.
        for (Fragment tab : activity.getSupportFragmentManager().findFragmentByTag("fragment").getChildFragmentManager().getFragments()) {
            if (tab instanceof BookmarkTabFragment && tab.getArguments().getInt("bookmark_bundle_tab_type") == 1) {
                for (Fragment list : tab.getChildFragmentManager().getFragments()) {
                    if (list instanceof BookmarkListFragment && list.isVisible()) {
                        shown.add((BookmarkListFragment) list);
                    }
                }
            }
        }
        // Exactly one visible list in that tab: the first subject's list shows and no other list
        // is visible beside it.
        assertEquals(1, shown.size());
        // Subject 0 is the All list, shown first, and the request it sends also carries subjectId
        // 0.
        assertEquals(0, shown.get(0).getArguments().getInt("bookmark_bundle_subject"));
        PB_Bookmark$GetBookmarkItemReq request = rpc.request("getItemWithShiftedSteps", PB_Bookmark$GetBookmarkItemReq.class);
        assertEquals(0, request.subjectId);

        // The next subject's tab shows beside "All" and opens its list; back on "All", the list is asked for again.
        tap(activity, "Maths");
        // rpc.request yields the latest request of a method, so waiting for subjectId 2 means the
        // Maths tab's list, subject 2, has asked for its items.
        assertTrue(idleUntil(() -> rpc.request("getItemWithShiftedSteps", PB_Bookmark$GetBookmarkItemReq.class).subjectId == 2));
        tap(activity, "All");
        assertTrue(idleUntil(() -> rpc.request("getItemWithShiftedSteps", PB_Bookmark$GetBookmarkItemReq.class).subjectId == 0));
    }

    @Test
    public void aTurnedScreenTakesOffOneBookmarkOnce() {
        // Subjects 2, 5 and 8 hold two items each, so taking one off subject 2 leaves one, and
        // that subject's tab must remain.
        logInWithSubjects(2L, 2L, 5L, 8L);
        ActivityController<BookmarkActivity> controller = Robolectric.buildActivity(BookmarkActivity.class).setup().visible();
        assertTrue(idleUntil(() -> find(controller.get(), "Maths") != null));

        // Turned, the tabs ask for their subjects again; then one of the two solutions of subject 2 is taken off.
        int asked = rpc.calls.size();
        // The call count taken just above marks where the reload starts, so the subject request
        // from the first creation cannot satisfy the wait.
        BookmarkActivity turned = controller.recreate().get();
        assertTrue(idleUntil(() -> rpc.calls.subList(asked, rpc.calls.size()).contains("getBookMarkItemSubjects")));
        Fragment solutions = null;
        for (Fragment tab : turned.getSupportFragmentManager().findFragmentByTag("fragment").getChildFragmentManager().getFragments()) {
            if (tab instanceof BookmarkTabFragment && tab.getArguments().getInt("bookmark_bundle_tab_type") == 1) {
                solutions = tab;
            }
        }
        // The tab labels are read before the removal so they can be compared with those read after
        // it.
        List<String> tabs = texts(solutions.getView());
        PB_Bookmark$DelItemBookmarkResp removed = new PB_Bookmark$DelItemBookmarkResp();
        removed.baseResp = RpcServer.ok();
        rpc.answer("delItemBookmark", removed);
        SolutionDetail solution = new SolutionDetail();
        solution.itemId = 7L;
        solution.subjectId = 2;
        solution.subject = "Maths";
        // Item 7 of subject 2 is removed through the bookmark service rather than by a tap on the
        // screen.
        ServiceRegistry.getService(IBookmarkService.class).unCollectSolution(7L, 1, 0, 1, solution, null, null);
        // Waits until the delete has reached the server before the tab labels are read again.
        assertTrue(rpc.awaitCall("delItemBookmark"));

        // The other solution keeps its subject's tab.
        assertEquals(4, tabs.size());
        // The labels match those read before the removal, so subject 2's tab survived with one
        // item left.
        assertEquals(tabs, texts(solutions.getView()));
    }

    @Test
    public void aFailedRefreshLeavesTheNextPageToLoad() {
        // The first answer has offset 10 and hasMore true, so the list has a next page to ask for
        // from 10.
        BookmarkListFragment list = firstList(page(10L, true));
        PB_Bookmark$GetBookmarkItemResp failed = new PB_Bookmark$GetBookmarkItemResp();
        failed.baseResp = new PB_Base$BaseResp();
        failed.baseResp.error = new PB_Base$BaseError();
        // A nonzero error code makes this answer a failure for the pull-to-refresh that follows.
        failed.baseResp.error.code = 1;
        rpc.answer("getItemWithShiftedSteps", failed);
        // The call count so far, so the wait below is met only by the refresh's own request.
        int sent = rpc.calls.size();
        SmartRefreshLayout refresh = list.getView().findViewById(R.id.a26);
        refresh.autoRefresh();
        assertTrue(idleUntil(() -> rpc.calls.size() > sent));
        // The refresh layout back in state None means the failed refresh has finished.
        assertTrue(idleUntil(() -> refresh.getState() == RefreshState.None));

        // The rows stay, and the end of the list still asks for the page after them.
        rpc.answer("getItemWithShiftedSteps", page(20L, false));
        ((BookmarkPagingRecyclerView) list.getView().findViewById(R.id.zk)).smoothScrollBy(0, 2000);
        // Scrolling 2000 pixels reaches the end of the one-row list; exactly one request from
        // offset 10 shows the failed refresh kept the offset the first page gave.
        assertTrue(idleUntil(() -> nextPages(10L) == 1));
    }

    @Test
    public void tappingTheFooterLoadsTheNextPageOnce() {
        BookmarkListFragment list = firstList(page(10L, true));
        // The next page comes late, so the list comes to rest at its end while it loads.
        rpc.answer("getItemWithShiftedSteps", new MockResponse().setHeadersDelay(1, TimeUnit.SECONDS).setBody(new Buffer().write(
                ProtoAdapters.getAdapter(null, PB_Bookmark$GetBookmarkItemResp.class).encode(page(20L, false)))));
        // The next page answer is held back for a second by its headers, so the footer tap and the
        // scroll below both ask while it is still outstanding.
        BookmarkPagingRecyclerView recycler = list.getView().findViewById(R.id.zk);
        // The footer tap starts the load, and the scroll that follows reaches the list's end while
        // that load is in flight, which must not send a second request.
        tap(recycler.pagingAdapter.footerHolder.itemView);
        recycler.smoothScrollBy(0, 2000);
        assertTrue(idleUntil(() -> find(list.getView(), "Page 20") != null));
        // One request from offset 10 in all, although both the tap and the scroll came before the
        // answer arrived.
        assertEquals(1, nextPages(10L));
    }

    /** Logged in with two subjects, the visible list of the first tab once it shows the page given. */
    private static BookmarkListFragment firstList(PB_Bookmark$GetBookmarkItemResp first) {
        logInWithSubjects(3L, 2L, 5L);
        rpc.answer("getItemWithShiftedSteps", first);
        // Both logs are emptied so nextPages and the calls the test checks see only requests made
        // from this activity.
        rpc.requests.clear();
        rpc.calls.clear();
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().visible().get();
        List<BookmarkListFragment> shown = new ArrayList<>();
        // Polled until a match appears; the match is kept in shown because the lambda can only
        // return a boolean.
        assertTrue(idleUntil(() -> {
            for (Fragment tab : activity.getSupportFragmentManager().findFragmentByTag("fragment").getChildFragmentManager().getFragments()) {
                if (tab instanceof BookmarkTabFragment && tab.getArguments().getInt("bookmark_bundle_tab_type") == 1) {
                    for (Fragment list : tab.getChildFragmentManager().getFragments()) {
                        // The list must be visible and already show the given page's row, so the
                        // returned fragment is the one that received that answer.
                        if (list instanceof BookmarkListFragment && list.isVisible() && find(list.getView(), "Page " + first.offset) != null) {
                            shown.add((BookmarkListFragment) list);
                            return true;
                        }
                    }
                }
            }
            return false;
        }));
        return shown.get(0);
    }

    /** A page of one bookmarked question, "Page <offset>", after which the next page starts at offset. */
    private static PB_Bookmark$GetBookmarkItemResp page(long offset, boolean hasMore) {
        PB_Bookmark$BookmarkContent content = new PB_Bookmark$BookmarkContent();
        content.itemType = 1;
        // The item id equals the offset, so the rows of page(10, true) and page(20, false) differ
        // in both id and text.
        content.itemId = offset;
        content.item = new Model_Item$Item();
        content.item.itemId = offset;
        content.item.bundler = new Model_Item$ItemBundler();
        content.item.bundler.content = "Page " + offset;
        PB_Bookmark$GetBookmarkItemResp resp = new PB_Bookmark$GetBookmarkItemResp();
        resp.items = Collections.singletonList(content);
        // With page(10, true) followed by page(20, false), the second page is the last, so no
        // request from 20 is expected.
        resp.offset = offset;
        resp.hasMore = hasMore;
        resp.baseResp = RpcServer.ok();
        return resp;
    }

    /** How many requests of the first tab's list asked for the page starting at offset. */
    private static int nextPages(long offset) {
        int count = 0;
        for (PB_Bookmark$GetBookmarkItemReq sent : rpc.requests("getItemWithShiftedSteps", PB_Bookmark$GetBookmarkItemReq.class)) {
            // scene 1 with subject 0 picks out the first tab's All list; requests from other
            // subjects or scenes are not counted.
            if (sent.scene == 1 && sent.subjectId == 0 && sent.offset == offset) {
                count++;
            }
        }
        return count;
    }

    /** A logged-in user whose bookmarks fall under the given subjects, itemCount each. */
    private static void logInWithSubjects(long itemCount, long... ids) {
        // Login flag and session key are set directly in the static store, so no login request
        // goes through the server.
        AccountStore.INSTANCE.setLogin(true);
        AccountStore.INSTANCE.setSessionKey("session");
        PB_Bookmark$GetBookMarkItemSubjectsResp subjects = new PB_Bookmark$GetBookMarkItemSubjectsResp();
        subjects.subjects = new ArrayList<>();
        for (long id : ids) {
            PB_Bookmark$BookmarkSubjectContent subject = new PB_Bookmark$BookmarkSubjectContent();
            subject.id = id;
            subject.itemCount = itemCount;
            subjects.subjects.add(subject);
        }
        // Only the subject list is registered here; each test registers its own item answers.
        rpc.answer("getBookMarkItemSubjects", subjects);
    }
}
