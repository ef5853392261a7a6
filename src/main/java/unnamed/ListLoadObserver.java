/*
 * Attached to a UgcSquareFragment, kind 0 ends with refreshSubjectLabel and kind 1 with
 * refreshGradeLabel.
 */
package unnamed;

import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.collections.EmptyList;

/**
 * The emitted list is ignored. Each kind resets the adapter with EmptyList.INSTANCE and then refreshes one
 * label.
 */
public final class ListLoadObserver<T> implements Observer {
    public final int kind;
    /**
     * Cast to UgcSquareFragment on every change, so another type fails with ClassCastException.
     */
    public final Object fragment;

    public ListLoadObserver(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i != 0) {
            // Kind 1 clears the adapter first, so it already holds an empty list when
            // refreshGradeLabel runs.
            if (i == 1) {
                List list = (List) obj;
                ((app.ugc.square.UgcSquareFragment) this.fragment).adapter.submitList(EmptyList.INSTANCE);
                ((app.ugc.square.UgcSquareFragment) this.fragment).refreshGradeLabel();
                return;
            }
            // Kinds other than 0 and 1 throw NullPointerException.
            throw null;
        }
        List list2 = (List) obj;
        ((app.ugc.square.UgcSquareFragment) this.fragment).adapter.submitList(EmptyList.INSTANCE);
        ((app.ugc.square.UgcSquareFragment) this.fragment).refreshSubjectLabel();
    }
}
