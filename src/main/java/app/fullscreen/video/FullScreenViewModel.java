/*
 * View model for the full-screen video page that fetches video data over RxJava and publishes it
 * through three LiveData fields: a loading flag, a message string and the converted video entity.
 * loadVideoInfo requests one item, checks the base error code and pushes the matching chapter
 * video, converted by convertObdaLia, into the video LiveData. loadVideoModel raises the loading
 * flag, asks for one video model and clears the flag on both its success and error paths.
 * addBookmark and removeBookmark call the bookmark service and send a tracking event, and both
 * request subscriptions are registered through addDisposable.
 */
package app.fullscreen.video;

import app.base.page.DisposableViewModel;
import app.obdalia.ObdaLiaEntity;
import app.common.ext.CommonExt;
import app.common.result.ExecutorHub;
import app.service.registry.ServiceRegistry;
import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLiaInfo;
import com.welsato.h.learning_in.proto.PB_Learning_In$MGetVideoInfoReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$MGetVideoInfoResp;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.video.proto.PB_Video$GetVideoModelByVIDReq;
import com.welsato.h.video.proto.PB_Video$GetVideoModelByVIDResp;
import com.fenrozo.commonbusiness.service.bookmark.IBookmarkService;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class FullScreenViewModel extends DisposableViewModel {
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<String> messageState = new MutableLiveData<>();
    public final MutableLiveData<ObdaLiaEntity> videoState = new MutableLiveData<>();

    public final void loadVideoInfo(final long itemId) {
        PB_Learning_In$MGetVideoInfoReq req = new PB_Learning_In$MGetVideoInfoReq();
        req.sourceType = 1;
        // The request carries exactly one id, the same itemId that is later looked up in
        // chapterVideos.
        List itemIds = Collections.singletonList(itemId);
        req.itemIds = itemIds;
        // ErrorLogger only logs failures, so a failed request leaves all three LiveData values
        // unchanged.
        addDisposable(CommonExt.bindAutoDispose(Pb_In_Service.mGetVideoInfoRxJava(req)).subscribe(new Consumer() {
            @Override
            public void accept(Object resp)
            {
                PB_Base$BaseResp baseResp = ((PB_Learning_In$MGetVideoInfoResp) resp).baseResp;
                PB_Base$BaseError baseError;
                Integer intOrNull;
                // A missing baseResp or missing error both yield a null code, which the check
                // below logs as a failure rather than a success.
                if (baseResp != null && (baseError = baseResp.error) != null) {
                    intOrNull = baseError.code;
                } else {
                    intOrNull = null;
                }
                // Only an explicit code of 0 counts as success; for example a null code logs
                // "getVideoInfo error_code=null" and nothing is published.
                if (intOrNull == null || intOrNull != 0) {
                    Logger.d("FullScreenViewModel", "getVideoInfo error_code=" + intOrNull);
                } else {
                    Map<Long, PB_Learning_In$ObdaLiaInfo> videos = ((PB_Learning_In$MGetVideoInfoResp) resp).chapterVideos;
                    // A null map or an absent entry for itemId publishes nothing.
                    PB_Learning_In$ObdaLiaInfo obdaLiaInfo = videos != null ? videos.get(itemId) : null;
                    if (obdaLiaInfo != null) {
                        // setValue must be called on the main thread under LiveData rules; this
                        // chain adds no observeOn of its own, unlike loadVideoModel.
                        FullScreenViewModel.this.getVideoLiveData().setValue(FullScreenViewModel.this.convertObdaLia(obdaLiaInfo));
                    }
                }
            }
        }, ErrorLogger.INSTANCE));
    }

    public final void loadVideoModel(String vid)
    {
        final String vidFinal = vid;
        PB_Video$GetVideoModelByVIDReq req = new PB_Video$GetVideoModelByVIDReq();
        List vIDs = Collections.singletonList(vidFinal);
        req.vIDs = vIDs;
        MutableLiveData loadingLiveData = getLoadingLiveData();
        // postValue lets the flag be set from any thread; both consumers below post false to clear
        // it.
        loadingLiveData.postValue(Boolean.valueOf(true));

        // The request subscribes on the network scheduler and results are delivered on the Android
        // main thread, where both consumers run.
        addDisposable(Pb_In_Service.getVideoModelByVIDRxJava(req)
            .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    PB_Video$GetVideoModelByVIDResp resp = (PB_Video$GetVideoModelByVIDResp) o;
                    // The map is keyed by the vid string that was requested.
                    Map videoModels = resp.videoModels;
                    if (videoModels != null) {
                        // A present key posts its value as the message; the raw cast lets the map
                        // value, whose type is not declared here, go into the String LiveData.
                        if (videoModels.containsKey(vidFinal)) {
                            ((MutableLiveData) FullScreenViewModel.this.getMessageLiveData()).postValue(videoModels.get(vidFinal));
                        } else {
                            // A missing vid posts an empty string, the same as a null map or a
                            // failed request, so observers see the same message for every no-model
                            // outcome.
                            FullScreenViewModel.this.getMessageLiveData().postValue("");
                        }
                    }
                    // Covers the null-map case that the block above skips, so a message is posted
                    // for every successful response.
                    if (resp.videoModels == null) {
                        FullScreenViewModel.this.getMessageLiveData().postValue("");
                    }
                    // Loading ends on every successful response, whatever the map held.
                    FullScreenViewModel.this.getLoadingLiveData().postValue(Boolean.valueOf(false));
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    // Any error posts an empty message and clears loading, the same outcome as a
                    // response with no model.
                    FullScreenViewModel.this.getMessageLiveData().postValue("");
                    FullScreenViewModel.this.getLoadingLiveData().postValue(Boolean.valueOf(false));
                }
            }));
    }

    /**
     * Builds the extra JSON for a video bookmark deletion, asks the bookmark service to uncollect
     * the item, then sends a video_bookmark_click event with is_bookmark_click 0.
     */
    public final void removeBookmark(ObdaLiaEntity video, TrackHandler pageHandler, EventParams params)
    {
        try {
            JSONObject extra = new JSONObject();
            extra.put("item_id", video.itemId);
            extra.put("is_video", true);
            extra.put("change_type", "del");
            extra.put("mark_type", "video");
            IBookmarkService bookmarkService = ServiceRegistry.getService(IBookmarkService.class);
            // The numeric arguments 5, 0 and 6 are fixed; addBookmark passes the same values to
            // collectSolution.
            bookmarkService.unCollectSolution(video.itemId, 5, 0, 6, video, extra, pageHandler);

            TrackEvent event = TrackEvent.create("video_bookmark_click");
            event.putString("video_id", video.videoId);
            event.putString("video_type", "course");
            event.putInt("is_bookmark_click", 0);
            // Caller-supplied params are merged only when non-null, after the event's own keys
            // have been put.
            if (params != null) {
                event.params.merge(params);
            }
            CommonExt.sendEvent(pageHandler, event);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Mirror of removeBookmark: change_type "add", collectSolution instead of unCollectSolution,
     * and is_bookmark_click 1.
     */
    public final void addBookmark(ObdaLiaEntity video, TrackHandler pageHandler, EventParams params)
    {
        try {
            JSONObject extra = new JSONObject();
            extra.put("item_id", video.itemId);
            extra.put("is_video", true);
            extra.put("change_type", "add");
            extra.put("mark_type", "video");
            IBookmarkService bookmarkService = ServiceRegistry.getService(IBookmarkService.class);
            bookmarkService.collectSolution(video.itemId, 5, 0, 6, video, extra, pageHandler);

            TrackEvent event = TrackEvent.create("video_bookmark_click");
            event.putString("video_id", video.videoId);
            event.putString("video_type", "course");
            event.putInt("is_bookmark_click", 1);
            if (params != null) {
                event.params.merge(params);
            }
            CommonExt.sendEvent(pageHandler, event);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fields taken from the nested video message become null when video is missing, except vid,
     * which falls back to an empty string so it is never null; the last two arguments, 0 and 4096,
     * are fixed.
     */
    public final ObdaLiaEntity convertObdaLia(PB_Learning_In$ObdaLiaInfo video)
    {
        return new ObdaLiaEntity(
                video.id,
                video.video != null && video.video.vid != null ? video.video.vid : "",
                video.chapterId,
                video.video != null ? video.video.coverUrl : null,
                video.video != null ? video.video.videoModel : null,
                video.lastWatchAt,
                video.video != null ? video.video.title : null,
                video.chapterTitle,
                video.subject,
                video.grade,
                video.board,
                video.hasBeenBookmarked,
                0,
                4096);
    }

    public final MutableLiveData<ObdaLiaEntity> getVideoLiveData() {
        return this.videoState;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return this.loadingState;
    }

    public final MutableLiveData<String> getMessageLiveData() {
        return this.messageState;
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
