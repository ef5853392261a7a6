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
    public void onChanged(Object obj) {
        // Emissions must be non-null lists; iterating null throws NullPointerException.
        List<PB_Learning_In$ObdaLiaWatchHistory> list = (List) obj;
        ArrayList arrayList = new ArrayList();
        LongRef uVar = new LongRef();
        // Starting at 0 gives the first item a header, unless its day start is exactly the epoch.
        uVar.element = 0L;
        int i = 0;
        for (PB_Learning_In$ObdaLiaWatchHistory pB_Learning_In$ObdaLiaWatchHistory : list) {
            int i3 = i + 1;
            if (i >= 0) {
                long j = pB_Learning_In$ObdaLiaWatchHistory.lastWatchTime;
                // Start of the day on which the video was last watched; a new day gets a time header
                long j3 = j - (j % 86400000);
                // Example: 90,000,000 ms minus the 3,600,000 remainder gives 86,400,000. Days are
                // cut in UTC, not local time. A negative time rounds up toward zero.
                if (j3 != uVar.element) {
                    boolean z = false;
                    // Server time, not device time, decides which year counts as current.
                    String formatYear = this.fragment.formatYear(ServiceRegistry.getService(IMainService.class).getCurrentServerTime());
                    String formatYear2 = this.fragment.formatYear(j3);
                    String formatYear3 = this.fragment.formatYear(uVar.element);
                    // Show the year only when it is neither the current year nor the previous header's year
                    if (!Intrinsics.areEqual(formatYear, formatYear2) && !Intrinsics.areEqual(formatYear2, formatYear3)) {
                        z = true;
                    }
                    arrayList.add(new WatchHistoryTimeViewItem(j3, z));
                    // Only adjacent items share a header, so the list must arrive grouped by day
                    // to get one header per day.
                    uVar.element = j3;
                }
                PB_Learning_In$ObdaLia pB_Learning_In$ObdaLia = pB_Learning_In$ObdaLiaWatchHistory.obdaLia;
                // An entry without a obdaLia may still add a date header but adds no video
                // row.
                if (pB_Learning_In$ObdaLia != null) {
                    PlayVideoAction playVideoAction = new PlayVideoAction(pB_Learning_In$ObdaLia, this, uVar, list);
                    ReportImpressionAction reportImpressionAction = new ReportImpressionAction(pB_Learning_In$ObdaLia, this, uVar, list);
                    arrayList.add(new ObdaLiaViewItem(AppUtils.toObdaLiaEntity(pB_Learning_In$ObdaLia), playVideoAction, reportImpressionAction, false, null, 24));
                }
                i = i3;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // Each emission replaces the whole adapter list, headers included.
        this.fragment.adapter.updateList(arrayList, UpdateType.FullUpdate);
    }
}
