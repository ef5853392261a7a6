package app.solution.data;

import java.util.List;

/**
 * DAO of the solution table: writes a list of rows, clears the table and finds a row by item id.
 */
public interface SolutionEntityDao {
    void insertAll(List<SolutionEntity> data);

    void deleteAll();

    /** The first row with this item id, or null. */
    SolutionEntity getByItemId(long itemId);
}
