package account.login.verify;

import account.login.callback.SendCodeHelper;

public final class SendCodeHelperFactory extends l2.v.c.k implements l2.v.b.a {
    public static final SendCodeHelperFactory INSTANCE = new SendCodeHelperFactory();

    public SendCodeHelperFactory() {
        super(0);
    }

    /**
     * Each call returns a new SendCodeHelper.
     */
    @Override
    public final Object invoke() {
        return new SendCodeHelper();
    }
}
