package app.exercise.list;

/**
 * The cast requires the factory's fragment to be an f.c.b.z; any other fragment throws
 * ClassCastException on retry.
 */
public final class ViewModelRetryHandler extends l2.v.c.k implements l2.v.b.l {
    public final ViewModelFactory factory;

    public ViewModelRetryHandler(ViewModelFactory viewModelFactory) {
        super(1);
        this.factory = viewModelFactory;
    }

    @Override // l2.v.b.l
    public Object a(Object o1) {
        ((f.c.b.z) this.factory.fragment).f();
        return l2.o.a;
    }
}
