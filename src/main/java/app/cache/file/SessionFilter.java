package app.cache.file;

import l2.v.b.l;
import l2.v.c.k;

/**
 * Expiry predicate for temp files: any time other than this run's startTime, including 0, is
 * expired.
 */
public final class SessionFilter extends k implements l {
    public static final SessionFilter INSTANCE = new SessionFilter();

    public boolean invoke(long it) {
        return it != TempFileManager.INSTANCE.getStartTime();
    }

    @Override
    public Object a(Object o) {
        return this.invoke(((Number) o).longValue()) ? true : false;
    }

    public SessionFilter() {
        super(1);
    }
}
