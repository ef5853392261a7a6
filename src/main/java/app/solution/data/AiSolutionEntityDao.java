package app.solution.data;

/**
 * Declares no methods; AiSolutionEntityDaoImpl defines insertAll and its statements itself.
 */
public interface AiSolutionEntityDao {

}
