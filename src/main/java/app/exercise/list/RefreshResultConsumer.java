/*
 * Handles a loaded page. It logs the page's source and size and stores the page on the presenter.
 * On success it fills each detail's missing chapter name, exercise name and chapter id from the
 * presenter, builds list items and applies them through a SuccessAppendReducer. It then replaces
 * the presenter's exercise list. Remote pages also post progress and hand their item ids to
 * SaveExercisesTask on the background executor. A failed page only ends loading.
 */
package app.exercise.list;

import app.common.result.ExecutorHub;
import app.exercise.list.data.ExerciseListPage;
import app.item.data.SolutionDetail;
import com.outline.text.builder.LogBuilder;
import com.bytedance.common.utility.Logger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;

public final class RefreshResultConsumer<T> implements Consumer {
    public final ExerciseListPresenter viewModel;

    public RefreshResultConsumer(ExerciseListPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object result) {
        ExerciseListPage page = (ExerciseListPage) result;
        StringBuilder builder = LogBuilder.start("onRefresh success, isLocal = ");
        builder.append(page.isLocal);
        builder.append(", size = ");
        List<SolutionDetail> entities = page.entities;
        // Size stays null when entities is null, so the log then reads "size = null".
        Integer size;
        if (entities != null) {
            size = entities.size();
        } else {
            size = null;
        }

        builder.append(size);
        Logger.i("ExerciseListViewModel", builder.toString());
        // The page is stored before the success check, so a failed page also replaces pageResult.
        this.viewModel.pageResult = page;
        if (page.isSuccess()) {
            Iterable<SolutionDetail> details = page.entities;
            if (details != null) {
                Iterator<SolutionDetail> iterator = details.iterator();

                while (iterator.hasNext()) {
                    SolutionDetail detail = iterator.next();
                    // A null name on the detail is replaced by the presenter's name. A non-null
                    // name, even an empty one, is kept.
                    String chapterName = detail.chapterName;
                    if (chapterName == null) {
                        chapterName = this.viewModel.chapterName;
                    }

                    detail.chapterName = chapterName;
                    String exerciseName = detail.exerciseName;
                    if (exerciseName == null) {
                        exerciseName = this.viewModel.exerciseName;
                    }

                    detail.exerciseName = exerciseName;
                    // A missing or zero chapter id falls back to the list's chapter id
                    Long chapterId = detail.chapterId;
                    long resolvedChapterId;
                    if (chapterId != null) {
                        if (chapterId.longValue() == 0L) {
                            chapterId = null;
                        }
                        if (chapterId != null) {
                            resolvedChapterId = chapterId;
                        } else {
                            resolvedChapterId = this.viewModel.chapterId;
                        }
                    } else {
                        resolvedChapterId = this.viewModel.chapterId;
                    }

                    // For example, with the list's chapter id 7, a detail chapter id of null or 0
                    // becomes 7, while 12 stays 12. The field is never left null or 0 unless the
                    // presenter's own id is 0.
                    detail.chapterId = resolvedChapterId;
                }
            }

            details = page.entities;
            ArrayList items;
            if (details != null) {
                // The capacity is the list size, or 10 when the value is not a Collection.
                items = new ArrayList(CollectionsKt.collectionSizeOrDefault(details, 10));
                Iterator<SolutionDetail> detailIterator = details.iterator();
                int index = 0;

                while (detailIterator.hasNext()) {
                    int nextIndex = index + 1;
                    // The counter only guards against int overflow. Items are added in the same
                    // order as the entities.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    SolutionDetail detail = detailIterator.next();
                    items.add(this.viewModel.createItem(detail));
                    index = nextIndex;
                }
            } else {
                items = null;
            }

            // When entities is null, items stays null and the reducer receives a null list.
            this.viewModel.updateState(new SuccessAppendReducer(items, page));
            List<SolutionDetail> loaded = page.entities;
            if (loaded != null) {
                // The list is cleared and refilled, so it holds exactly this page's entities and
                // keeps nothing from earlier pages.
                this.viewModel.exercises.clear();
                this.viewModel.exercises.addAll(loaded);
                // Local pages were read from the database, so they skip progress posting and are
                // not written back.
                if (!page.isLocal) {
                    this.viewModel.postProgress(loaded);
                    List itemIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(loaded, 10));
                    Iterator<SolutionDetail> loadedIterator = loaded.iterator();

                    while (loadedIterator.hasNext()) {
                        itemIds.add(loadedIterator.next().itemId);
                    }

                    // The item id list is built on the calling thread. The background task writes
                    // it after this method returns.
                    ExecutorHub.INSTANCE.getBackground().submit(new SaveExercisesTask(itemIds, this, page));
                }
            }
        } else {
            this.viewModel.onLoadFinished(true);
        }

    }
}
