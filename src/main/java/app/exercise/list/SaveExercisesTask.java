/*
 * Writes a single ExerciseListEntity to the exercise list table inside one database transaction.
 * The entity pairs the presenter's catalog id with the given item ids. It does nothing when the
 * exercise DAO is not set.
 */
package app.exercise.list;

import app.bookcatalog.ExerciseListDao;
import app.bookcatalog.ExerciseListDaoImpl;
import app.bookcatalog.ExerciseListEntity;
import app.database.DatabaseCache;
import app.exercise.list.data.ExerciseListPage;

import java.util.Collections;
import java.util.List;

public final class SaveExercisesTask implements Runnable {
    /**
     * The item ids to store, in list order.
     */
    public final List exercises;
    /**
     * The catalog id is read through this consumer when the task runs, not when the task is
     * created.
     */
    public final RefreshResultConsumer viewModel;

    public SaveExercisesTask(List exercises, RefreshResultConsumer<?> consumer, ExerciseListPage page) {
        this.exercises = exercises;
        this.viewModel = consumer;
    }

    // Stores the catalog's item ids in the local database within one transaction
    @Override
    public final void run() {
        ExerciseListDao dao = DatabaseCache.exerciseDao;
        if (dao != null) {
            List entities = Collections.singletonList(new ExerciseListEntity(this.viewModel.viewModel.catalogId, this.exercises));
            ExerciseListDaoImpl daoImpl = (ExerciseListDaoImpl) dao;
            // This call throws on the main thread, so the task must run on a background executor.
            daoImpl.database.assertNotMainThread();
            daoImpl.database.beginTransaction();
            try {
                daoImpl.__insertionAdapterOfExerciseListEntity.insert(entities);
                daoImpl.database.setTransactionSuccessful();
            } finally {
                // If the insert throws before setTransactionSuccessful, ending the transaction
                // rolls the write back.
                daoImpl.database.endTransaction();
            }
        }
    }
}
