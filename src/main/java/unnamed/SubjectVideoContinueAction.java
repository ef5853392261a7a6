/*
 * LiveData observer that reports tracking events for a SubjectVideoActivity. It is fed Pairs of a
 * PB_Learning_In$ObdaLia record and a subject number. Kind 0 reports continue_module_show. Kind 1
 * reports continue_video_click with a start time and a duration read from the record's video model
 * JSON. Other kinds throw NullPointerException.
 */
package unnamed;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.learn.concept.subject.SubjectVideoActivity;
import com.ss.ttvideoengine.model.VideoRef;

import tracking.report.EventReporter;

import kotlin.Pair;

import org.json.JSONObject;

import tracking.page.TrackEvent;
import androidx.lifecycle.Observer;

public final class SubjectVideoContinueAction<T> implements Observer {
  public final int kind;
  public final Object target;

  public SubjectVideoContinueAction(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onChanged(Object obj) {
    if (this.kind != 0) {
      if (this.kind != 1) {
        throw null;
      }
      Pair pair = (Pair) obj;
      VideoRef videoRef = new VideoRef();
      // Any parse or extraction failure is swallowed, so the report still goes out with the
      // duration that VideoRef holds after construction.
      try {
        videoRef.extractFields(new JSONObject(((PB_Learning_In$ObdaLia) pair.getFirst()).videoModel));
      } catch (Throwable ignored) {
      }
      // mVideoDuration is scaled by 1000, so 95 gives 95000.
      final int duration = videoRef.mVideoDuration * 1000;
      TrackEvent event = TrackEvent.create("continue_video_click");
      event.putString("video_id", ((PB_Learning_In$ObdaLia) pair.getFirst()).videoId);
      // The subject is the Number's intValue as text, so 2 becomes "2".
      event.putString("subject", String.valueOf(((Number) pair.getSecond()).intValue()));
      event.putString("chapter_id", String.valueOf(((PB_Learning_In$ObdaLia) pair.getFirst()).chapterId));
      // start_time is the record's lastWatchAt, sent unchanged.
      final long l = ((PB_Learning_In$ObdaLia) pair.getFirst()).lastWatchAt;
      event.putLong("start_time", l);
      event.putInt("video_duration", duration);
      EventReporter.report((SubjectVideoActivity) this.target, event);
      return;
    }
    Pair pair = (Pair) obj;
    TrackEvent event = TrackEvent.create("continue_module_show");
    event.putString("subject", String.valueOf(((Number) pair.getSecond()).intValue()));
    event.putString("chapter_id", String.valueOf(((PB_Learning_In$ObdaLia) pair.getFirst()).chapterId));
    event.putString("video_id", ((PB_Learning_In$ObdaLia) pair.getFirst()).videoId);
    EventReporter.report((SubjectVideoActivity) this.target, event);
  }
}
