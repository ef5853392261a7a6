/*
 * Provides exercise list pages for a catalog, starting at an offset.
 */
package app.exercise.list.data;

import io.reactivex.Observable;

public interface ExerciseListSource {
    Observable<ExerciseListPage> fetchPage(long catalogId, int offset);
}
