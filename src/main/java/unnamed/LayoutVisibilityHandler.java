/*
 * Boolean callback on a TextbookPageFragment, where the id picks what the flag drives. Id 0 shows
 * or hides the layout under R.id.s1, id 1 chooses between the retry loading state and a refresh,
 * and id 2 shows the retry error only when true. The argument is unboxed, so a null flag throws
 * before any branch acts.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import app.homework.solve.R;

import app.homework.books.state.TextbookPageFragment;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayoutVisibilityHandler extends Lambda implements Function1 {
    public final int id;
    public final Object target;

    public LayoutVisibilityHandler(int i, Object obj) {
        super(1);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    if ((Boolean) obj) {
                        // A false flag does nothing here; an error already shown is not cleared by
                        // this call.
                        AppUtils.showRetryError((TextbookPageFragment) this.target, null, 1, null);
                    }
                    return Unit.INSTANCE;
                }
                // Ids above 2 throw.
                throw null;
            } else if ((Boolean) obj) {
                // True shows the loading state; false calls refresh on the fragment instead.
                AppUtils.showRetryLoading((TextbookPageFragment) this.target, null, 1, null);
                return Unit.INSTANCE;
            } else {
                ((TextbookPageFragment) this.target).refresh();
                return Unit.INSTANCE;
            }
        } else {
            ((LinearLayout) ((TextbookPageFragment) this.target)._$_findCachedViewById(R.id.s1)).setVisibility((Boolean) obj ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
    }
}
