/*
 * Wraps a list read from the database into a local page. Its offset is the list size and hasMore
 * is false.
 */
package app.exercise.list.data;

import java.util.List;

import io.reactivex.functions.Function;

public final class ExerciseListPageMapper<T, R> implements Function<T, R> {
    public static final ExerciseListPageMapper INSTANCE = new ExerciseListPageMapper<>();

    @Override
    public Object apply(Object value) {
        List list = (List) value;
        // Defaults 48 nulls both error fields, so the page counts as a success.
        return new ExerciseListPage(true, list, (long)list.size(), false, (Integer)null, (String)null, 48);
    }
}
