package com.fenrozo.business.solution.result;

import static app.homework.solve.Screen.texts;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import app.homework.solve.Screen;
import app.router.RouteBuilder;
import app.search2.SearchSubmission;

import org.junit.Test;
import org.junit.runner.RunWith;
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

        assertTrue(texts(Screen.next(SolutionNoAnswerActivity.class)).contains("No answer found for this question"));
    }
}
