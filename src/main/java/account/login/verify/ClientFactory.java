/*
 * Kotlin zero-argument function returning f.b.f0.a.e.c.a(); the presenter's lazy requestPath calls
 * INSTANCE once and caches the result as a String.
 */
package account.login.verify;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClientFactory extends Lambda implements Function0 {
    public static final ClientFactory INSTANCE = new ClientFactory();

    public ClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return f.b.f0.a.e.c.a();
    }
}
