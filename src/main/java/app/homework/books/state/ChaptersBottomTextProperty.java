package app.homework.books.state;

/**
 * Property reference to BookState.getChaptersBottomText. The strings from a() and f() must follow
 * that getter.
 */
public final class ChaptersBottomTextProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new ChaptersBottomTextProperty();

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getChaptersBottomText();
    }

    @Override
    public String a() {
        return "chaptersBottomText";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        return "getChaptersBottomText()Ljava/lang/String;";
    }
}
