package app.home.recent2

import app.database.DatabaseCache

/**
 * Answers for the wrong-answer tab: whether its rows can come from the local history database, and
 * whether the local copy is due to be read again (at most once per [CACHE_TIMEOUT_MS]).
 */
object RecentWrongHelper {
    private const val CACHE_TIMEOUT_MS = 2 * 60 * 1000L

    private var lastCacheTime = 0L

    /** True while the local history database is open. */
    @JvmStatic
    fun isLocal(): Boolean = DatabaseCache.watchHistoryDao != null

    /** True when the cache time has run out; the time then starts again. */
    @JvmStatic
    fun is2CacheTimeout(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastCacheTime < CACHE_TIMEOUT_MS) {
            return false
        }
        lastCacheTime = now
        return true
    }
}
