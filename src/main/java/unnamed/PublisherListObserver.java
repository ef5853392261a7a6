/*
 * Observer for a PublisherActivity list: kind 0 shows books and kind 1 shows heads, and both fall
 * back to the empty state.
 */
package unnamed;

import com.fenrozo.business.bookcollection.publisher.PublisherActivity;

import java.util.List;
import androidx.lifecycle.Observer;

public final class PublisherListObserver<T> implements Observer {
    public final int kind;
    public final Object activity;

    public PublisherListObserver(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list;
        int i = this.kind;
        if (i == 0) {
            list = (List) obj;
            // A null or empty list shows the empty state and returns first, so showBooks never
            // gets an empty list from here.
            if (list == null || list.isEmpty()) {
                ((PublisherActivity) this.activity).showEmptyState();
                return;
            }
            ((PublisherActivity) this.activity).showBooks(list);
        } else if (i == 1) {
            list = (List) obj;
            // The same empty check guards showHeads.
            if (list == null || list.isEmpty()) {
                ((PublisherActivity) this.activity).showEmptyState();
                return;
            }
            ((PublisherActivity) this.activity).showHeads(list);
        } else {
            // Other kinds throw NullPointerException.
            throw null;
        }
    }
}
