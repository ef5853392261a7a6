package app.homework.books.state;

/**
 * Exposes a BookState's subject. The getter returns Integer, so subscribers may receive null.
 */
public final class SubjectProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new SubjectProperty();

    @Override
    public String a() {
        return "subject";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        return "getSubject()Ljava/lang/Integer;";
    }

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getSubject();
    }
}
