/*
 * Watch-state callback for the continue-studying item: given a Boolean flag, it sets a
 * CourseEventInfo with the video's id, chapter id and the last-watched subject on
 * playParamsLiveData.
 */
package app.subject.video;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.learning_in.proto.PB_Learning_In$ListSubjectObdaLiaResp;

import app.chapter.video.courseevent.CourseEventInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WatchStateAction extends Lambda implements Function1 {
    public final SubjectVideoViewModel.VideoSelectHandler owner;
    public final PB_Learning_In$ObdaLia video;
    public final PB_Learning_In$ListSubjectObdaLiaResp response;

    public WatchStateAction(SubjectVideoViewModel.VideoSelectHandler owner, PB_Learning_In$ObdaLia video, PB_Learning_In$ListSubjectObdaLiaResp response) {
        super(1);
        this.owner = owner;
        this.video = video;
        this.response = response;
    }

    @Override
    public final Object invoke(Object it) {
        boolean isFirstShow = ((Boolean) it).booleanValue();
        // response.lastWatchVideo is non-null here because VideoSelectHandler only builds this
        // action after taking a video from it; setValue means the callback must run on the main
        // thread.
        this.owner.viewModel.getPlayParamsLiveData().setValue(new CourseEventInfo(isFirstShow, String.valueOf(this.video.videoId), String.valueOf(this.video.chapterId), String.valueOf(this.response.lastWatchVideo.subject)));
        return Unit.INSTANCE;
    }
}
