package app.chapter.page;

/**
 * Exposes an ExerciseState's bookType under the name bookType, boxed as an Integer.
 */
public final class BookTypeProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new BookTypeProperty();

    @Override
    public String a() {
        return "bookType";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(ExerciseState.class);
    }

    @Override
    public String f() {
        return "getBookType()I";
    }

    @Override
    public Object get(Object obj) {
        return Integer.valueOf(((ExerciseState) obj).getBookType());
    }
}
