package app.solution.data;

/**
 * Declares no methods; WatchHistoryDaoImpl supplies insertAll and the delete statement itself.
 */
public interface WatchHistoryDao {

}
