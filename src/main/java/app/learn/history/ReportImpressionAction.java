/*
 * Impression callback for one video row. Given a Boolean from the row, it builds a CourseEventInfo
 * holding that flag and the video id, chapter id and the fragment's subject as strings, then
 * reports it through the fragment with the video type "course".
 */
package app.learn.history;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;

import app.chapter.video.courseevent.CourseEventInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

public final class ReportImpressionAction extends Lambda implements Function1 {
    public final HistoryListObserver owner;
    public final PB_Learning_In$ObdaLia video;

    public ReportImpressionAction(PB_Learning_In$ObdaLia video, HistoryListObserver owner, LongRef lastDayStart, List histories) {
        super(1);
        this.video = video;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else fails the cast or the unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.owner.fragment.trackVideoImpression(new CourseEventInfo(booleanValue, String.valueOf(this.video.videoId), String.valueOf(this.video.chapterId), String.valueOf(this.owner.fragment.subjectId)), "course");
        return Unit.INSTANCE;
    }
}
