package app.homework.books.state;

/**
 * Property reference to BookState.getClassAndSubjectName. The strings from a() and f() must be
 * updated if that getter changes.
 */
public final class ClassAndSubjectNameProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new ClassAndSubjectNameProperty();

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getClassAndSubjectName();
    }

    @Override
    public String a() {
        return "classAndSubjectName";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        return "getClassAndSubjectName()Ljava/lang/String;";
    }
}
