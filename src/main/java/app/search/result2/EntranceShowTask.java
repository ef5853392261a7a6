/*
 * Runnable run through a DelayedLayoutAction's observer. It logs "ugc_entrance_show" on the result
 * screen with the same search_id and item_id fields, the same 0 fallback and the same handler as
 * EntranceClickLogger.
 */
package app.search.result2;

import tracking.page.TrackEvent;
import tracking.report.EventReporter;

public final class EntranceShowTask implements Runnable {
    public final DelayedLayoutAction owner;

    public EntranceShowTask(DelayedLayoutAction delayedLayoutAction) {
        this.owner = delayedLayoutAction;
    }

    @Override
    public final void run() {
        TrackEvent event = TrackEvent.create("ugc_entrance_show");
        Long searchId = this.owner.observer.activity.getResultViewModel().getSearchId().getValue();
        if (searchId == null) {
            searchId = 0L;
        }
        event.putLong("search_id", searchId.longValue());
        Long lastSearchId = this.owner.observer.activity.getResultViewModel().getLastSearchId().getValue();
        if (lastSearchId == null) {
            lastSearchId = 0L;
        }
        event.putLong("item_id", lastSearchId.longValue());
        EventReporter.report(this.owner.observer.activity.getNextHandler(), event);
    }
}
