package app.exercise.list;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;
import com.airbnb.mvrx.MvRxExtensionsKt;

/**
 * Builds the fragment's view model on first access, keyed by keyClass's name, and registers a
 * retry callback on it.
 */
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
        // requireActivity throws if the fragment is unattached, so the first access must come
        // after attach.
        f.c.b.b viewModel = f.c.b.d0.a(f.c.b.d0.a, JvmClassMappingKt.getJavaClass(this.viewModelClass), ExerciseListState.class,
                new f.c.b.o(this.fragment.requireActivity(), MvRxExtensionsKt._fragmentArgsProvider(this.fragment), this.fragment),
                JvmClassMappingKt.getJavaClass(this.keyClass).getName(), false, null, 48);
        // The retry handler calls back into this fragment.
        f.c.b.b.a(viewModel, this.fragment, null, new ViewModelRetryHandler(this), 2, null);
        return viewModel;
    }
}
