package app.homework.books.state;

public final class EmptyBookStateFactory extends l2.v.c.k implements l2.v.b.l {
    public static final EmptyBookStateFactory INSTANCE = new EmptyBookStateFactory();

    public EmptyBookStateFactory() {
        super(1);
    }

    @Override
    public Object a(Object bookState) {
        return new BookState(null, null, 0, null, null, null, null, null, null, false, false, null, null, false, false, false, null, 131071, null);
    }
}
