package app.search.book.result;

/**
 * 忽略对boolean变化的处理
 */
public final class IgnoreBooleanAction extends l2.v.c.k implements l2.v.b.l {
    /**
     * One shared stateless instance; the visibility flag is unboxed and then dropped.
     */
    public static final IgnoreBooleanAction instance = new IgnoreBooleanAction();

    public IgnoreBooleanAction() {
        super(1);
    }

    @Override
    public Object a(Object o1) {
        ((Boolean) o1).booleanValue();
        return l2.o.a;
    }
}
