package app.homework.books.state;

/**
 * Property reference to BookState.getTypeName. The name and signature strings must match that
 * getter.
 */
public final class TypeNameProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new TypeNameProperty();

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getTypeName();
    }

    @Override
    public String a() {
        return "typeName";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        return "getTypeName()Ljava/lang/String;";
    }
}
