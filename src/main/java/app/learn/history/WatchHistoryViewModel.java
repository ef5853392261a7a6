package app.learn.history;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLiaWatchHistory;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import app.config2.LegendSettingsKt;
import app.feed.loadstate.PagedDataSource;
import app.feed.loadstate.PagingBaseViewModel;
import app.events.video.VideoPlayDurationEvent;
import app.service.registry.ServiceRegistry;
import app.video.preload.PreloadInfo;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import tracking.page.EventParams;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WatchHistoryViewModel extends PagingBaseViewModel<PB_Learning_In$ObdaLiaWatchHistory> {
    public Integer subjectId;

    /**
     * Index is into the view model's items, not adapter positions. A missing item, obdaLia or
     * videoModel gives null, meaning nothing to preload.
     */
    public final PreloadInfo buildPreloadItem(int i) {
        String str;
        PB_Learning_In$ObdaLia pB_Learning_In$ObdaLia;
        PB_Learning_In$ObdaLiaWatchHistory pB_Learning_In$ObdaLiaWatchHistory = CollectionsKt.getOrNull(getItems(), i);
        if (pB_Learning_In$ObdaLiaWatchHistory == null || (pB_Learning_In$ObdaLia = pB_Learning_In$ObdaLiaWatchHistory.obdaLia) == null) {
            str = null;
        } else {
            str = pB_Learning_In$ObdaLia.videoModel;
        }
        // Preloading also requires the debug service switch to be on. Size and count come from the
        // video settings.
        if (ServiceRegistry.getService(IDebugService.class).isVideoPreloadEnable() && str != null) {
            return new PreloadInfo(str, LegendSettingsKt.getVideoSettings().getPreloadResolution(), LegendSettingsKt.getVideoSettings().getPreloadSize());
        }
        return null;
    }

    @Override
    public PagedDataSource<PB_Learning_In$ObdaLiaWatchHistory> createDataSource() {
        // subjectId may be null if setSubjectId was never called; it is passed on unchanged.
        return new WatchHistoryRepository(this.subjectId);
    }

    public final void playVideo(PB_Learning_In$ObdaLia pB_Learning_In$ObdaLia) {
        String str = pB_Learning_In$ObdaLia.videoModel;
        // Videos without a videoModel are silently not played.
        if (str != null) {
            EventParams eventParams = new EventParams();
            eventParams.values.put("subject", String.valueOf(this.subjectId));
            eventParams.values.put("chapter_id", String.valueOf(pB_Learning_In$ObdaLia.chapterId));
            String coverUrl = pB_Learning_In$ObdaLia.coverUrl;
            String title = pB_Learning_In$ObdaLia.title;
            // Null cover URL and title are sent as empty strings. lastWatchAt is passed along with
            // the "course" type and the subject/chapter params.
            ServiceRegistry.getService(ISolutionService.class).playVideoFullScreenByVideoModel(pB_Learning_In$ObdaLia.id, str, coverUrl == null ? "" : coverUrl, title != null ? title : "", false, pB_Learning_In$ObdaLia.lastWatchAt, "course", eventParams);
        }
    }

    public final void setSubjectId(Integer num) {
        this.subjectId = num;
    }

    /**
     * Writes the event's duration into lastWatchAt of every entry whose videoId matches the event
     * vid, duplicates included. The entries are changed in place.
     */
    public final void updateLastWatchTime(VideoPlayDurationEvent videoPlayDurationEvent) {
        int i = videoPlayDurationEvent.duration;
        String str = videoPlayDurationEvent.vid;
        List<PB_Learning_In$ObdaLiaWatchHistory> list = (List) getListState().getValue();
        if (list != null) {
            boolean z = false;
            for (PB_Learning_In$ObdaLiaWatchHistory pB_Learning_In$ObdaLiaWatchHistory : list) {
                PB_Learning_In$ObdaLia pB_Learning_In$ObdaLia = pB_Learning_In$ObdaLiaWatchHistory.obdaLia;
                if (Intrinsics.areEqual(str, pB_Learning_In$ObdaLia != null ? pB_Learning_In$ObdaLia.videoId : null)) {
                    PB_Learning_In$ObdaLia pB_Learning_In$ObdaLia2 = pB_Learning_In$ObdaLiaWatchHistory.obdaLia;
                    if (pB_Learning_In$ObdaLia2 == null || pB_Learning_In$ObdaLia2.lastWatchAt != i) {
                        PB_Learning_In$ObdaLia pB_Learning_In$ObdaLia3 = pB_Learning_In$ObdaLiaWatchHistory.obdaLia;
                        if (pB_Learning_In$ObdaLia3 != null) {
                            pB_Learning_In$ObdaLia3.lastWatchAt = i;
                        }
                        z = true;
                    }
                }
            }
            // The same list is posted again only when something changed, so no-op events do not
            // rebuild the adapter.
            if (z) {
                ((MutableLiveData) getListLiveData()).postValue((Object) list);
            }
        }
    }
}
