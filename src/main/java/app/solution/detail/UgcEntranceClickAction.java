/*
 * Reports a ugc_entrance_click tracking event through the activity's next handler. The event
 * carries the current search id and item id from the view model, each sent as 0 when unset.
 */
package app.solution.detail;

import tracking.report.EventReporter;
import tracking.page.TrackEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UgcEntranceClickAction extends Lambda implements Function0 {
    public final SolutionFeedbackObserver owner;

    public UgcEntranceClickAction(SolutionFeedbackObserver solutionFeedbackObserver) {
        super(0);
        this.owner = solutionFeedbackObserver;
    }

    @Override
    public Object invoke() {
        TrackEvent event = TrackEvent.create("ugc_entrance_click");
        Long searchId = (Long) this.owner.activity.getViewModel().getSearchId().getValue();
        // A null id is sent as 0, so the event always carries both keys.
        if (searchId == null) {
            searchId = 0L;
        }
        event.putLong("search_id", searchId.longValue());
        Long itemId = (Long) this.owner.activity.getViewModel().getItemId().getValue();
        if (itemId == null) {
            itemId = 0L;
        }
        event.putLong("item_id", itemId.longValue());
        EventReporter.report(this.owner.activity.getNextHandler(), event);
        return Unit.INSTANCE;
    }
}
