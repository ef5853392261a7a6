/*
 * Kotlin zero-argument function creating a new SendCodeHelper per invoke; through the presenter's
 * lazy delegate it runs once, so each presenter keeps one helper.
 */
package account.login.verify;

import account.login.callback.SendCodeHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendCodeHelperFactory extends Lambda implements Function0 {
    public static final SendCodeHelperFactory INSTANCE = new SendCodeHelperFactory();

    public SendCodeHelperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SendCodeHelper();
    }
}
