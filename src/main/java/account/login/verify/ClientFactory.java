package account.login.verify;

public final class ClientFactory extends l2.v.c.k implements l2.v.b.a {
    public static final ClientFactory INSTANCE = new ClientFactory();

    public ClientFactory() {
        super(0);
    }

    /**
     * Supplies the value read through getRequestPath().
     */
    @Override
    public final Object invoke() {
        return f.b.f0.a.e.c.a();
    }
}
