/*
 * Reacts to each page state emitted by the fragment's view model. A loading state shows the
 * retry-loading view and restarts the timer, an error shows the retry-error view, and success
 * refreshes the fragment. Both error and success report a render_finish event with the elapsed
 * time. The start time is a LongRef shared with ExerciseListFragment.onViewCreated, which seeds it
 * when it subscribes.
 */
package app.exercise.list;

import tracking.report.EventReporter;
import app.util.AppUtils;
import com.bytedance.common.utility.Logger;
import tracking.page.TrackEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

public final class ContentStateObserver extends Lambda implements Function1 {
    /**
     * This holder is written here on LOADING and read on ERROR and SUCCESS. The reported duration
     * therefore counts from the latest loading state, or from subscription if no loading state
     * came first.
     */
    public final LongRef startTime;
    public final ExerciseListFragment fragment;

    public ContentStateObserver(ExerciseListFragment exerciseListFragment, LongRef startTime) {
        super(1);
        this.fragment = exerciseListFragment;
        this.startTime = startTime;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o1) {
        String str;
        ContentState contentState = (ContentState) o1;
        // The branch is chosen by ordinal, so ContentState's declaration order matters: 1 is
        // LOADING, 2 ERROR and 3 SUCCESS. Ordinal 0, DEFAULT, does nothing and logs nothing.
        int ordinal = contentState.ordinal();
        if (ordinal == 1) {
            AppUtils.showRetryLoading(this.fragment, null, 1, null);
            this.startTime.element = System.currentTimeMillis();
            str = "showRetryLoading";
        } else if (ordinal == 2) {
            AppUtils.showRetryError(this.fragment, null, 1, null);
            // Elapsed milliseconds since the last loading state or since subscription. For
            // example, a start of 10000 and an error at 11500 reports render_duration 1500. The
            // cast to int keeps only the low 32 bits.
            long currentTimeMillis = System.currentTimeMillis() - this.startTime.element;
            TrackEvent event = TrackEvent.create("render_finish");
            event.put("is_success", 0);
            event.put("part", "exercise");
            event.put("render_duration", (int) currentTimeMillis);
            EventReporter.report(event);
            str = "showRetryError";
        } else if (ordinal == 3) {
            this.fragment.refresh();
            Logger.d("context-BaseFragment", "showRetryContent");
            long currentTimeMillis2 = System.currentTimeMillis() - this.startTime.element;
            TrackEvent event2 = TrackEvent.create("render_finish");
            event2.put("is_success", 1);
            event2.put("part", "exercise");
            event2.put("render_duration", (int) currentTimeMillis2);
            EventReporter.report(event2);
            // Returns early, so the shared log line below is written only for the loading and
            // error branches. Success logs its own message above.
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
        Logger.d("context-BaseFragment", str);
        return Unit.INSTANCE;
    }
}
