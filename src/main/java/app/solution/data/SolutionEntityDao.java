package app.solution.data;

import java.util.List;

/**
 * DAO of the solution table: writes a list of rows and clears the table.
 */
public interface SolutionEntityDao {
    void insertAll(List<SolutionEntity> data);

    void deleteAll();
}
