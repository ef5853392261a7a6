package app.homework.books.state;

public final class ShowViewAllProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new ShowViewAllProperty();

    @Override
    public Object get(Object obj) {
        // The primitive getter result is boxed because get must return an Object.
        return Boolean.valueOf(((BookState) obj).getShowViewAll());
    }

    @Override
    public String a() {
        return "showViewAll";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        return "getShowViewAll()Z";
    }
}
