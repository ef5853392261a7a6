/*
 * Shared stateless error consumer for checkRefreshState that only logs the received throwable.
 */
package app.ugc.square;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class RefreshErrorLogger<T> implements Consumer {
    public static final RefreshErrorLogger INSTANCE = new RefreshErrorLogger<>();

    @Override
    public void accept(Object o) {
        Logger.e("UgcSquareViewModel", "checkRefreshState: " + o);
    }
}
