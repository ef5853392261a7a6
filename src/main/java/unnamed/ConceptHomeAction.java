/*
 * Zero-argument callbacks that run one action on a ConceptHomeActivity and return Unit. The kinds
 * come in pairs with the same effect: 0 and 3 finish the activity, 1 and 4 open the watch history,
 * and 2 and 5 open bookmarks or login.
 */
package unnamed;

import com.fenrozo.business.learn.concept.main.ConceptHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConceptHomeAction extends Lambda implements Function0 {
    /**
     * Read on each invoke. A value outside 0 to 5 throws a NullPointerException.
     */
    public final int kind;
    public final Object activity;

    public ConceptHomeAction(int i, Object obj) {
        // Arity 0 for the Lambda base, to match Function0.
        super(0);
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ConceptHomeActivity) this.activity).finish();
                return Unit.INSTANCE;
            case 1:
                ((ConceptHomeActivity) this.activity).openWatchHistory();
                return Unit.INSTANCE;
            case 2:
                ((ConceptHomeActivity) this.activity).openBookmarkOrLogin();
                return Unit.INSTANCE;
            case 3:
                ((ConceptHomeActivity) this.activity).finish();
                return Unit.INSTANCE;
            case 4:
                ((ConceptHomeActivity) this.activity).openWatchHistory();
                return Unit.INSTANCE;
            case 5:
                ((ConceptHomeActivity) this.activity).openBookmarkOrLogin();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
