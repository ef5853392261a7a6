/*
 * Builds the fragment's view model when the lifecycle-aware delegate asks for it. It resolves an
 * ExerciseListState view model through MvRxViewModelProvider, using a context made from the
 * fragment's activity, its arguments and the fragment itself. It then subscribes the fragment to
 * that view model, so every state change posts an invalidate through ViewModelRetryHandler.
 */
package app.exercise.list;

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

public final class ViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;
    public final KClass viewModelClass;
    public final KClass keyClass;

    public ViewModelFactory(Fragment fragment, KClass viewModelClass, KClass keyClass) {
        super(0);
        this.fragment = fragment;
        this.viewModelClass = viewModelClass;
        this.keyClass = keyClass;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The key is the key class's name. ExerciseListFragment passes the same class for both, so
        // the key is the view model's class name. requireActivity throws IllegalStateException if
        // the fragment is not attached.
        BaseMvRxViewModel viewModel = MvRxViewModelProvider.INSTANCE.get(JvmClassMappingKt.getJavaClass(this.viewModelClass), ExerciseListState.class,
                new FragmentViewModelContext(this.fragment.requireActivity(), MvRxExtensionsKt._fragmentArgsProvider(this.fragment), this.fragment),
                JvmClassMappingKt.getJavaClass(this.keyClass).getName(), false, new RealMvRxStateFactory());
        // The subscription uses RedeliverOnStart with the fragment as lifecycle owner, and it is
        // made before the view model is returned to the delegate.
        viewModel.subscribe(this.fragment, RedeliverOnStart.INSTANCE, new ViewModelRetryHandler(this));
        return viewModel;
    }
}
