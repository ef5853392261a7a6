/*
 * Casts its single argument to String and returns it unchanged, with one shared INSTANCE for
 * reuse.
 */
package app.dynamicfeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringIdentityMapper extends Lambda implements Function1 {
    public static final StringIdentityMapper INSTANCE = new StringIdentityMapper();
    @Override
    public Object invoke(Object obj) {
        return (String) obj;
    }
    public StringIdentityMapper() {
        super(1);
    }
}
