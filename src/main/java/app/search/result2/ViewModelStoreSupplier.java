/*
 * Supplies the ViewModelStore of whatever owner the wrapped supplier returns. It calls that
 * supplier again on every invoke, and SolutionListFragment builds its view model lazily through
 * it.
 */
package app.search.result2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final /* synthetic */ Function0 $supplier;

    public ViewModelStoreSupplier(Function0 supplier) {
        super(0);
        this.$supplier = supplier;
    }

    @Override
    public final Object invoke() {
        // The supplier must return a ViewModelStoreOwner; any other object makes this cast throw
        // ClassCastException.
        return ((ViewModelStoreOwner) this.$supplier.invoke()).getViewModelStore();
    }
}
