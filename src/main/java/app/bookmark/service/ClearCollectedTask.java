/*
 * Submitted to the IO executor by RemoveSuccessHandler, alongside SaveItemTask. It reads the item
 * id through the handler's task and ends quietly if the DAO is missing or no row matches.
 */
package app.bookmark.service;

import app.database.DatabaseCache;
import app.bookmark.sync.SolutionItemDaoImpl;
import app.core.main.db.solution.SolutionItemDao;
import app.item.data.SolutionDetail;

import java.util.Collections;
import java.util.List;

/**
 * Runs after a successful removal: loads the stored {@link SolutionDetail} for the item,
 * clears its collected flag and writes it back.
 */
public final class ClearCollectedTask implements Runnable {

    public final RemoveSuccessHandler handler;

    public ClearCollectedTask(RemoveSuccessHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        SolutionItemDao solutionItemListener = DatabaseCache.solutionItemDao;
        if (solutionItemListener == null) {
            return;
        }
        // Looks the row up by item id alone; the item type is not used here.
        long itemId = handler.task.itemId;
        SolutionItemDaoImpl solutionItemDao = (SolutionItemDaoImpl) solutionItemListener;
        SolutionDetail cached = solutionItemDao.findByItemId(itemId);
        if (cached == null) {
            return;
        }
        cached.collected = false;
        // DatabaseCache is read again before the write, so a DAO cleared in between skips the
        // update.
        SolutionItemDao solutionItemListener2 = DatabaseCache.solutionItemDao;
        if (solutionItemListener2 != null) {
            List list = Collections.singletonList(cached);
            solutionItemDao = (SolutionItemDaoImpl) solutionItemListener2;
            solutionItemDao.insertAll(list);
        }
    }
}
