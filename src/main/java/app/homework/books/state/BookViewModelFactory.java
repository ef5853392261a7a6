package app.homework.books.state;

import androidx.fragment.app.Fragment;

public final class BookViewModelFactory extends l2.v.c.k implements l2.v.b.a {
    public final Fragment fragment;
    public final l2.z.c viewModelClass;
    public final l2.z.c stateClass;

    public BookViewModelFactory(Fragment fragment, l2.z.c cVar, l2.z.c cVar2) {
        super(0);
        this.fragment = fragment;
        this.viewModelClass = cVar;
        this.stateClass = cVar2;
    }

    @Override
    public Object invoke() {
        Fragment zVar = this.fragment;
        // The view model is created with BookState as its state type and the hosting activity
        // passed in, keyed by the state class name.
        f.c.b.b a = f.c.b.d0.a(f.c.b.d0.a, k2.a.t.a.a(this.viewModelClass), BookState.class, new f.c.b.o(zVar.requireActivity(), i2.y.v.a(this.fragment), zVar), k2.a.t.a.a(this.stateClass).getName(), false, null, 48);
        // Every state change calls ViewModelRefreshAction, which acts on this factory's fragment.
        f.c.b.b.a(a, this.fragment, null, new ViewModelRefreshAction(this), 2, null);
        return a;
    }
}
