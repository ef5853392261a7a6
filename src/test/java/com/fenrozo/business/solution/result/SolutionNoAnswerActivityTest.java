package com.fenrozo.business.solution.result;

import static app.homework.solve.LocalBackend.shownText;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.router.RouteBuilder;
import app.search2.SearchSubmission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A search without an answer opens the no-answer page, which says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SolutionNoAnswerActivityTest {

    @Test
    public void pageSaysNoAnswerWasFound() {
        Application application = RuntimeEnvironment.getApplication();
        // As the search result handler opens it for a search with no answer and no text.
        Bundle extras = new Bundle();
        extras.putParcelable("solution_search_result", new SearchSubmission());
        extras.putBoolean("is_from_page_search", false);
        RouteBuilder route = RouteBuilder.createHolder(application, "//solution/search_no_result");
        route.intent.putExtras(extras);
        route.open();
        Intent page = shadowOf(application).getNextStartedActivity();

        SolutionNoAnswerActivity activity = Robolectric.buildActivity(SolutionNoAnswerActivity.class, page).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shownText(activity.getWindow().getDecorView(), "No answer found for this question"));
    }
}
