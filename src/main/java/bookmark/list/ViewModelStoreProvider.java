package bookmark.list;

import i2.p.d0;

import l2.v.c.k;

/**
 * 调用 ownerProducer 取得持有者，再返回它的 ViewModelStore。
 */
public final class ViewModelStoreProvider extends k implements l2.v.b.a {
    public final l2.v.b.a ownerProducer;

    @Override
    public Object invoke() {
        // Casts the produced owner to d0. A producer that returns any other type throws
        // ClassCastException.
        return ((d0) this.ownerProducer.invoke()).getViewModelStore();
    }

    public ViewModelStoreProvider(l2.v.b.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
