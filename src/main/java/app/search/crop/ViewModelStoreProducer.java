/*
 * Supplies a ViewModelStore on demand by invoking the wrapped provider and casting its result to
 * ViewModelStoreOwner, so the provider must return an owner, as FragmentProvider does with a
 * fragment.
 */
package app.search.crop;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// provider 是生产者
public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 provider;

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
    }

    public ViewModelStoreProducer(Function0 function0) {
        super(0);
        this.provider = function0;
    }
}
