package app.solution.data;

import java.util.List;

/**
 * DAO of the watch history table: writes a list of rows and clears the table.
 */
public interface WatchHistoryDao {
    void insertAll(List<WatchHistoryEntity> data);

    void deleteAll();
}
