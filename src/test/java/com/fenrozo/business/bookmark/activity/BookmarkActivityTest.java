package com.fenrozo.business.bookmark.activity;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.Fragment;

import account.session.AccountStore;
import app.bookmark.tab.BookmarkTabFragment;
import app.homework.solve.RpcServer;
import bookmark.list.BookmarkListFragment;
import com.welsato.h.bookmark.proto.PB_Bookmark$BookmarkSubjectContent;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookMarkItemSubjectsResp;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookmarkItemReq;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        AccountStore.INSTANCE.setLogin(true);
        AccountStore.INSTANCE.setSessionKey("session");
        PB_Bookmark$GetBookMarkItemSubjectsResp subjects = new PB_Bookmark$GetBookMarkItemSubjectsResp();
        subjects.subjects = new ArrayList<>();
        for (long id : new long[] {2L, 5L}) {
            PB_Bookmark$BookmarkSubjectContent subject = new PB_Bookmark$BookmarkSubjectContent();
            subject.id = id;
            subject.itemCount = 3L;
            subjects.subjects.add(subject);
        }
        rpc.answer("getBookMarkItemSubjects", subjects);
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().visible().get();
        assertTrue(idleUntil(() -> rpc.calls.contains("getItemWithShiftedSteps")));

        List<BookmarkListFragment> shown = new ArrayList<>();
        for (Fragment tab : activity.getSupportFragmentManager().findFragmentByTag("fragment").getChildFragmentManager().getFragments()) {
            if (tab instanceof BookmarkTabFragment && tab.getArguments().getInt("bookmark_bundle_tab_type") == 1) {
                for (Fragment list : tab.getChildFragmentManager().getFragments()) {
                    if (list instanceof BookmarkListFragment && list.isVisible()) {
                        shown.add((BookmarkListFragment) list);
                    }
                }
            }
        }
        assertEquals(1, shown.size());
        assertEquals(0, shown.get(0).getArguments().getInt("bookmark_bundle_subject"));
        PB_Bookmark$GetBookmarkItemReq request = rpc.request("getItemWithShiftedSteps", PB_Bookmark$GetBookmarkItemReq.class);
        assertEquals(0, request.subjectId);

        // The next subject's tab shows beside "All" and opens its list; back on "All", the list is asked for again.
        tap(activity, "Maths");
        assertTrue(idleUntil(() -> rpc.request("getItemWithShiftedSteps", PB_Bookmark$GetBookmarkItemReq.class).subjectId == 2));
        tap(activity, "All");
        assertTrue(idleUntil(() -> rpc.request("getItemWithShiftedSteps", PB_Bookmark$GetBookmarkItemReq.class).subjectId == 0));
    }
}
