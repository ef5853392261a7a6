/*
 * Click callback for one video row. When invoked with no arguments it asks the activity's view
 * model to play this video, passing the activity's subjectId read at click time, and returns Unit.
 */
package app.chapter.video.binder;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayVideoAction extends Lambda implements Function0 {
    public final PB_Learning_In$ObdaLia video;
    public final ObdaLiaListObserver observer;

    public PlayVideoAction(PB_Learning_In$ObdaLia video, ObdaLiaListObserver observer, List list) {
        super(0);
        this.video = video;
        this.observer = observer;
    }

    @Override
    public Object invoke() {
        ObdaLiaActivity obdaLiaActivity = this.observer.activity;
        obdaLiaActivity.viewModel.playVideo(this.video, obdaLiaActivity.subjectId);
        return Unit.INSTANCE;
    }
}
