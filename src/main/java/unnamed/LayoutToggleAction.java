/*
 * No-argument callback on a SubmitSearchFragment that toggles its search views together with the
 * layout under R.id.rj. Id 0 hides the search views and sets that layout GONE, and id 1 shows them
 * and sets it VISIBLE.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import app.homework.solve.R;

import app.solve.tip.SubmitSearchFragment;
import app.view.effect.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutToggleAction extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public LayoutToggleAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((SubmitSearchFragment) this.target).showSearchViews();
                // This runs after showSearchViews, so the layout ends VISIBLE whatever that call
                // did to it.
                ViewUtils.setVisibility((LinearLayout) ((SubmitSearchFragment) this.target)._$_findCachedViewById(R.id.rj), View.VISIBLE);
                return Unit.INSTANCE;
            }
            // Ids other than 0 and 1 throw.
            throw null;
        }
        ((SubmitSearchFragment) this.target).hideSearchViews();
        // GONE rather than INVISIBLE, so the layout gives up its space in the parent.
        ViewUtils.setVisibility((LinearLayout) ((SubmitSearchFragment) this.target)._$_findCachedViewById(R.id.rj), View.GONE);
        return Unit.INSTANCE;
    }
}
