package app.search.crop;

import i2.p.ViewModelStoreOwner;

import l2.v.b.Function0;
import l2.v.c.Lambda;

// provider 是生产者
public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 provider;

    @Override
    public Object invoke() {
        // The provider must return a ViewModelStoreOwner; the store is read again on every invoke.
        return ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
    }

    public ViewModelStoreProducer(Function0 function0) {
        super(0);
        this.provider = function0;
    }
}
