/*
 * Paging view model for the search video screen. Its data comes from CachedVideoSource, it
 * supplies preload info for rows about to show, and it starts full-screen playback through the
 * solution service.
 */
package app.search.video;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import app.config2.LegendSettingsKt;
import app.feed.loadstate.PagedDataSource;
import app.feed.loadstate.PagingBaseViewModel;
import app.service.registry.ServiceRegistry;
import app.video.preload.PreloadInfo;

import tracking.page.EventParams;
import kotlin.collections.CollectionsKt;

public final class VideoPreloadProvider extends PagingBaseViewModel<PB_Learning_In$ObdaLia> {
  @Override
  public PagedDataSource<PB_Learning_In$ObdaLia> createDataSource() {
    return new CachedVideoSource();
  }

  public final PreloadInfo getPreloadItem(int position) {
    // Out-of-range positions, including the negative ones from header rows, give null rather than
    // throwing.
    PB_Learning_In$ObdaLia it = CollectionsKt.getOrNull(this.getItems(), position);
    String str = null;
    if (it != null) {
      str = it.videoModel;
    }

    String videoModel = str;
    // Returns null whenever the debug service turns preload off, even for a valid video.
    if (!ServiceRegistry.getService(IDebugService.class).isVideoPreloadEnable()) {
      return null;
    }

    // A video without a videoModel cannot be preloaded; otherwise the resolution and size come
    // from the video settings.
    return videoModel != null ? new PreloadInfo(videoModel, LegendSettingsKt.getVideoSettings().getPreloadResolution(), LegendSettingsKt.getVideoSettings().getPreloadSize()) : (PreloadInfo) null;
  }


  public final void playVideoFullScreen(PB_Learning_In$ObdaLia video) {
    String videoModel = video.videoModel;

    // Playback needs the videoModel, so a video without one is not played and nothing is reported.
    if (videoModel != null) {
      EventParams eventParams = new EventParams();
      eventParams.values.put("subject", String.valueOf(video.subject));
      eventParams.values.put("chapter_id", String.valueOf(video.chapterId));
      ISolutionService service = ServiceRegistry.getService(ISolutionService.class);
      Long id = video.id;
      String coverUrl = video.coverUrl;
      // Null cover and title become empty strings before they reach the service.
      if (coverUrl == null) {
        coverUrl = "";
      }

      String title = video.title;
      if (title == null) {
        title = "";
      }

      service.playVideoFullScreenByVideoModel(id, videoModel, coverUrl, title,
              false, video.lastWatchAt, "course", eventParams);
    }

  }
}
