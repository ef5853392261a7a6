package unnamed;

import com.fenrozo.business.solution.result.SearchResultActivity;
import androidx.lifecycle.Observer;

/**
 * Forwards a Long value to the activity's UGC view model. Kind 0 sets its search id and kind 1 its item id.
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
            ((SearchResultActivity) this.activity).getUgcViewModel().setSearchId(l);
        } else if (i == 1) {
            l = (Long) obj;
            ((SearchResultActivity) this.activity).getUgcViewModel().setItemId(l);
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
