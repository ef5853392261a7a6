/*
 * Produces a ViewModelStore on demand by calling the owner producer and casting its result to
 * ViewModelStoreOwner, so the store is fetched only when the view model is first needed.
 */
package bookmark.list;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 调用 ownerProducer 取得持有者，再返回它的 ViewModelStore。
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
