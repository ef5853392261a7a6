/*
 * Zero-argument initializer that fetches or creates the ChapterListViewModel for a fragment and
 * subscribes the fragment to it. TextbookPageFragment hands it to lifecycleAwareLazy, so invoke
 * runs when that lazy value is initialized.
 */
package app.homework.books.state;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;
import com.airbnb.mvrx.MvRxExtensionsKt;
import com.airbnb.mvrx.BaseMvRxViewModel;
import com.airbnb.mvrx.MvRxViewModelProvider;
import com.airbnb.mvrx.FragmentViewModelContext;
import com.airbnb.mvrx.RedeliverOnStart;
import com.airbnb.mvrx.RealMvRxStateFactory;

public final class BookViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    public final KClass viewModelClass;
    public final KClass stateClass;

    public BookViewModelFactory(Fragment fragment, KClass cVar, KClass cVar2) {
        super(0);
        this.fragment = fragment;
        this.viewModelClass = cVar;
        this.stateClass = cVar2;
    }

    @Override
    public Object invoke() {
        Fragment zVar = this.fragment;
        // The provider's key is the class name of the third constructor argument, and BookState is
        // the state type. A false forExistingViewModel allows a new view model to be created.
        BaseMvRxViewModel a = MvRxViewModelProvider.INSTANCE.get(JvmClassMappingKt.getJavaClass(this.viewModelClass), BookState.class, new FragmentViewModelContext(zVar.requireActivity(), MvRxExtensionsKt._fragmentArgsProvider(this.fragment), zVar), JvmClassMappingKt.getJavaClass(this.stateClass).getName(), false, new RealMvRxStateFactory());
        // Each state change calls ViewModelRefreshAction. RedeliverOnStart repeats the latest
        // state when the fragment starts again.
        a.subscribe(this.fragment, RedeliverOnStart.INSTANCE, new ViewModelRefreshAction(this));
        return a;
    }
}
