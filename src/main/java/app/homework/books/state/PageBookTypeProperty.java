package app.homework.books.state;

/**
 * Reads bookType from BookState. BookTypeProperty reads the same name from ExerciseState.
 */
public final class PageBookTypeProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new PageBookTypeProperty();

    @Override
    public String a() {
        return "bookType";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        return "getBookType()I";
    }

    @Override
    public Object get(Object obj) {
        return Integer.valueOf(((BookState) obj).getBookType());
    }
}
