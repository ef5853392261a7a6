package app.ugc.square;

/**
 * Retry callback that simply reuses the welcome click handling.
 */
public final class ReloadAction extends l2.v.c.k implements l2.v.b.a {
    public final UgcSquareFragment fragment;

    public ReloadAction(UgcSquareFragment ugcSquareFragment) {
        super(0);
        this.fragment = ugcSquareFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.onWelcomeClick();
        return l2.o.a;
    }
}
