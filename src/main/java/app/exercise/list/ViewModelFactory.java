package app.exercise.list;

import androidx.fragment.app.Fragment;

/**
 * Builds the fragment's view model on first access, keyed by keyClass's name, and registers a
 * retry callback on it.
 */
public final class ViewModelFactory extends l2.v.c.k implements l2.v.b.a {
    public final Fragment fragment;
    public final l2.z.c viewModelClass;
    public final l2.z.c keyClass;

    public ViewModelFactory(Fragment fragment, l2.z.c viewModelClass, l2.z.c keyClass) {
        super(0);
        this.fragment = fragment;
        this.viewModelClass = viewModelClass;
        this.keyClass = keyClass;
    }

    @Override // l2.v.b.a
    public Object invoke() {
        // requireActivity throws if the fragment is unattached, so the first access must come
        // after attach.
        f.c.b.b viewModel = f.c.b.d0.a(f.c.b.d0.a, k2.a.t.a.a(this.viewModelClass), ExerciseListState.class,
                new f.c.b.o(this.fragment.requireActivity(), i2.y.v.a(this.fragment), this.fragment),
                k2.a.t.a.a(this.keyClass).getName(), false, null, 48);
        // The retry handler calls back into this fragment.
        f.c.b.b.a(viewModel, this.fragment, null, new ViewModelRetryHandler(this), 2, null);
        return viewModel;
    }
}
