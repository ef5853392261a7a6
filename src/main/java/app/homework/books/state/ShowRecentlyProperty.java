package app.homework.books.state;

/**
 * Used in the combined recently subscription together with RecentlyStates, ShowViewAll and
 * RecentlyFakeInfo.
 */
public final class ShowRecentlyProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new ShowRecentlyProperty();

    @Override
    public String a() {
        return "showRecently";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        return "getShowRecently()Z";
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((BookState) obj).getShowRecently());
    }
}
