/*
 * One-argument callback a video row uses to report an impression. The Boolean it receives becomes
 * isFirstShow of a CourseEventInfo built from this video's ids and the activity's subject, and the
 * activity logs it under "course".
 */
package app.chapter.video.binder;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity;

import app.chapter.video.courseevent.CourseEventInfo;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportWatchAction extends Lambda implements Function1 {
    public final PB_Learning_In$ObdaLia video;
    public final ObdaLiaListObserver observer;

    public ReportWatchAction(PB_Learning_In$ObdaLia video, ObdaLiaListObserver observer, List list) {
        super(1);
        this.video = video;
        this.observer = observer;
    }

    @Override
    public Object invoke(Object o1) {
        boolean booleanValue = (Boolean) o1;
        ObdaLiaActivity obdaLiaActivity = this.observer.activity;
        // String.valueOf turns a null videoId or chapterId into the text "null" rather than
        // failing.
        obdaLiaActivity.logVideoImpression(new CourseEventInfo(booleanValue, String.valueOf(this.video.videoId), String.valueOf(this.video.chapterId), String.valueOf(obdaLiaActivity.subjectId)), "course");
        return Unit.INSTANCE;
    }
}
