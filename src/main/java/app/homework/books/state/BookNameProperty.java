package app.homework.books.state;

/**
 * Exposes BookState's bookName. The fragment hands each value to ChapterTitleSetter.
 */
public final class BookNameProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new BookNameProperty();

    @Override
    public String a() {
        return "bookName";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        return "getBookName()Ljava/lang/String;";
    }

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getBookName();
    }
}
