/*
 * Builds an ExerciseItemView from a Context. ExerciseListFragment hands its single shared instance
 * to PreInflater.
 */
package app.exercise.list;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExerciseItemViewFactory extends Lambda implements Function1 {
    public static final ExerciseItemViewFactory INSTANCE = new ExerciseItemViewFactory();

    public ExerciseItemViewFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        Context context = (Context) o;
        // The mask 14 sets bits 2, 4 and 8, so the null attribute set and both zero style values
        // are replaced by defaults anyway.
        return new ExerciseItemView(context, null, 0, 0, 14);
    }
}
