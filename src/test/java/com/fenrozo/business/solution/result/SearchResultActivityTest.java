/*
 * Exercises the photo-search result page through the two ways the app opens it. One is a history
 * search re-entered through the solution service with SearchMode.HISTORY, which the page loads
 * with loadImageSearchHistory; the other is a finished SearchSubmission handed to
 * SearchResultHandler. One RpcServer, started once for the class, answers the history call, and
 * the watchedSearch fixture supplies the solutions whose titles the tests look for. From the list
 * the tests move on to the detail page, the page rebuilt after recreation, a web-search tab's page
 * and the original-photo viewer.
 */
package com.fenrozo.business.solution.result;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static app.solution.SolutionItems.item;
import static app.solution.SolutionItems.watchedSearch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.item.data.SolutionDetail;
import app.search.result.SearchResultHandler;
import app.search2.SearchSubmission;
import app.service.registry.ServiceRegistry;
import app.solution.SearchMode;
import app.solution.SolutionDetailParams;
import app.solution.data.SolutionEntity;

import com.fenrozo.business.solution.view.SolutionDetailActivity;
import com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;
import com.welsato.h.library.proto.PB_Library$LoadImageSearchHistoryResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearchStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import solution.detail.video.SolutionWebFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * C10/D01: a photo search opened again from the history lists the server's solutions under their titles, and a
 * row opens that solution's detail page with its question and thumbs. D03: the result page of a photo search shows
 * the question photo, whose tap opens the original photo.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    /**
     * Shared by all tests of the class; only the history call is answered on it here.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test, so the history answer can be registered on a live server.
        rpc = RpcServer.start();
    }

    @Test
    public void historySearchListsSolutionsAndOpensOne() {
        // Registered before the page is opened, so the history request the page makes finds its
        // answer.
        rpc.answer("loadImageSearchHistory", watchedSearch());
        Application application = RuntimeEnvironment.getApplication();

        // The history row's tap (RecentViewModel) with the watched search.
        SolutionDetail watched = new SolutionDetail();
        watched.itemId = 1L;
        // The entity carries search id 9 and item id 1, matching the watched detail's itemId; the
        // params repeat 9 after the HISTORY mode.
        SolutionEntity entity = new SolutionEntity(0, null, 9L, null, 1L, watched, 0, false);
        ServiceRegistry.getService(ISolutionService.class).enterSolutionDetailActivity(application, new SolutionDetailParams(
                entity, null, null, null, null, null, null, null, null, null, null, SearchMode.HISTORY.ordinal(), 9L, false, 2046));
        // Screen.next fails if the service started any other activity, so this also checks where a
        // history entry leads.
        Activity list = Screen.next(SearchResultActivity.class);
        View root = list.getWindow().getDecorView();
        // Area of a circle is listed only once the history answer is loaded, so waiting for it
        // waits for the load.
        assertTrue(String.valueOf(texts(root)), idleUntil(() -> find(root, "Area of a circle") != null));
        assertTrue(texts(root).contains("Solve 2x = 4"));
        // With the list loaded, the st view must no longer be shown; a visible one would mean
        // loading never ended.
        assertFalse("no spinner over the loaded list", list.findViewById(R.id.st).isShown());

        // The row is tapped by its title; the detail page is then checked for that solution's
        // question text before its labels and answer are read.
        tap(root, "Solve 2x = 4");
        Activity detail = Screen.next(SolutionDetailActivity.class);
        View detailRoot = detail.getWindow().getDecorView();
        assertTrue(String.valueOf(texts(detailRoot)), idleUntil(() -> find(detailRoot, "2x = 4, find x") != null));
        assertTrue(texts(detailRoot).toString(), texts(detailRoot).containsAll(Arrays.asList("Question", "Solution", "x = 2")));
    }

    @Test
    public void turnedHistorySearchKeepsOneTabPerPage() {
        // A history search with its OCR text: the solutions tab and the two web-search tabs.
        PB_Library$LoadImageSearchHistoryResp history = watchedSearch();
        // ocrText is set on the fixture's itemSearch before the answer is registered, so the
        // server's reply carries the text.
        history.itemSearch.ocrText = "2x = 4";
        rpc.answer("loadImageSearchHistory", history);
        Application application = RuntimeEnvironment.getApplication();
        SolutionDetail watched = new SolutionDetail();
        watched.itemId = 1L;
        ServiceRegistry.getService(ISolutionService.class).enterSolutionDetailActivity(application, new SolutionDetailParams(
                new SolutionEntity(0, null, 9L, null, 1L, watched, 0, false), null, null, null, null, null, null, null, null,
                null, null, SearchMode.HISTORY.ordinal(), 9L, false, 2046));
        // The activity is built with buildActivity from the intent the service started, rather
        // than taken with Screen.next, because the controller is needed later to recreate it.
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().visible();
        // Google labels one of the web-search tabs, so its presence means the first load has built
        // the tabs.
        assertTrue(idleUntil(() -> find(controller.get(), "Google") != null));

        // Turned, the page asks for the search again and builds its tabs anew.
        rpc.calls.clear();
        // recreate destroys the activity and builds a new instance, as a rotation does; get
        // returns the new one.
        SearchResultActivity turned = controller.recreate().get();
        // The calls were cleared just before, so this sees only the new instance's reload request.
        assertTrue(rpc.awaitCall("loadImageSearchHistory"));
        ViewGroup strip = turned.findViewById(R.id.a2e);
        // Three tab views and three adapter pages; keeping the old tabs beside the new ones would
        // give more than three.
        assertEquals(3, strip.getChildCount());
        assertEquals(3, ((ViewPager) turned.findViewById(R.id.acn)).getAdapter().getCount());
    }

    @Test
    public void webTabShowsItsPageOnceLoaded() {
        // A finished photo search with its OCR text adds the web-search tabs beside the app's own solutions.
        SearchSubmission search = new SearchSubmission(502L, Model_ItemSearch$ItemSearchStatus.COMPLETED,
                "https://img.example/q502.jpg", Arrays.asList(item(1L, "Solve 2x = 4", "2x = 4, find x", "x = 2", null)), null, null,
                "log", null, null, "2x = 4", null, new ArrayList<>(), null, null, 1200, 1600, "tos-q502", null);
        // A COMPLETED submission with OCR text 2x = 4 starts the list page; the empty list means
        // no formulas go with the search.
        SearchResultHandler.INSTANCE.handleSearchResult(RuntimeEnvironment.getApplication(), search, Collections.emptyList(), false);
        SearchResultActivity list = Screen.next(SearchResultActivity.class);
        tap(list.getWindow().getDecorView(), "Google");
        // Screen.page finds the SolutionWebFragment that the Google tab brought into view.
        SolutionWebFragment page = Screen.page(list, SolutionWebFragment.class);
        // The WebView is taken as the first child of the acr container inside the fragment's view.
        WebView web = (WebView) ((ViewGroup) page.getView().findViewById(R.id.acr)).getChildAt(0);
        // onPageFinished is called by hand on the WebView's client, since no page really loads
        // under Robolectric; the looper is then idled so the work it posted runs before the
        // checks.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        shadowOf(Looper.getMainLooper()).idle();
        // The loading block goes away with its scroller, leaving the page alone in view.
        assertFalse(page.getView().findViewById(R.id.sn).isShown());
        assertTrue(web.isShown());
    }

    @Test
    public void questionPhotoOpensTheOriginal() {
        Application application = RuntimeEnvironment.getApplication();
        // A finished photo search, as the crop and rotate pages hand it to the result handler.
        SearchSubmission search = new SearchSubmission(501L, Model_ItemSearch$ItemSearchStatus.COMPLETED,
                "https://img.example/q501.jpg", Arrays.asList(item(1L, "Solve 2x = 4", "2x = 4, find x", "x = 2", null),
                item(2L, "Area of a circle", "r = 3, find the area", "9 pi", null)), null, null, "log", null, null, null, null,
                new ArrayList<>(), null, null, 1200, 1600, "tos-q501", null);
        // Unlike the web-tab test's submission, this one has no OCR text and carries two items.
        SearchResultHandler.INSTANCE.handleSearchResult(application, search, Collections.emptyList(), false);
        Activity list = Screen.next(SearchResultActivity.class);
        View photo = list.findViewById(R.id.oi);
        // The photo is looked up once before waiting; the null check inside the wait makes a
        // missing view fail the assertion instead of throwing.
        assertTrue("the question photo", idleUntil(() -> photo != null && photo.isShown()));

        tap(photo);
        // The tap starts the viewer through the application; getNextStartedActivity takes that
        // intent from the application's started activities.
        Intent original = shadowOf(application).getNextStartedActivity();
        assertEquals(OriginalQuestionActivity.class.getName(), original.getComponent().getClassName());
        // The viewer must get the submission's image address unchanged under
        // key_original_image_url.
        assertEquals("https://img.example/q501.jpg", original.getStringExtra("key_original_image_url"));
    }
}
