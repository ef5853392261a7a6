package app.login.otp;

public final class PresenterCallbackAction extends l2.v.c.k implements l2.v.b.a {
    public final LoginRequestOtpFragment fragment;

    public PresenterCallbackAction(LoginRequestOtpFragment loginRequestOtpFragment) {
        super(0);
        this.fragment = loginRequestOtpFragment;
    }

    /**
     * Hides the reactivation UI on the fragment. The return value carries no data.
     */
    @Override
    public Object invoke() {
        this.fragment.hideReactivation();
        return l2.o.a;
    }
}
