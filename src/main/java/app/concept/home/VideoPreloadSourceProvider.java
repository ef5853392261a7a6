/*
 * Supplies preload info by position to the RecyclerViewPreloadController built in
 * ConceptHomeSubjectViewHolder. It looks up the holder's chapterVideos at the index and builds a
 * PreloadInfo from that video's videoModel with the preload resolution and size from the video
 * settings.
 */
package app.concept.home;

import app.video.preload.PreloadInfo;
import app.video.preload.PreloadInfoFactory;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.config2.LegendSettingsKt;
import app.service.registry.ServiceRegistry;
import kotlin.collections.CollectionsKt;

//////////////       预加载        ////////////////

public final class VideoPreloadSourceProvider implements PreloadInfoFactory {
    public final ConceptHomeSubjectViewHolder holder;

    public VideoPreloadSourceProvider(ConceptHomeSubjectViewHolder holder){
        this.holder = holder;
    }

    @Override
    public PreloadInfo createPreloadInfo(int index) {
        // getOrNull yields null for a negative or past-the-end index, so those positions get no
        // preload.
        PB_Learning_In$ObdaLia obdaLia = CollectionsKt.getOrNull(holder.chapterVideos, index);
        String videoModel = obdaLia != null ? obdaLia.videoModel : null;
        // Returns null when the debug service reports preloading disabled or the video has no
        // videoModel.
        return ((IDebugService) ServiceRegistry.INSTANCE.getService(IDebugService.class)).isVideoPreloadEnable()
                && videoModel != null ?
                new PreloadInfo(videoModel, LegendSettingsKt.getVideoSettings().getPreloadResolution(),
                        LegendSettingsKt.getVideoSettings().getPreloadSize()) : null;
    }
}
