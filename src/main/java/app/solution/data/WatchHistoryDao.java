package app.solution.data;

import java.util.List;

/**
 * DAO of the watch history table: writes a list of rows, clears the table and reads it back.
 */
public interface WatchHistoryDao {
    void insertAll(List<WatchHistoryEntity> data);

    void deleteAll();

    /** All rows, newest timestamp first. */
    List<WatchHistoryEntity> getAllByTimestampDesc();
}
