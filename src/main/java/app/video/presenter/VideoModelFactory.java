/*
 * Turns a video model JSON string into a VideoConfig for playback and computes display sizes.
 * createPlayConfig parses the JSON leniently and wires a ResolutionChangeListener that shares a
 * mutable video-id holder. It picks the default resolution from settings; sets loading times,
 * cache key, retry count and the engine factory; and adds a debug layer only in debug channels.
 * calcVideoSize uses calcAspectRatio outside full-screen mode, and that method replaces ratios
 * outside its range with 0.5625.
 */
package app.video.presenter;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import app.base.BaseApplication;
import app.base.page.ChannelConfig;
import app.media.player.video.layer.debug.VideoDebugLayer;
import app.config2.LegendSettingsKt;
import app.service.registry.ServiceRegistry;
import app.util.MetaDataReader;
import app.video.panel.LoadingConfig;
import app.video.panel.VideoConfig;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import tracking.page.EventParams;
import tracking.page.TrackHandler;
import app.view.effect.ViewUtils;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public final class VideoModelFactory {
    public static final VideoModelFactory DEFAULT = new VideoModelFactory();

    /**
     * Returns height divided by width when it lies between about 0.4286 and 0.75 inclusive, and
     * 0.5625 otherwise. For example, 1280x720 gives 0.5625, 1080x1920 gives 1.78 and falls back,
     * and a zero or negative side falls back.
     */
    public final float calcAspectRatio(int width, int height) {
        if (width > 0 && height > 0) {
            float aspectRatio = (((float) height) + 0.0f) / ((float) width);
            return (aspectRatio <= 0.75f && aspectRatio >= 0.42857143f) ? aspectRatio : 0.5625f;
        }
        return 0.5625f;
    }

    /**
     * Returns a (width, height) pair in pixels from the current screen size.
     */
    public final Pair<Integer, Integer> calcVideoSize(int videoWidth, int videoHeight, boolean isFull) {
        Context context = BaseApplication.Companion.getInstance();
        int screenHeight = ViewUtils.getScreenHeight(context);
        int screenWidth = ViewUtils.getScreenWidth(BaseApplication.Companion.getInstance());
        if (isFull && videoWidth > 0 && videoHeight > 0 && screenHeight > 0) {
            float aspectRatio = ((float) videoWidth) / ((float) videoHeight);
            float screenWidthF = screenWidth;
            float screenHeightF = screenHeight;
            // Full screen fits the video inside the screen. With a 1080x2340 screen (ratio
            // 0.4615), a 1920x1080 video (1.78) is width-bound and gives (1080, 607). A 1080x2400
            // video (0.45) is height-bound and gives (1053, 2340).
            if (aspectRatio < screenWidthF / screenHeightF) {
                return new Pair<>((int) (aspectRatio * screenHeightF), screenHeight);
            }
            return new Pair<>(screenWidth, (int) (screenWidthF / aspectRatio));
        }
        // Not full screen, or any non-positive size: full screen width, with height from the
        // clamped ratio, so 1080 wide with a 1280x720 video gives (1080, 607).
        return new Pair<>(screenWidth, (int) (((float) screenWidth) * calcAspectRatio(videoWidth, videoHeight)));
    }

    public final VideoConfig createPlayConfig(String videoModelJson, TrackHandler trackHandler, String videoType, EventParams logParams) {
        VideoRef videoRef = new VideoRef();
        // Any parse failure is swallowed, so a malformed string still produces a config.
        try {
            videoRef.extractFields(new JSONObject(videoModelJson));
        } catch (Throwable unused) {
        }
        VideoModel videoModel = new VideoModel();
        try {
            videoModel.setVideoRef(videoRef);
        } catch (Throwable unused2) {
        }
        ObjectRef videoIdRef = new ObjectRef();
        // This first value is replaced at the end by the id read back from the config's model.
        videoIdRef.element = videoModel.getVideoRef().mVideoId;
        WeakReference weakReference = new WeakReference(trackHandler);
        ResolutionChangeListener panelHost = new ResolutionChangeListener(videoType, logParams, videoIdRef, weakReference);
        VideoConfig videoConfig = new VideoConfig();
        videoConfig.videoModel = videoModel;
        videoConfig.enableAutoRotate = true;
        videoConfig.resumeFromLastPosition = true;
        Resolution[] resolutions = Resolution.getAllResolutions();
        Resolution resolution = Resolution.High;
        // The first resolution whose type-video string contains the configured default string,
        // compared case-sensitively, wins; if none matches, High stays.
        for (Resolution candidate : resolutions) {
            String resStr = candidate.toString(VideoRef.TYPE_VIDEO);
            if (StringsKt.contains(resStr, LegendSettingsKt.getVideoSettings().getDefaultResolutionStr(), false)) {
                resolution = candidate;
                break;
            }
        }
        videoConfig.resolution = resolution;
        videoConfig.loadingConfig = new LoadingConfig(LegendSettingsKt.getVideoSettings().getInitialLoadingMaxTime(), LegendSettingsKt.getVideoSettings().getLoadingMaxTime());
        VideoEngineFactory playerConfig = new VideoEngineFactory();
        videoConfig.playerConfig = playerConfig;
        CharSequence searchId = logParams.getString("search_id");
        // cacheKey is videoType when search_id is absent or empty, otherwise pai_sou. For example,
        // type feed with search_id abc gives pai_sou, and the related and knowledge types then
        // override it with their own name.
        videoConfig.cacheKey = ((searchId != null ? searchId : "").length() == 0 ? 1 : 0) != 0 ? videoType : "pai_sou";
        if (Intrinsics.areEqual(videoType, "related") || Intrinsics.areEqual(videoType, "knowledge")) {
            videoConfig.cacheKey = videoType;
        }
        videoConfig.autoPlay = true;
        videoConfig.panelHost = panelHost;
        videoConfig.retryCount = LegendSettingsKt.getVideoSettings().getGestureProgressMax();
        BaseApplication context = BaseApplication.Companion.getInstance();
        // Same lazy channel check as VideoEngineFactory, sharing the static ChannelConfig cache.
        if (!ChannelConfig.initialized) {
            Object channel = MetaDataReader.from(context).get("meta_umeng_channel");
            ChannelConfig.debugEnable = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
            ChannelConfig.initialized = true;
        }
        StringBuilder builder = new StringBuilder("isDebugEnable: ");
        builder.append(ChannelConfig.debugEnable);
        Logger.d("ChannelUtil", builder.toString());
        VideoDebugLayer videoDebugLayer = null;
        // The debug service is queried only in debug channels because of short-circuiting. A
        // returned layer that is not a VideoDebugLayer leaves progressAdjuster null.
        boolean showDebugLayer = ChannelConfig.debugEnable && ServiceRegistry.getService(IDebugService.class).isVideoDebugLayerShow();
        if (showDebugLayer) {
            Object debugVideoLayer = ServiceRegistry.getService(IDebugService.class).getDebugVideoLayer();
            if (debugVideoLayer instanceof VideoDebugLayer) {
                videoDebugLayer = (VideoDebugLayer) debugVideoLayer;
            }
        }
        videoConfig.progressAdjuster = videoDebugLayer;
        VideoModel configModel = videoConfig.videoModel;
        VideoRef configRef = configModel != null ? configModel.getVideoRef() : null;
        // Read back from the config's model, so the shared holder is null if the model has no
        // VideoRef.
        videoIdRef.element = configRef != null ? configRef.mVideoId : null;
        return videoConfig;
    }
}
