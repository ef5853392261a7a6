/*
 * Reads the watch history entries in the order the history dao returns them and attaches the
 * related records to each one. For each entry it looks up its solution and the solution's item, or
 * only the item, depending on its type, and drops any entry whose lookups fail. It returns the
 * kept entries paired with a flag.
 */
package app.home.recent

import app.database.DatabaseCache
import app.solution.data.WatchHistoryEntity

class LoadHistoryCoroutine {
    fun load(): Pair<List<WatchHistoryEntity>, Boolean> {
        val originHistories: List<WatchHistoryEntity>? = DatabaseCache.watchHistoryDao?.getAllByTimestampDesc()
        val newHistories = mutableListOf<WatchHistoryEntity>()
        // If the history dao is missing or returns null, the loop is skipped and an empty list
        // comes back; entries whose type is neither 1 nor 2 fall through the when and are dropped.
        originHistories?.forEach { item ->
            when (item.type) {
                1 -> {
                    item.solutionEntity = DatabaseCache.solutionDao?.getByItemId(item.itemId)
                    val solutionEntity = item.solutionEntity
                    if (solutionEntity != null) {
                        // The item lookup runs only when the solution was found, so a missing
                        // solution leaves the entry unkept.
                        solutionEntity.solutionItemEntity = DatabaseCache.solutionItemDao?.findByItemId(item.itemId)
                    }
                    // Keep only entries whose solution and its item were both found
                    if (item.solutionEntity?.solutionItemEntity != null) {
                        newHistories.add(item)
                    }
                }

                2 -> {
                    // Type 2 entries carry the item directly, without a solution.
                    item.itemEntity = DatabaseCache.solutionItemDao?.findByItemId(item.itemId)
                    if (item.itemEntity != null) {
                        newHistories.add(item)
                    }
                }
            }

        }
        // The second value is always false here.
        return Pair(newHistories,false)
    }
}
