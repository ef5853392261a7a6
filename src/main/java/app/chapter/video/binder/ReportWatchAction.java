package app.chapter.video.binder;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity;

import app.chapter.video.courseevent.CourseEventInfo;

import java.util.List;

public final class ReportWatchAction extends l2.v.c.k implements l2.v.b.l {
    public final PB_Learning_In$ObdaLia video;
    public final ObdaLiaListObserver observer;

    public ReportWatchAction(PB_Learning_In$ObdaLia video, ObdaLiaListObserver observer, List list) {
        super(1);
        this.video = video;
        this.observer = observer;
    }

    /**
     * The argument must be a Boolean and becomes isFirstShow; a null argument throws on unboxing.
     * Ids pass through String.valueOf, so a null videoId is reported as the text null.
     */
    @Override
    public Object a(Object o1) {
        boolean booleanValue = (Boolean) o1;
        ObdaLiaActivity obdaLiaActivity = this.observer.activity;
        obdaLiaActivity.trackVideoImpression(new CourseEventInfo(booleanValue, String.valueOf(this.video.videoId), String.valueOf(this.video.chapterId), String.valueOf(obdaLiaActivity.subjectId)), "course");
        return l2.o.a;
    }
}
