/*
 * Error consumer for the coin balance request in UgcSquareTipDialog; it logs the failure under
 * that dialog's tag and does nothing else.
 */
package f.a.a.m.a.targetdialog;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class CoinUpdateErrorLogger<T> implements Consumer {
    public static final CoinUpdateErrorLogger INSTANCE = new CoinUpdateErrorLogger<>();

    @Override
    public final void accept(Object o) {
        Logger.e("UgcSquareTipDialog", "updateCoin:" + (Throwable) o);
    }
}
