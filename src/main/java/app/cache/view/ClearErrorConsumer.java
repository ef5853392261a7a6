/*
 * Error callback for the cache-clear job started by CacheSizeItem: it reports 3 to the item's
 * onClick listener, if one is still set, and does not reload the size.
 */
package app.cache.view;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 清理缓存失败后的 Consumer
 */
public final class ClearErrorConsumer<T> implements Consumer {
    public final CacheSizeItem owner;

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        // 通知点击回调（点击类型为3表示清理失败）
        Function1<? super Integer, Unit> listener = this.owner.onClick;
        if (listener != null) {
            listener.invoke(3);
        }
    }

    public ClearErrorConsumer(CacheSizeItem item) {
        this.owner = item;
    }
}
