/*
 * Reports a ugc_entrance_show tracking event with the current search id and item id, sending 0 for
 * any unset value. It reaches the activity through its scheduler and that scheduler's observer.
 * The ids are read when it runs, not when it is posted.
 */
package app.solution.detail;

import tracking.report.EventReporter;
import tracking.page.TrackEvent;

public final class UgcEntranceShowRunnable implements Runnable {
    public final UgcEntranceShowScheduler owner;

    public UgcEntranceShowRunnable(UgcEntranceShowScheduler ugcEntranceShowScheduler) {
        this.owner = ugcEntranceShowScheduler;
    }

    @Override
    public final void run() {
        TrackEvent event = TrackEvent.create("ugc_entrance_show");
        Long searchId = (Long) this.owner.owner.activity.getViewModel().getSearchId().getValue();
        if (searchId == null) {
            searchId = 0L;
        }
        event.putLong("search_id", searchId.longValue());
        Long itemId = (Long) this.owner.owner.activity.getViewModel().getItemId().getValue();
        if (itemId == null) {
            itemId = 0L;
        }
        event.putLong("item_id", itemId.longValue());
        EventReporter.report(this.owner.owner.activity.getNextHandler(), event);
    }
}
