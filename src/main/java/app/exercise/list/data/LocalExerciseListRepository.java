package app.exercise.list.data;

import app.common.result.ExecutorHub;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * When nothing usable is cached, the stream gets a "db no cache" exception instead of a page.
 */
public final class LocalExerciseListRepository implements ExerciseListSource {
    // Reads the whole cached list of the catalog; the offset is not used
    @Override
    public Observable<ExerciseListPage> fetchPage(long catalogId, int offset) {
        return Observable.create(new LocalExerciseListOnSubscribe(catalogId)).map(ExerciseListPageMapper.INSTANCE).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread());
    }
}
