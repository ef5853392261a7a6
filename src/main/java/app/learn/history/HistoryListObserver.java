/*
 * Turns each new watch-history list into adapter rows. A time header row is added whenever an
 * entry falls on a different day from the entry before it, and a video row follows for each entry
 * that has an obdaLia. The day of the last header is kept in a LongRef across the loop. The
 * finished list replaces the adapter contents in a full update. Each video row gets a play action
 * and an impression action, and both reach the fragment through this observer.
 */
package app.learn.history;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLiaWatchHistory;
import com.fenrozo.business.learn.concept.viewitem.WatchHistoryTimeViewItem;
import com.fenrozo.commonbusiness.feed.common.ObdaLiaViewItem;
import com.fenrozo.commonbusiness.service.main.IMainService;

import app.feed.presenter.UpdateType;
import app.service.registry.ServiceRegistry;
import app.util.AppUtils;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class HistoryListObserver<T> implements Observer {
    public final WatchHistoryFragment fragment;

    public HistoryListObserver(WatchHistoryFragment watchHistoryFragment) {
        this.fragment = watchHistoryFragment;
    }

    @Override
    public void onChanged(Object value) {
        // Headers are inserted only when the day changes between neighbouring entries, so the list
        // is taken in display order; two runs of the same day separated by another day get two
        // headers.
        List<PB_Learning_In$ObdaLiaWatchHistory> histories = (List) value;
        ArrayList items = new ArrayList();
        LongRef lastDayStart = new LongRef();
        // Starting at zero means the first entry always gets a header, unless its watch time falls
        // within the first day after the epoch.
        lastDayStart.element = 0L;
        int index = 0;
        for (PB_Learning_In$ObdaLiaWatchHistory history : histories) {
            int nextIndex = index + 1;
            if (index >= 0) {
                long watchTime = history.lastWatchTime;
                // Start of the day on which the video was last watched; a new day gets a time header
                long dayStart = watchTime - (watchTime % 86400000);
                // Days are cut in UTC by plain modulo. For example, a watchTime of 90000000 gives
                // a dayStart of 86400000, and every time from 86400000 to 172799999 shares that
                // header.
                if (dayStart != lastDayStart.element) {
                    boolean showYear = false;
                    // Years are compared as strings formatted by the fragment. For the first
                    // header, previousYear is the year of time 0.
                    String currentYear = this.fragment.formatYear(ServiceRegistry.getService(IMainService.class).getCurrentServerTime());
                    String year = this.fragment.formatYear(dayStart);
                    String previousYear = this.fragment.formatYear(lastDayStart.element);
                    // Show the year only when it is neither the current year nor the previous header's year
                    if (!Intrinsics.areEqual(currentYear, year) && !Intrinsics.areEqual(year, previousYear)) {
                        showYear = true;
                    }
                    items.add(new WatchHistoryTimeViewItem(dayStart, showYear));
                    lastDayStart.element = dayStart;
                }
                PB_Learning_In$ObdaLia obdaLia = history.obdaLia;
                // An entry without a obdaLia may still add a date header but adds no video
                // row.
                if (obdaLia != null) {
                    PlayVideoAction playVideoAction = new PlayVideoAction(obdaLia, this, lastDayStart, histories);
                    ReportImpressionAction reportImpressionAction = new ReportImpressionAction(obdaLia, this, lastDayStart, histories);
                    items.add(new ObdaLiaViewItem(AppUtils.toObdaLiaEntity(obdaLia), playVideoAction, reportImpressionAction, false, null, 24));
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // This is always a full replacement, so all rows are rebuilt even when only one entry's
        // lastWatchTime changed.
        this.fragment.adapter.updateList(items, UpdateType.FullUpdate);
    }
}
