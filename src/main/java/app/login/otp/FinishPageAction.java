package app.login.otp;

/**
 * Toolbar back action: invoking it finishes the host activity through closePage.
 */
public final class FinishPageAction extends l2.v.c.k implements l2.v.b.a {
    public final PhoneBindFragment fragment;

    public FinishPageAction(PhoneBindFragment phoneBindFragment) {
        super(0);
        this.fragment = phoneBindFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.closePage();
        return l2.o.a;
    }
}
