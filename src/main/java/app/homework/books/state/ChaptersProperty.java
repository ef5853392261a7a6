package app.homework.books.state;

/**
 * Property reference to BookState.getChapters. The name and signature strings must match that
 * getter.
 */
public final class ChaptersProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new ChaptersProperty();

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getChapters();
    }

    @Override
    public String a() {
        return "chapters";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        return "getChapters()Ljava/util/List;";
    }
}
