/*
 * Click action for one video row in the history list. Invoking it asks the fragment's view model
 * to play that video, and it returns Unit as a Kotlin zero-argument function must.
 */
package app.learn.history;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

public final class PlayVideoAction extends Lambda implements Function0 {
    public final HistoryListObserver owner;
    public final PB_Learning_In$ObdaLia video;

    public PlayVideoAction(PB_Learning_In$ObdaLia video, HistoryListObserver owner, LongRef lastDayStart, List histories) {
        super(0);
        this.video = video;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        this.owner.fragment.viewModel.playVideo(this.video);
        return Unit.INSTANCE;
    }
}
