/*
 * A one-argument lambda that plays an ObdaLia video full screen. It puts subject and chapter_id as
 * strings into EventParams, then, only when videoModel is non-null, gets ISolutionService from
 * ServiceRegistry and asks it to play. When videoModel is null nothing is played. instance is a
 * shared stateless copy.
 */
package app.search;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import app.service.registry.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tracking.page.EventParams;

/**
 * 播放视频
 */
public final class PlayVideoAction extends Lambda implements Function1 {

    public static final PlayVideoAction instance = new PlayVideoAction();

    @Override
    public Object invoke(Object theVideo) {
        PB_Learning_In$ObdaLia video = (PB_Learning_In$ObdaLia) theVideo;
        EventParams params = new EventParams();
        String subject = String.valueOf(video.subject);
        params.values.put("subject", subject);
        String chapterId = String.valueOf(video.chapterId);
        params.values.put("chapter_id", chapterId);
        String videoModel = video.videoModel;
        if (videoModel != null) {
            ISolutionService service = ServiceRegistry.getService(ISolutionService.class);
            Long id = video.id;
            String coverUrl = video.coverUrl;
            // A null cover URL or title becomes an empty string before the service call.
            String cover = coverUrl == null ? "" : coverUrl;
            String title = video.title;
            // Passes the id, model, cover, title, false, lastWatchAt, the source string "course"
            // and the tracking params.
            service.playVideoFullScreenByVideoModel(id, videoModel, cover, title != null ? title : "", false, video.lastWatchAt, "course", params);
        }

        return Unit.INSTANCE;
    }

    public PlayVideoAction() {
        super(1);
    }
}
