package app.search.result2;

import tracking.page.TrackEvent;
import tracking.report.EventReporter;

/**
 * This logs ugc_entrance_show with the same id sources as EntranceClickLogger, so show and click
 * events carry matching ids.
 */
public final class EntranceShowTask implements Runnable {
    public final DelayedLayoutAction owner;

    public EntranceShowTask(DelayedLayoutAction delayedLayoutAction) {
        this.owner = delayedLayoutAction;
    }

    @Override
    public final void run() {
        TrackEvent event = TrackEvent.create("ugc_entrance_show");
        Long l = this.owner.observer.activity.getResultViewModel().getSearchId().getValue();
        // Both ids are read when the task runs and fall back to 0 when no value is present.
        if (l == null) {
            l = 0L;
        }
        event.putLong("search_id", l.longValue());
        Long l2 = this.owner.observer.activity.getResultViewModel().getLastSearchId().getValue();
        if (l2 == null) {
            l2 = 0L;
        }
        event.putLong("item_id", l2.longValue());
        EventReporter.report(this.owner.observer.activity.getNextHandler(), event);
    }
}
