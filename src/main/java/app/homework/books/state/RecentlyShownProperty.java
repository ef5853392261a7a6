package app.homework.books.state;

/**
 * Same name and getter as ShowRecentlyProperty. This one backs the single-value showRecently
 * subscription.
 */
public final class RecentlyShownProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new RecentlyShownProperty();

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
