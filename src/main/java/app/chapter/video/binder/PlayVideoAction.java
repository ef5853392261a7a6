package app.chapter.video.binder;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity;

import java.util.List;

public final class PlayVideoAction extends l2.v.c.k implements l2.v.b.a {
    public final PB_Learning_In$ObdaLia video;
    public final ObdaLiaListObserver observer;

    public PlayVideoAction(PB_Learning_In$ObdaLia video, ObdaLiaListObserver observer, List list) {
        super(0);
        this.video = video;
        this.observer = observer;
    }

    /**
     * Plays this row's video with the activity's subjectId as read at click time, not when the
     * action was built.
     */
    @Override
    public Object invoke() {
        ObdaLiaActivity obdaLiaActivity = this.observer.activity;
        obdaLiaActivity.pagingViewModel.playVideo(this.video, obdaLiaActivity.subjectId);
        return l2.o.a;
    }
}
