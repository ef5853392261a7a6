/*
 * Runs when a question card is shown. It defers the question_card_show report by 500 ms by posting
 * a ThreadShowRunnable on the fragment's impression layout.
 */
package app.ugc.qa;

import com.bytedance.article.common.impression.ImpressionFrameLayout;

import app.homework.solve.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ThreadImpressionCallback extends Lambda implements Function1 {
    public final ThreadListObserver observer;

    public ThreadImpressionCallback(List list, ThreadListObserver threadListObserver) {
        super(1);
        this.observer = threadListObserver;
    }

    /**
     * The post runs on the view's thread after 500 ms, and nothing shown here cancels it if the
     * card leaves the screen in the meantime.
     */
    @Override
    public Object invoke(Object obj) {
        ((ImpressionFrameLayout) this.observer.fragment._$_findCachedViewById(R.id.z1)).postDelayed(new ThreadShowRunnable(this, (EventParams) obj), 500);
        return Unit.INSTANCE;
    }
}
