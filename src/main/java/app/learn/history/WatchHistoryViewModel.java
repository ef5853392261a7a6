/*
 * Paging view model for one subject's watch history. It builds the data source from subjectId,
 * picks preload info for list items and starts full-screen playback with tracking parameters. When
 * playback reports a new duration, it rewrites the stored watch positions. Changes are posted to
 * the list LiveData, which the fragment's HistoryListObserver turns into rows.
 */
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
    /**
     * May be null; a null subject is passed to the repository and is written as "null" in the
     * playback parameters by String.valueOf.
     */
    public Integer subjectId;

    /**
     * Index is into the view model's items, not adapter positions. A missing item, obdaLia or
     * videoModel gives null, meaning nothing to preload.
     */
    public final PreloadInfo buildPreloadItem(int index) {
        String videoModel;
        PB_Learning_In$ObdaLia obdaLia;
        PB_Learning_In$ObdaLiaWatchHistory history = CollectionsKt.getOrNull(getItems(), index);
        if (history == null || (obdaLia = history.obdaLia) == null) {
            videoModel = null;
        } else {
            videoModel = obdaLia.videoModel;
        }
        // Preloading needs both the debug preload switch and a video model; resolution and size
        // come from the video settings.
        if (ServiceRegistry.getService(IDebugService.class).isVideoPreloadEnable() && videoModel != null) {
            return new PreloadInfo(videoModel, LegendSettingsKt.getVideoSettings().getPreloadResolution(), LegendSettingsKt.getVideoSettings().getPreloadSize());
        }
        return null;
    }

    @Override
    public PagedDataSource<PB_Learning_In$ObdaLiaWatchHistory> createDataSource() {
        // subjectId is read at this call, so setSubjectId must come first.
        return new WatchHistoryRepository(this.subjectId);
    }

    public final void playVideo(PB_Learning_In$ObdaLia obdaLia) {
        String videoModel = obdaLia.videoModel;
        // Without a videoModel nothing plays and nothing is reported.
        if (videoModel != null) {
            EventParams eventParams = new EventParams();
            eventParams.values.put("subject", String.valueOf(this.subjectId));
            eventParams.values.put("chapter_id", String.valueOf(obdaLia.chapterId));
            String coverUrl = obdaLia.coverUrl;
            String title = obdaLia.title;
            // A missing cover or title becomes an empty string before the call.
            ServiceRegistry.getService(ISolutionService.class).playVideoFullScreenByVideoModel(obdaLia.id, videoModel, coverUrl == null ? "" : coverUrl, title != null ? title : "", false, obdaLia.lastWatchAt, "course", eventParams);
        }
    }

    public final void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public final void updateLastWatchTime(VideoPlayDurationEvent videoPlayDurationEvent) {
        int duration = videoPlayDurationEvent.duration;
        String videoId = videoPlayDurationEvent.vid;
        // Works on the list currently held by the list state; if it has no value yet, the event is
        // dropped.
        List<PB_Learning_In$ObdaLiaWatchHistory> list = (List) getListState().getValue();
        if (list != null) {
            boolean changed = false;
            for (PB_Learning_In$ObdaLiaWatchHistory history : list) {
                PB_Learning_In$ObdaLia obdaLia = history.obdaLia;
                // Every entry whose obdaLia videoId equals the event's vid by equals is updated,
                // not only the first match.
                if (Intrinsics.areEqual(videoId, obdaLia != null ? obdaLia.videoId : null)) {
                    PB_Learning_In$ObdaLia matched = history.obdaLia;
                    // An equal stored value is skipped, so repeating the same duration posts
                    // nothing. For example, lastWatchAt 30 with an event duration of 45 sets it to
                    // 45 and marks a change.
                    if (matched == null || matched.lastWatchAt != duration) {
                        PB_Learning_In$ObdaLia toUpdate = history.obdaLia;
                        if (toUpdate != null) {
                            toUpdate.lastWatchAt = duration;
                        }
                        changed = true;
                    }
                }
            }
            if (changed) {
                ((MutableLiveData) getListLiveData()).postValue(list);
            }
        }
    }
}
