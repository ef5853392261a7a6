package app.homework.books.state;

/**
 * Exposes BookState.isLoading under the name isLoading, boxed as a Boolean.
 */
public final class LoadingProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new LoadingProperty();

    @Override
    public String a() {
        return "isLoading";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        return "isLoading()Z";
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((BookState) obj).isLoading());
    }
}
