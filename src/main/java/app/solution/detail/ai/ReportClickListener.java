/*
 * On a click, reads the item id, book id and numeric caption from the holder's current thumb item.
 * It reports a report_click event with the two ids, then posts to the main thread a task that
 * opens a feedback dialog with those values. Missing ids default to 0, and a missing or
 * non-numeric caption becomes null.
 */
package app.solution.detail.ai;

import android.view.View;

import app.common.result.ExecutorHub;
import tracking.report.EventReporter;
import app.item.data.SolutionDetail;
import app.report.feedback.FeedbackHelper;

import com.fenrozo.business.solution.detail.base.SolutionBaseDetailPresenter;
import com.fenrozo.business.solution.detail.viewitem.ThumbViewItem;

import kotlin.text.StringsKt;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

public final class ReportClickListener implements View.OnClickListener {
    public final DiggThumbHolder factory;

    public ReportClickListener(DiggThumbHolder loginInputFactory) {
        this.factory = loginInputFactory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long j;
        SolutionDetail image;
        Long l;
        String caption;
        Long c;
        SolutionDetail image2;
        ThumbViewItem thumbViewItem = (ThumbViewItem) this.factory.item;
        long j2 = 0;
        // A null item or image leaves the item id at 0.
        if (thumbViewItem == null || (image2 = thumbViewItem.getImage()) == null) {
            j = 0;
        } else {
            j = image2.itemId;
        }
        ThumbViewItem thumbViewItem2 = (ThumbViewItem) this.factory.item;
        // A caption of "123" becomes 123, while "abc" or a null caption gives null.
        if (thumbViewItem2 == null || (caption = thumbViewItem2.getCaption()) == null || (c = StringsKt.toLongOrNull(caption)) == null) {
            l = null;
        } else {
            l = c;
        }
        ThumbViewItem thumbViewItem3 = (ThumbViewItem) this.factory.item;
        if (!(thumbViewItem3 == null || (image = thumbViewItem3.getImage()) == null)) {
            Long l3 = image.bookId;
            if (l3 != null) {
                j2 = l3.longValue();
            }
        }
        long j3 = j2;
        // 1 when the caption parses as a number, 2 otherwise
        int i = l != null ? 1 : 2;
        TrackEvent create = TrackEvent.create("report_click");
        create.putLong("item_id", j);
        create.putLong("book_id", j3);
        SolutionBaseDetailPresenter solutionBaseDetailPresenter = this.factory.presenter;
        // With no presenter, the event is reported with a null handler.
        TrackHandler trackHandler = null;
        if (solutionBaseDetailPresenter != null) {
            trackHandler = solutionBaseDetailPresenter.getTrackHandler();
        }
        EventReporter.report(trackHandler, create);
        // The anonymous Runnable can only capture effectively final locals, so the values are
        // copied here and keep their click-time values even if the holder's item changes before
        // the task runs.
        final long j4 = j;
        final int i2 = i;
        final Long l4 = l;
        ExecutorHub.INSTANCE.runOnMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                DiggThumbHolder owner = ReportClickListener.this.factory;
                SolutionBaseDetailPresenter presenter = owner.presenter;
                // The presenter is read again when the task runs, so its handler may differ from
                // the one used for the event.
                FeedbackHelper.showFeedbackDialog$default(owner.diggRequestHelper, owner.context, presenter != null ? presenter.getTrackHandler() : null, 5, null, Long.valueOf(j3), j4, l4, i2, "report", null, null, ReportUnitFunction.INSTANCE, 1536);
            }
        });
    }
}
