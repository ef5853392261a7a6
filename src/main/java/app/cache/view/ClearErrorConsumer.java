package app.cache.view;

import k2.a.q.Consumer;

import l2.Unit;
import l2.v.b.Function1;

/**
 * 清理缓存失败后的 Consumer
 */
public final class ClearErrorConsumer<T> implements Consumer {
    public final CacheSizeItem owner;

    @Override
    public void a(Object obj) {
        Throwable throwable = (Throwable) obj;
        // 通知点击回调（点击类型为3表示清理失败）
        Function1<? super Integer, Unit> listener = this.owner.onClick;
        // A failed clear reports code 3 only and does not reload the shown size. It is skipped
        // once release has cleared the listener.
        if (listener != null) {
            listener.a(3);
        }
    }

    public ClearErrorConsumer(CacheSizeItem item) {
        this.owner = item;
    }
}
