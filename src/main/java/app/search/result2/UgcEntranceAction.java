/*
 * Reports a "ugc_entrance_click" tracking event for SolutionNoAnswerActivity. The event carries
 * the search id of the activity's current solution result. It is sent through the content fragment
 * when that fragment is a TrackHandler.
 */
package app.search.result2;

import androidx.fragment.app.Fragment;

import com.fenrozo.business.solution.result.SolutionNoAnswerActivity;

import tracking.report.EventReporter;
import app.search2.SearchSubmission;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UgcEntranceAction extends Lambda implements Function0 {
    public final /* synthetic */ SolutionNoAnswerActivity $activity;

    public UgcEntranceAction(SolutionNoAnswerActivity solutionNoAnswerActivity) {
        super(0);
        this.$activity = solutionNoAnswerActivity;
    }

    @Override
    public final Object invoke() {
        long j;
        TrackEvent create = TrackEvent.create("ugc_entrance_click");
        SearchSubmission searchSubmission = this.$activity.solutionResult;
        Long searchId;
        // Falls back to a search id of 0 when there is no result yet or the result has no id.
        if (searchSubmission != null && (searchId = searchSubmission.searchId) != null) {
            j = searchId;
        } else {
            j = 0L;
        }
        create.putLong("search_id", j);
        Fragment fragment = this.$activity.contentFragment;
        // A content fragment that is not a TrackHandler, or a null one, leads to a null handler
        // being passed to report.
        EventReporter.report((TrackHandler) (!(fragment instanceof TrackHandler) ? null : fragment), create);
        return Unit.INSTANCE;
    }
}
