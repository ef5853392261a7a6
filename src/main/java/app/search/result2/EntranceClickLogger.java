/*
 * Records a "ugc_entrance_click" tracking event when invoked as a Kotlin no-argument function. It
 * reads the result view model of the owning SolutionCountObserver's activity and reports through
 * that activity's next handler.
 */
package app.search.result2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tracking.page.TrackEvent;
import tracking.report.EventReporter;

public final class EntranceClickLogger extends Lambda<Unit> implements Function0<Unit> {
    public final SolutionCountObserver owner;

    public EntranceClickLogger(SolutionCountObserver solutionCountObserver) {
        super(0);
        this.owner = solutionCountObserver;
    }

    @Override
    public Unit invoke() {
        // search_id comes from getSearchId and item_id from getLastSearchId. A missing LiveData
        // value is sent as 0 instead of skipping the field, so a null search id is logged as
        // search_id=0.
        TrackEvent event = TrackEvent.create("ugc_entrance_click");
        Long searchId = this.owner.activity.getResultViewModel().getSearchId().getValue();
        if (searchId == null) {
            searchId = 0L;
        }
        event.putLong("search_id", searchId.longValue());
        Long lastSearchId = this.owner.activity.getResultViewModel().getLastSearchId().getValue();
        if (lastSearchId == null) {
            lastSearchId = 0L;
        }
        event.putLong("item_id", lastSearchId.longValue());
        EventReporter.report(this.owner.activity.getNextHandler(), event);
        return Unit.INSTANCE;
    }
}
