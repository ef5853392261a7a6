/*
 * Runnable that NoAnswerLogScheduler posts after a 500 ms delay. It logs "ugc_entrance_show" for
 * the no-answer screen with the submission's search id, reported through the content fragment.
 */
package app.search.result2;

import androidx.fragment.app.Fragment;

import app.search2.SearchSubmission;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

public final class EntranceShowLogger implements Runnable {
    public final NoAnswerLogScheduler owner;

    public EntranceShowLogger(NoAnswerLogScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TrackEvent event = TrackEvent.create("ugc_entrance_show");
        SearchSubmission submission = this.owner.activity.solutionResult;
        // Stays 0 when there is no submission or the submission has no search id.
        long searchId = 0;
        if (submission != null) {
            Long l = submission.searchId;
            if (l != null) {
                searchId = l.longValue();
            }
        }
        event.putLong("search_id", searchId);
        Fragment fragment = this.owner.activity.contentFragment;
        // The event is reported through the content fragment only if that fragment is a
        // TrackHandler. Any other fragment, or none, is passed as null.
        if (!(fragment instanceof TrackHandler)) {
            fragment = null;
        }
        EventReporter.report((TrackHandler) fragment, event);
    }
}
