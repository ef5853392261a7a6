/*
 * Supplies preload info for the video at a given index of the host holder's videoList. It returns
 * null when the index is out of range, the video id is null, or the debug service reports
 * preloading as disabled. Otherwise it pairs the id with the configured preload resolution and
 * size.
 */
package app.search.book;

import app.service.registry.ServiceRegistry;
import app.video.preload.PreloadInfo;
import app.video.preload.PreloadInfoFactory;
import app.config2.LegendSettingsKt;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import kotlin.collections.CollectionsKt;

public final class VideoPreloadProvider implements PreloadInfoFactory {
    public final VideoListViewHolder host;

    @Override
    public PreloadInfo createPreloadInfo(int index) {
        // getOrNull gives null for any index outside the list, for example index 5 when only five
        // videos are held.
        PB_Learning_In$ObdaLia obdaLia = CollectionsKt.getOrNull(this.host.videoList, index);
        String videoId = obdaLia != null ? obdaLia.videoModel : null;
        if (!ServiceRegistry.getService(IDebugService.class).isVideoPreloadEnable() || videoId == null) {
            return null;
        }
        return new PreloadInfo(videoId, LegendSettingsKt.getVideoSettings().getPreloadResolution(), LegendSettingsKt.getVideoSettings().getPreloadSize());
    }

    public VideoPreloadProvider(VideoListViewHolder videoListViewHolder) {
        this.host = videoListViewHolder;
    }
}
