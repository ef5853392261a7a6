/*
 * No-argument callback on a TextbookPageFragment that finishes the hosting activity. Ids 0 and 1
 * behave the same, and any other id throws.
 */
package unnamed;

import android.app.Activity;

import app.homework.books.state.TextbookPageFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextbookPageFinishAction extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public TextbookPageFinishAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // getActivity returns null once the fragment is detached, so the finish is skipped
                // instead of failing and Unit is still returned.
                Activity activity = ((TextbookPageFragment) this.target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            throw null;
        }
        // This is the same guarded finish as id 1.
        Activity activity2 = ((TextbookPageFragment) this.target).getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
        return Unit.INSTANCE;
    }
}
