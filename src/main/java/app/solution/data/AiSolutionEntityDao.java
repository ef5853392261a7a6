package app.solution.data;

import java.util.List;

/**
 * DAO of the AI solution table: writes a list of rows and clears the table.
 */
public interface AiSolutionEntityDao {
    void insertAll(List<AiSolutionEntity> data);

    void deleteAll();
}
