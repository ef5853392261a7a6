package app.homework.books.state;

/**
 * Exposes BookState's showError flag. The fragment subscribes to it under the id showError.
 */
public final class ShowErrorProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new ShowErrorProperty();

    @Override
    public String a() {
        return "showError";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        return "getShowError()Z";
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((BookState) obj).getShowError());
    }
}
