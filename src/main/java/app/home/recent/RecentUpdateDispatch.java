/*
 * Writes one batch of recent-history additions, built by RecentCellUpdateHub.mergeEntities, to the
 * Room database on a background executor. The four lists are inserted in a single runInTransaction
 * call: history entries first, then solutions, solution details and AI solutions. Room commits
 * them together, or rolls all back if an insert throws.
 */
package app.home.recent;

import app.database.DatabaseCache;
import app.bookmark.sync.SolutionItemDaoImpl;
import app.core.main.db.solution.SolutionItemDao;
import app.solution.data.AiSolutionEntityDao;
import app.solution.data.AiSolutionEntityDaoImpl;
import app.solution.data.SolutionEntityDao;
import app.solution.data.SolutionEntityDaoImpl;
import app.solution.data.WatchHistoryDao;
import app.solution.data.WatchHistoryDaoImpl;

import java.util.List;
import androidx.room.RoomDatabase;

public final class RecentUpdateDispatch implements Runnable {
    /**
     * The lists are held as given; the hub builds fresh ones for each call and does not touch them
     * afterwards.
     */
    public final List entities;
    public final List solutions;
    public final List details;
    public final List aiSolutions;

    @Override
    public final void run() {
        RoomDatabase dispatcher = DatabaseCache.database;
        // With no database in DatabaseCache, the batch is dropped with no write and no error.
        if (dispatcher != null) {
            dispatcher.runInTransaction(new Runnable() {
                @Override
                public final void run() {
                    WatchHistoryDao watchHistoryDao = DatabaseCache.watchHistoryDao;
                    // Each DAO is looked up at run time and a null one is skipped, while the
                    // remaining inserts still run in the same transaction.
                    if (watchHistoryDao != null) {
                        List list = RecentUpdateDispatch.this.entities;
                        ((WatchHistoryDaoImpl) watchHistoryDao).insertAll(list);
                    }
                    SolutionEntityDao solutionEntityDao = DatabaseCache.solutionDao;
                    if (solutionEntityDao != null) {
                        List list = RecentUpdateDispatch.this.solutions;
                        ((SolutionEntityDaoImpl) solutionEntityDao).insertAll(list);
                    }
                    SolutionItemDao solutionItemDao = DatabaseCache.solutionItemDao;
                    if (solutionItemDao != null) {
                        List list = RecentUpdateDispatch.this.details;
                        ((SolutionItemDaoImpl) solutionItemDao).insertAll(list);
                    }
                    AiSolutionEntityDao aiSolutionEntityDao = DatabaseCache.aiSolutionDao;
                    if (aiSolutionEntityDao != null) {
                        List list = RecentUpdateDispatch.this.aiSolutions;
                        ((AiSolutionEntityDaoImpl) aiSolutionEntityDao).insertAll(list);
                    }
                }
            });
        }
    }

    public RecentUpdateDispatch(List entities, List solutions, List details, List aiSolutions) {
        this.entities = entities;
        this.solutions = solutions;
        this.details = details;
        this.aiSolutions = aiSolutions;
    }
}
