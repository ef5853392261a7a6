package f.a.a.m.a.targetdialog;

import com.bytedance.common.utility.Logger;

import k2.a.q.d;

/**
 * Stateless error handler, so one shared instance serves every request.
 */
public final class CoinUpdateErrorLogger<T> implements d {
    public static final CoinUpdateErrorLogger INSTANCE = new CoinUpdateErrorLogger<>();

    @Override
    public final void a(Object o) {
        Logger.e("UgcSquareTipDialog", "updateCoin:" + (Throwable) o);
    }
}
