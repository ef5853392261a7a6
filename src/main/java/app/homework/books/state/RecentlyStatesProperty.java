package app.homework.books.state;

/**
 * Property reference to BookState.getRecentlyStates. The name from a() and the signature from f()
 * must stay in step with that getter.
 */
public final class RecentlyStatesProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new RecentlyStatesProperty();

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getRecentlyStates();
    }

    @Override
    public String a() {
        return "recentlyStates";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        return "getRecentlyStates()Ljava/util/List;";
    }
}
