package app.common.result;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

public final class CancelDisposer extends k implements l {
    public final k2.a.o.b disposable;

    @Override
    public Object a(Object cause) {
        // Cause is ignored; d() runs only for a non-null disposable whose e() returns false.
        k2.a.o.b disposable = this.disposable;
        if (disposable != null && !disposable.e()) {
            disposable.d();
        }
        return o.a;
    }

    public CancelDisposer(k2.a.o.b disposable) {
        super(1);
        this.disposable = disposable;
    }
}
