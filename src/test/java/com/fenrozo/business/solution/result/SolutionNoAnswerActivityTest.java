/*
 * Opens the no-answer page through the router's search_no_result route, with the extras the search
 * result handler passes: a SearchSubmission under solution_search_result and is_from_page_search
 * set to false. The first test checks the page's message. The second registers a submitQuestion
 * answer, submits the page's question through its own UgcQuestionPresenter, and checks that the
 * photo key reaches the next page's url unchanged.
 */
package com.fenrozo.business.solution.result;

import static app.homework.solve.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.router.RouteBuilder;
import app.search2.SearchSubmission;
import app.solve.guide.popup.UgcQuestionPresenter;

import com.welsato.h.ssugc.proto.PB_SSUGC$SubmitQuestionResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A search without an answer opens the no-answer page, which says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SolutionNoAnswerActivityTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        // Runs once before both tests; only the second test registers an answer on it.
        rpc = RpcServer.start();
    }

    @Test
    public void pageSaysNoAnswerWasFound() {
        Application application = RuntimeEnvironment.getApplication();
        // As the search result handler opens it for a search with no answer and no text.
        Bundle extras = new Bundle();
        // The submission is built with no fields set.
        extras.putParcelable("solution_search_result", new SearchSubmission());
        extras.putBoolean("is_from_page_search", false);
        // The route's intent receives the extras before open, so the page reads them when it
        // starts.
        RouteBuilder route = RouteBuilder.createHolder(application, "//solution/search_no_result");
        route.intent.putExtras(extras);
        route.open();

        assertTrue(texts(Screen.next(SolutionNoAnswerActivity.class)).contains("No answer found for this question"));
    }

    @Test
    public void askedQuestionPageGetsThePhotoKeyAsItIs() {
        PB_SSUGC$SubmitQuestionResp submitted = new PB_SSUGC$SubmitQuestionResp();
        submitted.baseResp = RpcServer.ok();
        // The server returns question id 7; the test checks only the url of the page opened
        // afterwards, not this id.
        submitted.questionId = 7L;
        rpc.answer("submitQuestion", submitted);
        Application application = RuntimeEnvironment.getApplication();
        SearchSubmission search = new SearchSubmission();
        // The key holds a slash and a space, so any encoding or rewriting along the way would
        // change what the imgUrl check reads.
        search.image = "ugc/photo 1.jpg";
        Bundle extras = new Bundle();
        extras.putParcelable("solution_search_result", search);
        extras.putBoolean("is_from_page_search", false);
        RouteBuilder route = RouteBuilder.createHolder(application, "//solution/search_no_result");
        route.intent.putExtras(extras);
        route.open();
        SolutionNoAnswerActivity page = Screen.next(SolutionNoAnswerActivity.class);

        // As a login's success submits the page's question (LoginActionCallback).
        UgcQuestionPresenter ugc = new ViewModelProvider(page).get(UgcQuestionPresenter.class);
        // The presenter comes from a ViewModelProvider on the page itself, so its image key is the
        // one the page took from the submission.
        ugc.submitQuestion(ugc.getImageKey(), ugc.buildSuccessUrl(), null, 1);
        Intent[] asked = new Intent[1];
        // A one-element array lets the lambda store the intent it found, since a lambda can
        // capture only effectively final locals; the wait ends at the first started activity.
        assertTrue(RpcServer.idleUntil(() -> (asked[0] = shadowOf(application).getNextStartedActivity()) != null));
        // getQueryParameter decodes the value, so equality with the raw key means the key arrived
        // as it was given.
        assertEquals("ugc/photo 1.jpg", Uri.parse(asked[0].getStringExtra("url")).getQueryParameter("imgUrl"));
    }
}
