package app.bookmark.tab;

import i2.p.t;

public final class StateObserver<T> implements t {

    public static final StateObserver INSTANCE
            = new StateObserver<>();

    @Override
    public void a(Object var1) {
        PageState it = (PageState) var1;
        if (it != null) {
            it.ordinal();
        }
    }
}
