/*
 * Play callback for the continue-studying item built in VideoSelectHandler: it publishes the video
 * and the handler's subject on videoSelectLiveData, then starts full-screen playback through the
 * view model.
 */
package app.subject.video;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.learning_in.proto.PB_Learning_In$ListSubjectObdaLiaResp;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayVideoAction extends Lambda implements Function0 {
    public final SubjectVideoViewModel.VideoSelectHandler owner;
    public final PB_Learning_In$ObdaLia video;

    public PlayVideoAction(SubjectVideoViewModel.VideoSelectHandler owner, PB_Learning_In$ObdaLia video, PB_Learning_In$ListSubjectObdaLiaResp response) {
        super(0);
        this.owner = owner;
        this.video = video;
    }

    @Override
    public final Object invoke() {
        // The subject comes from the first-page request held by the handler, not from the video
        // itself.
        this.owner.viewModel.getVideoSelectLiveData().postValue(new Pair<>(this.video, Integer.valueOf(this.owner.subject)));
        this.owner.viewModel.playVideo(this.video, this.owner.subject);
        return Unit.INSTANCE;
    }
}
