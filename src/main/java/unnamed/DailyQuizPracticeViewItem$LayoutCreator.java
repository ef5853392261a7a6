/*
 * Singleton zero-argument function returning the layout id R.layout.h_, boxed as an Integer, which
 * DailyQuizPracticeViewItem hands to its ItemDelegate.
 */
package unnamed;

import app.homework.solve.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DailyQuizPracticeViewItem$LayoutCreator extends Lambda implements Function0 {
    public static final DailyQuizPracticeViewItem$LayoutCreator INSTANCE = new DailyQuizPracticeViewItem$LayoutCreator();

    public DailyQuizPracticeViewItem$LayoutCreator() {
        super(0);
    }

    @Override
    public Object invoke() {
        return R.layout.h_;
    }
}
