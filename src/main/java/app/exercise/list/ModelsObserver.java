package app.exercise.list;

import app.feed.presenter.UpdateType;

import java.util.List;

public final class ModelsObserver extends l2.v.c.k implements l2.v.b.l {
    public final ExerciseListFragment fragment;

    public ModelsObserver(ExerciseListFragment exerciseListFragment) {
        super(1);
        this.fragment = exerciseListFragment;
    }

    @Override // l2.v.b.l
    public Object a(Object o1) {
        List list = (List) o1;
        // Every emission is applied as a partial update. The cast assumes the property yields a
        // List.
        this.fragment.adapter.updateList(list, UpdateType.PartUpdate);
        return l2.o.a;
    }
}
