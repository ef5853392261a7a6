package app.login.otp;

public final class ShowKeyboardAction extends l2.v.c.k implements l2.v.b.a {
    public final SmsCodeFragment fragment;

    public ShowKeyboardAction(SmsCodeFragment smsCodeFragment) {
        super(0);
        this.fragment = smsCodeFragment;
    }

    /**
     * Despite the class name, invoking this navigates the SmsCodeFragment back; no keyboard.
     */
    @Override
    public Object invoke() {
        this.fragment.navigateBack();
        return l2.o.a;
    }
}
