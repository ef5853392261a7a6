/*
 * Reports a video_impression event for one video, tagged as a course video with its id, chapter
 * and subject, against the search activity.
 */
package app.search.video;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;

import java.util.List;

import tracking.report.EventReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tracking.page.TrackEvent;

public final class VideoImpressionAction extends Lambda implements Function1 {
  public final PB_Learning_In$ObdaLia video;
  public final VideoListObserver owner;

  public VideoImpressionAction(PB_Learning_In$ObdaLia video, VideoListObserver owner, List list) {
    super(1);
    this.video = video;
    this.owner = owner;
  }

  @Override
  public Object invoke(Object arg) {
    ((Boolean) arg).booleanValue();
    TrackEvent event = TrackEvent.create("video_impression");
    event.putString("video_id", video.videoId);
    event.putString("video_type", "course");
    event.putLong("chapter_id", video.chapterId);
    event.putInt("subject", video.subject);
    EventReporter.report(this.owner.activity, event);
    return Unit.INSTANCE;
  }
}
