/*
 * Passes each model list emitted by the view model to the fragment's adapter as a partial update.
 */
package app.exercise.list;

import app.feed.presenter.UpdateType;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModelsObserver extends Lambda implements Function1 {
    public final ExerciseListFragment fragment;

    public ModelsObserver(ExerciseListFragment exerciseListFragment) {
        super(1);
        this.fragment = exerciseListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o1) {
        List list = (List) o1;
        // The adapter field is read when the callback fires, so the list goes to whatever adapter
        // the fragment holds at that moment.
        this.fragment.adapter.updateList(list, UpdateType.PartUpdate);
        return Unit.INSTANCE;
    }
}
