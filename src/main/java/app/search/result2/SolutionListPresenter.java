/*
 * View model that turns a list of bundles, each carrying a "solution_detail" SolutionEntity, into
 * adapter items. The items are a count header followed by a video or a text row per solution. Each
 * row's click goes through clickHandler, which is OpenDetailAction. For a single-question list,
 * the first solution is also reported as watched: the request runs on the network scheduler and
 * its success consumer receives an AddRecentHistoryAction. The loaded list is kept so saveState
 * can store it under "bundle_key" for the fragment to restore.
 */
package app.search.result2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import app.homework.solve.R;
import tracking.report.EventReporter;
import app.common.result.ExecutorHub;
import app.time.TimeFormatter;
import app.report.feedback.WatchHistoryConsumer;
import app.report.feedback.WatchHistoryErrorConsumer;
import app.solution.route.SolutionRouter;
import app.item.data.SolutionDetail;
import app.main.common.data.detail.SolutionSummary;
import app.solution.data.SolutionEntity;
import app.feed.presenter.AdapterItem;
import app.base.page.DisposableViewModel;
import app.outline.StringBuilders;

import com.bytedance.common.utility.Logger;
import com.welsato.h.library.proto.PB_Library$ReportWatchHistoryReq;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.business.solution.view.SolutionCountViewItem;
import com.fenrozo.commonbusiness.feed.common.SolutionTextViewItem;
import com.fenrozo.commonbusiness.feed.common.SolutionVideoViewItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SolutionListPresenter extends DisposableViewModel {
    /**
     * Set by every loadSolutions call, even one with a null list. The fragment reads it to decide
     * whether to finish the activity.
     */
    public boolean loaded;
    /**
     * The last list passed to loadSolutions; saveState stores it again.
     */
    public List<Bundle> solutionList;
    public MutableLiveData<List<AdapterItem>> listLiveData = new MutableLiveData<>();
    public final Function2<Bundle, SolutionDetail, Unit> clickHandler = OpenDetailAction.INSTANCE;

    public final MutableLiveData<List<AdapterItem>> getListLiveData() {
        return this.listLiveData;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    /**
     * The flag z is the fragment's multi-question mode. The header counts every bundle, but a row
     * is added only for bundles whose entity and detail are present. For example, three bundles
     * with one lacking a detail give a count of 3 and two rows.
     */
    public final void loadSolutions(List<Bundle> list, boolean z) {
        this.loaded = true;
        this.solutionList = list;
        List<AdapterItem> arrayList = new ArrayList<>();
        // A null list publishes an empty item list with no header.
        if (list != null) {
            arrayList.add(new SolutionCountViewItem(list.size()));
        }
        if (list != null) {
            Iterator<Bundle> iterator = list.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                int next = i + 1;
                String title = null;
                // Guards the running index against int overflow once more than Integer.MAX_VALUE
                // entries have been walked.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Bundle bundle = (Bundle) obj;
                Parcelable parcelable = bundle.getParcelable("solution_detail");
                // A parcelable of any other type, or none, is treated as a missing entity, so that
                // bundle gets no row.
                if (!(parcelable instanceof SolutionEntity)) {
                    parcelable = null;
                }
                SolutionEntity solutionEntity = (SolutionEntity) parcelable;
                // Only the first solution of a single-question result is reported as watched.
                if (!z && i == 0) {
                    Long itemId;
                    if (solutionEntity != null) {
                        itemId = solutionEntity.itemId;
                    } else {
                        itemId = null;
                    }
                    Long searchId = solutionEntity != null ? solutionEntity.searchId : null;
                    SolutionDetail solutionDetail;
                    Long catalogId;
                    if (solutionEntity != null && (solutionDetail = solutionEntity.solutionItemEntity) != null) {
                        catalogId = solutionDetail.catalogId;
                    } else {
                        catalogId = null;
                    }
                    SolutionDetail solutionDetail1;
                    Long sectionId;
                    if (solutionEntity != null && (solutionDetail1 = solutionEntity.solutionItemEntity) != null) {
                        sectionId = solutionDetail1.chapterId;
                    } else {
                        sectionId = null;
                    }
                    // The first entry of a single-question list must carry an entity with an item
                    // id. Otherwise this throws before any items are published.
                    if (itemId == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Type 1 and a page stay time of 0 are sent for this report.
                    reportWatchHistory(1, itemId.longValue(), searchId, solutionEntity, catalogId, sectionId, 0L);
                }
                if (solutionEntity != null) {
                    SolutionDetail solutionDetail2 = solutionEntity.solutionItemEntity;
                    if (solutionDetail2 != null) {
                        List<String> videoUrls = solutionDetail2.videos;
                        String firstVideo;
                        // Only the first video URL decides the row type. For example, videos ["",
                        // "v"] give a text row because the first entry is empty.
                        if (videoUrls == null || (firstVideo = CollectionsKt.firstOrNull(videoUrls)) == null
                                || firstVideo.length() <= 0) {
                            firstVideo = null;
                        }
                        AdapterItem item;
                        if (firstVideo != null) {
                            String solutionId = String.valueOf(solutionDetail2.itemId);
                            StringBuilder a = StringBuilders.start("");
                            SolutionSummary summary = solutionDetail2.summary;
                            if (summary != null) {
                                title = summary.title;
                            }
                            // StringBuilder.append writes the text "null" when the summary or its
                            // title is missing.
                            String sb = a.append(title).toString();
                            String formatDuration = TimeFormatter.INSTANCE.formatDuration(solutionDetail2.duration);
                            String h = EventReporter.getString(R.string.a0w);
                            SolutionVideoViewItem solutionVideoViewItem = new SolutionVideoViewItem(solutionId, sb, true, h, null, formatDuration, false, null, false, false, null, null, 4032);
                            item = solutionVideoViewItem;
                            // The click handler captures this detail and its own bundle, so a
                            // click opens exactly the entry that built the row.
                            solutionVideoViewItem.setOnClick(new VideoItemClickHandler(solutionDetail2, bundle, this, z, arrayList));
                        } else {
                            String solutionId2 = String.valueOf(solutionDetail2.itemId);
                            StringBuilder a2 = StringBuilders.start("");
                            SolutionSummary summary = solutionDetail2.summary;
                            if (summary != null) {
                                title = summary.title;
                            }
                            String sb2 = a2.append(title).toString();
                            SolutionTextViewItem solutionTextViewItem = new SolutionTextViewItem(solutionId2, sb2, true, EventReporter.getString(R.string.a0v), null, false, null, false, false, null, null, 2016);
                            item = solutionTextViewItem;
                            solutionTextViewItem.setOnClick(new TextItemClickHandler(solutionDetail2, bundle, this, z, arrayList));
                        }
                        arrayList.add(item);
                    }
                }
                i = next;
            }
        }
        // LiveData.setValue must run on the main thread, so loadSolutions must be called from it.
        this.listLiveData.setValue(arrayList);
    }

    /**
     * searchId and catalogId are set on the request only when non-null. The request is sent on the
     * network scheduler and its result is handled on the main thread. The success consumer gets
     * the AddRecentHistoryAction and the ids; the error consumer gets the ids alone.
     */
    public final void reportWatchHistory(int type, long itemId, Long searchId, SolutionEntity solutionEntity, Long catalogId, Long sectionId, long pageStayTime) {
        Logger.d("SolutionVideoDetailPresenter", "reportWatchHistory");
        AddRecentHistoryAction addRecentHistoryAction = new AddRecentHistoryAction(type, itemId, solutionEntity);
        PB_Library$ReportWatchHistoryReq pB_Library$ReportWatchHistoryReq = new PB_Library$ReportWatchHistoryReq();
        pB_Library$ReportWatchHistoryReq.type = type;
        pB_Library$ReportWatchHistoryReq.itemId = itemId;
        if (searchId != null) {
            searchId.longValue();
            pB_Library$ReportWatchHistoryReq.searchId = searchId;
        }
        if (catalogId != null) {
            catalogId.longValue();
            pB_Library$ReportWatchHistoryReq.catalogId = catalogId;
        }
        pB_Library$ReportWatchHistoryReq.pageStayTime = pageStayTime;
        Pb_In_Service.reportWatchHistoryRxJava(pB_Library$ReportWatchHistoryReq).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WatchHistoryConsumer(addRecentHistoryAction, type, itemId, searchId, catalogId),
                        new WatchHistoryErrorConsumer(type, itemId, searchId, catalogId));
    }

    /**
     * Nothing is written when no list was loaded. A recreated fragment then falls back to its
     * arguments.
     */
    public final void saveState(Bundle bundle) {
        List<Bundle> list = this.solutionList;
        if (list != null) {
            bundle.putString("bundle_key", SolutionRouter.storeBundleList(list));
        }
    }
}
