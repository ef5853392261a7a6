/*
 * Expiry predicate for temp files: a stored time counts as expired when it differs from the
 * current process's start time. As a result, every entry recorded in an earlier session is
 * collected on the next cleanup pass.
 */
package app.cache.file;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SessionFilter extends Lambda implements Function1 {
    public static final SessionFilter INSTANCE = new SessionFilter();

    public boolean invoke(long it) {
        return it != TempFileManager.INSTANCE.getStartTime();
    }

    @Override
    public Object invoke(Object o) {
        return this.invoke(((Number) o).longValue()) ? true : false;
    }

    public SessionFilter() {
        super(1);
    }
}
