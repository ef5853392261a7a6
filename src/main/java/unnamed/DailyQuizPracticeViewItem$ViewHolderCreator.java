/*
 * Singleton one-argument function that casts its argument to View and wraps it in a new
 * DailyQuizPracticeViewHolder; DailyQuizPracticeViewItem passes this instance to ItemDelegate.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DailyQuizPracticeViewItem$ViewHolderCreator extends Lambda implements Function1 {
    public static final DailyQuizPracticeViewItem$ViewHolderCreator INSTANCE = new DailyQuizPracticeViewItem$ViewHolderCreator();

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        return new DailyQuizPracticeViewHolder(view);
    }

    public DailyQuizPracticeViewItem$ViewHolderCreator() {
        super(1);
    }
}
