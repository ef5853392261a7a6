package app.core.main.db.solution;

/**
 * Empty type; BookmarkSyncer casts it to SolutionItemDaoImpl to call insertAll.
 */
public interface SolutionItemDao {

}
