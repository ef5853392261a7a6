/*
 * Runs the history load on the IO dispatcher and then, back on the caller's context, puts a
 * non-empty result into RecentManager's list and both of its observable holders.
 */
package app.home.recent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentDataLoadCoroutine {
    suspend operator fun CoroutineScope.invoke() {
        val result = withContext(Dispatchers.IO) {
            LoadHistoryCoroutine().load()
        }
        // An empty result leaves the existing items and published values untouched rather than
        // clearing them.
        val newItems = result.first?.takeUnless{ it.isEmpty()}
        newItems?.let {
            RecentManager.items.clear()
            RecentManager.items.addAll(it)
            RecentManager.itemsLiveData.setValue(RecentManager.items)
            RecentManager.resultLiveData.setValue(
                RecentRefresh(true,RecentManager.items, null, null)
            )
        }
    }
}
