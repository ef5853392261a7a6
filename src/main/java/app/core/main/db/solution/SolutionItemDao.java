package app.core.main.db.solution;

import app.item.data.SolutionDetail;

import java.util.List;

/**
 * DAO of the solution item table; BookmarkSyncer also reaches the implementation's statements.
 */
public interface SolutionItemDao {
    SolutionDetail findByItemId(long itemId);

    void insertAll(List<SolutionDetail> list);

    List<SolutionDetail> findByItemIds(List<Long> list);
}
