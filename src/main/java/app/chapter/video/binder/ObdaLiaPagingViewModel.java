/*
 * Holds the chapter's paged video list and the actions on it. Pages come from a repository built
 * for the current chapterId. getVideoItem turns a loaded video into preload info, playVideo starts
 * full-screen playback through the solution service, and updateLastWatchAt writes reported play
 * durations back into loaded items. Services are looked up in the ServiceRegistry at call time.
 */
package app.chapter.video.binder;

import app.config2.LegendSettingsKt;
import app.events.video.VideoPlayDurationEvent;
import app.feed.loadstate.PagedDataSource;
import app.feed.loadstate.PagingBaseViewModel;
import app.video.preload.PreloadInfo;
import app.service.registry.ServiceRegistry;
import tracking.page.EventParams;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ObdaLiaPagingViewModel extends PagingBaseViewModel<PB_Learning_In$ObdaLia> {
    public Long chapterId;

    /**
     * The repository receives the chapterId value held at this moment, so changing chapterId later
     * does not affect a source already built.
     */
    @Override
    public PagedDataSource<PB_Learning_In$ObdaLia> createDataSource() {
        return new ObdaLiaRepository(this.chapterId);
    }

    /**
     * position indexes the loaded items, not adapter rows. Returns null when no video is found
     * at position, the video has no videoModel, or the debug service reports preloading disabled.
     */
    public final PreloadInfo getVideoItem(int position) {
        String videoModel;
        // getOrNull returns null for a negative or too-large index instead of throwing, so header
        // rows and positions past the loaded list yield no preload.
        PB_Learning_In$ObdaLia video = CollectionsKt.getOrNull(getItems(), position);
        PreloadInfo preloadInfo = null;
        if (video != null) {
            videoModel = video.videoModel;
        } else {
            videoModel = null;
        }
        // When the debug service reports preloading off, null is returned even for a valid video.
        // Resolution and size come from the video settings.
        if (ServiceRegistry.getService(IDebugService.class).isVideoPreloadEnable() && videoModel != null) {
            preloadInfo = new PreloadInfo(videoModel, LegendSettingsKt.getVideoSettings().getPreloadResolution(), LegendSettingsKt.getVideoSettings().getPreloadSize());
        }
        return preloadInfo;
    }

    /**
     * Playback by videoModel is preferred. Playback by videoId is used only when videoModel is
     * null or empty, and when both are empty nothing plays. subjectId is sent as the subject
     * event parameter.
     */
    public final void playVideo(PB_Learning_In$ObdaLia video, int subjectId) {
        boolean videoIdEmpty;
        String videoModel = video.videoModel;
        // Example: videoModel "" with videoId "v9" takes this branch and plays by vid, while
        // videoModel null with videoId null returns without any call.
        if (videoModel == null || videoModel.length() == 0) {
            // no video model available, fall back to playing by vid
            String videoId = video.videoId;
            if (videoId != null && videoId.length() != 0) {
                videoIdEmpty = false;
            } else {
                videoIdEmpty = true;
            }
            if (!videoIdEmpty) {
                EventParams eventParams = new EventParams();
                String subject = String.valueOf(subjectId);
                eventParams.values.put("subject", subject);
                String chapterId = String.valueOf(video.chapterId);
                eventParams.values.put("chapter_id", chapterId);
                ISolutionService solutionService = ServiceRegistry.getService(ISolutionService.class);
                String coverUrl = video.coverUrl;
                // A null cover or title is replaced by an empty string before the call.
                if (coverUrl == null) {
                    coverUrl = "";
                }
                String title = video.title;
                solutionService.playVideoFullScreenByVid(videoId, coverUrl, title != null ? title : "", false, video.lastWatchAt, "course", eventParams);
                return;
            }
            return;
        }
        // Both branches build the same subject and chapter_id event parameters, and both pass
        // false, the video's lastWatchAt and "course" unchanged.
        EventParams eventParams = new EventParams();
        String subject = String.valueOf(subjectId);
        eventParams.values.put("subject", subject);
        String chapterId = String.valueOf(video.chapterId);
        eventParams.values.put("chapter_id", chapterId);
        ISolutionService solutionService = ServiceRegistry.getService(ISolutionService.class);
        Long id = video.id;
        String coverUrl = video.coverUrl;
        if (coverUrl == null) {
            coverUrl = "";
        }
        String title = video.title;
        solutionService.playVideoFullScreenByVideoModel(id, videoModel, coverUrl, title != null ? title : "", false, video.lastWatchAt, "course", eventParams);
    }

    public final void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Every loaded item whose videoId equals the event's vid takes the event duration as
     * lastWatchAt. Items are changed in place, so the posted list is the same object read from the
     * list state. Example: vid "a" with duration 30 turns an item's lastWatchAt of 10 into 30 and
     * the list is posted, but if the item already held 30 nothing is posted. A null list does
     * nothing.
     */
    public final void updateLastWatchAt(VideoPlayDurationEvent videoPlayDurationEvent) {
        int duration = videoPlayDurationEvent.duration;
        String vid = videoPlayDurationEvent.vid;
        List list = (List) getListState().getValue();
        if (list != null) {
            boolean changed = false;
            for (PB_Learning_In$ObdaLia video : (List<PB_Learning_In$ObdaLia>) list) {
                if (Intrinsics.areEqual(vid, video.videoId) && video.lastWatchAt != duration) {
                    video.lastWatchAt = duration;
                    changed = true;
                }
            }
            // publish the list again only when an entry was updated
            if (changed) {
                ((MutableLiveData) getListLiveData()).postValue(list);
            }
        }
    }
}
