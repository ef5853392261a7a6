package app.solution.data;

/**
 * Declares no methods; SolutionEntityDaoImpl supplies insertAll and its statements directly.
 */
public interface SolutionEntityDao {

}
