package app.ugc.square;

import com.bytedance.common.utility.Logger;

/**
 * Shared error handler for checkRefreshState. It only logs and changes no state.
 */
public final class RefreshErrorLogger<T> implements k2.a.q.d {
    public static final RefreshErrorLogger INSTANCE = new RefreshErrorLogger<>();

    @Override
    public void a(Object o) {
        Logger.e("UgcSquareViewModel", "checkRefreshState: " + o);
    }
}
