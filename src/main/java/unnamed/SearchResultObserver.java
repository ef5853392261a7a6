package unnamed;

import com.fenrozo.business.solution.result.SearchResultActivity;
import androidx.lifecycle.Observer;

/**
 * Forwards a Long value to the activity's UGC view model. Kind 0 calls b and kind 1 calls a.
 */
public final class SearchResultObserver<T> implements Observer {
    public final int kind;
    public final Object activity;

    public SearchResultObserver(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Long l;
        int i = this.kind;
        if (i == 0) {
            l = (Long) obj;
            ((SearchResultActivity) this.activity).getUgcViewModel2().b(l);
        } else if (i == 1) {
            l = (Long) obj;
            ((SearchResultActivity) this.activity).getUgcViewModel2().a(l);
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
