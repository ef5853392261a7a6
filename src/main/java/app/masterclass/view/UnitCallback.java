package app.masterclass.view;

/**
 * Callback with no arguments and no state that does nothing, shared through INSTANCE.
 */
public final class UnitCallback extends l2.v.c.k implements l2.v.b.a {
    public static final UnitCallback INSTANCE = new UnitCallback();

    public UnitCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return l2.o.a;
    }
}
