package app.homework.books.state;

/**
 * Property reference to BookState.getRecentlyFakeInfo. The strings from a() and f() must match
 * that getter's name and JVM signature.
 */
public final class RecentlyFakeInfoProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new RecentlyFakeInfoProperty();

    @Override
    public Object get(Object bookState) {
        return ((BookState) bookState).getRecentlyFakeInfo();
    }

    @Override
    public String a() {
        return "recentlyFakeInfo";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        return "getRecentlyFakeInfo()Lcom/fenrozo/common/uistandard/drag/PlaceHolderInfo;";
    }
}
