/*
 * A single shared observer of page states; for each non-null value it reads the constant's
 * ordinal.
 */
package app.bookmark.tab;

import androidx.lifecycle.Observer;

public final class StateObserver<T> implements Observer {

    public static final StateObserver INSTANCE
            = new StateObserver<>();

    @Override
    public void onChanged(Object var1) {
        PageState it = (PageState) var1;
        if (it != null) {
            it.ordinal();
        }
    }
}
