/*
 * Success callback for the cache-clear job: it reloads the displayed cache size and then reports 2
 * to the item's onClick listener, if one is set.
 */
package app.cache.view;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 清理缓存成功后的 Consumer
 */
public final class ClearSuccessConsumer<T> implements Consumer {
    public final CacheSizeItem owner;

    @Override
    public void accept(Object value) {
        Boolean result = (Boolean) value;
        // 清理成功后重新加载缓存大小
        this.owner.loadCacheSize();
        // 通知点击回调
        Function1<? super Integer, Unit> listener = this.owner.onClick;
        if (listener != null) {
            listener.invoke(2);
        }
    }

    public ClearSuccessConsumer(CacheSizeItem item) {
        this.owner = item;
    }
}
