/*
 * Keeps the home screen's recent watch history in memory, publishes it through LiveData, and
 * mirrors it into the local database. refreshAll posts an initial state and can show placeholder
 * items. It then waits for a device id before refreshAllSuspend fetches the first page through
 * refresh and scanWatchHistoryData, replaces items and persists them with dispatchToHandlers.
 * loadMore fetches later pages by cursor without touching the stored state. Login, logout and Gap
 * events all trigger a reload; reset and refreshAll share the replaceable job and scope.
 */
package app.home.recent

import androidx.lifecycle.MutableLiveData
import app.common.result.DeviceIdHelper
import app.common.result.DeviceIdListener
import app.common.result.ExecutorHub
import app.util.AppUtils
import f.a.b.j.model.Tag
import f.a.b.j.model.Token
import f.a.b.j.model.extra.Gap
import app.database.DatabaseCache
import app.item.data.SolutionDetail
import app.solution.data.AiSolutionEntity
import app.solution.data.SolutionEntity
import app.solution.data.WatchHistoryEntity
import app.core.rpc.ext.awaitResult
import com.welsato.h.comm_req.proto.`PB_CommReq$ScanReq` as ScanReq
import com.welsato.h.library.proto.`PB_Library$ScanWatchHistoryReq` as ScanWatchHistoryReq
import com.welsato.h.library.proto.`PB_Library$ScanWatchHistoryResp` as ScanWatchHistoryResp
import com.welsato.h.library.proto.`PB_Library$WatchHistoryListType` as WatchHistoryListType
import com.welsato.h.service.proto.Pb_In_Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object RecentManager {
    /**
     * The same list instance is posted to itemsLiveData, so observers receive this mutable object
     * rather than a snapshot.
     */
    val items = arrayListOf<WatchHistoryEntity>()
    val itemsLiveData = MutableLiveData<List<WatchHistoryEntity>>()
    val resultLiveData = MutableLiveData<RecentRefresh>()
    /**
     * Set to 0 after every successful full refresh.
     */
    var countLiveData = MutableLiveData<Int>()

    @JvmField var job: Job = Job()
    var scope: CoroutineScope = RecentCoroutineScope()

    init {
        // Runs on first access of the object; without it the @Subscribe methods below would
        // receive no events.
        EventBus.getDefault().register(this)
    }

    /**
     * Clears memory, cancels the old job and creates a fresh scope, then starts a refresh without
     * placeholders. The emptied list is posted right away, and fetched data arrives when the
     * launched refresh completes.
     */
    fun reset() {
        items.clear()
        job.cancel()
        job = Job()
        scope = RecentCoroutineScope()
        refreshAll(false)
        itemsLiveData.postValue(items)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeHistory(reset: Gap) {
        refreshAll(false)
    }

    /**
     * Sorts entries by type: 1 is a solution with an optional nested detail, 2 is a detail, and 3
     * is an AI solution. Any other type is stored only as watch history. For example, a type-1
     * entry with a nested detail plus a type-2 entry gives one solution and two details. The local
     * items list shadows the object's field.
     */
    fun dispatchToHandlers(loadEntities: List<WatchHistoryEntity>) {
        val watchHistories = arrayListOf<WatchHistoryEntity>()
        val solutions = arrayListOf<SolutionEntity>()
        val items = arrayListOf<SolutionDetail>()
        val aiSolutions = arrayListOf<AiSolutionEntity>()

        loadEntities.forEach {
            watchHistories.add(it)
            when (it.type) {
                // A type-1 entry whose solutionEntity is null still goes into watchHistories, but
                // adds nothing here.
                1 -> it.solutionEntity?.let { e ->
                    e.solutionItemEntity?.let { d ->
                        items.add(d)
                    }

                    solutions.add(e)
                }

                2 -> it.itemEntity?.let { e ->
                    items.add(e)
                }

                3 -> it.aiSolutionEntity?.let { e ->
                    aiSolutions.add(e)
                }
            }
        }

        ExecutorHub.INSTANCE.getIo().execute {
            // One transaction on the IO executor. Watch history, solutions and AI solutions are
            // replaced wholesale, while details are only inserted. A null database skips
            // everything, and a null DAO skips its own step.
            DatabaseCache.database?.runInTransaction(Runnable {
                DatabaseCache.watchHistoryDao?.deleteAll()
                DatabaseCache.watchHistoryDao?.insertAll(watchHistories)

                DatabaseCache.solutionDao?.deleteAll()
                DatabaseCache.solutionDao?.insertAll(solutions)

                DatabaseCache.solutionItemDao?.insertAll(items)

                DatabaseCache.aiSolutionDao?.deleteAll()
                DatabaseCache.aiSolutionDao?.insertAll(aiSolutions)
            })
        }
    }

    /**
     * Returns true only when the first page of the ALL list loads. On failure it posts the current
     * items unchanged and returns false.
     */
    suspend fun refreshAllSuspend(): Boolean {
        val result = refresh(WatchHistoryListType.WatchHistoryListType_ALL, 0L, null, null)
        return if (result.success) {
            val loadEntities = result.data ?: listOf()
            // The lists are built synchronously before the IO hand-off, so clearing items next
            // cannot change what gets written.
            dispatchToHandlers(loadEntities)
            items.clear()
            items.addAll(loadEntities)
            itemsLiveData.postValue(items)
            countLiveData.postValue(0)
            true
        } else {
            resultLiveData.postValue(RecentRefresh(false, items, null, null))
            false
        }
    }

    /**
     * isFirstPage only decides whether placeholder items may be shown while the real fetch is
     * pending.
     */
    fun refreshAll(isFirstPage: Boolean) {
        resultLiveData.postValue(RecentRefresh(true, null, null, null))

        val refreshJob =
            if (isFirstPage) {
                scope.launch {
                    // Placeholders appear only when nothing has been shown yet. The full mock list
                    // is posted first, then after 100 ms its first four items, tagged for cache
                    // with lastTime in seconds (12_345 ms becomes 12.345).
                    if (itemsLiveData.value.isNullOrEmpty()) {
                        var items = AppUtils.mockSolutions()
                        resultLiveData.postValue(RecentRefresh(false, items, null, null))
                        delay(100)
                        val timeStamp = System.currentTimeMillis()
                        items = items.take(4).map {
                            it.addTo = WatchHistoryDef.WATCH_ADD_TO_CACHE // add to cache
                            it.lastTime = timeStamp.toDouble() / 1000
                            it
                        }
                        resultLiveData.postValue(
                            RecentRefresh(
                                false, items,
                                null, null
                            )
                        )
                    }
                }
            } else {
                null
            }

        // The fetch waits for the device id. A successful fetch cancels the placeholder job so
        // mock data cannot be posted over real data; if the fetch fails, the placeholder job keeps
        // running.
        DeviceIdHelper.addListener(
            object : DeviceIdListener {
                override fun onDeviceIdLoaded(deviceId: String) {
                    scope.launch {
                        if (refreshAllSuspend()) {
                            refreshJob?.cancel()
                        }
                    }
                }
            }
        )
    }

    /**
     * Fetches the page after cursor on the IO dispatcher and returns it without changing items or
     * the database. On failure every field is null.
     */
    suspend fun loadMore(
        listType: WatchHistoryListType?,
        cursor: Long?,
        bookId: Long? = 0L,
        catalogId: Long? = 0L
    ): RecentLoadMore = withContext(Dispatchers.IO) {
        val response = scanWatchHistoryData(false, listType, cursor, bookId, catalogId)
        if (response != null) {
            // Records that toWatchHistoryEntity maps to null are dropped. The index is each
            // record's position in the response, and a null records list yields an empty list.
            val loadEntities = response.records?.mapIndexedNotNullTo(arrayListOf<WatchHistoryEntity>()) { index, watchHistoryData ->
                AppUtils.toWatchHistoryEntity(
                    watchHistoryData,
                    index,
                    response.baseResp?.logId
                )
            } ?: arrayListOf()
            RecentLoadMore(
                true,
                null,
                loadEntities,
                response.newCursor,
                response.hasMore
            )
        } else {
            RecentLoadMore(false, null, null, null, null)
        }
    }

    /**
     * Always fetches the first page: isFirstPage is true, so the cursor argument is ignored.
     */
    suspend fun refresh(
        listType: WatchHistoryListType?,
        cursor: Long? = 0L,
        bookId: Long? = 0L,
        catalogId: Long? = 0L
    ): RecentRefresh = withContext(Dispatchers.IO) {
        val response = scanWatchHistoryData(true, listType, cursor, bookId, catalogId)
        if (response != null) {
            val loadEntities = response.records?.mapIndexedNotNullTo(arrayListOf<WatchHistoryEntity>()) { index, watchHistoryData ->
                AppUtils.toWatchHistoryEntity(
                    watchHistoryData,
                    index,
                    response.baseResp?.logId
                )
            } ?: arrayListOf()
            RecentRefresh(
                true,
                loadEntities,
                response.newCursor,
                response.hasMore
            )
        } else {
            RecentRefresh(
                false,
                null, null, null
            )
        }
    }

    /**
     * Requests 10 records per call. A null listType becomes type 0, and null ids become 0.
     */
    suspend fun scanWatchHistoryData(
        isFirstPage: Boolean,
        listType: WatchHistoryListType?,
        cursor: Long? = 0L,
        bookId: Long? = 0L,
        catalogId: Long? = 0L,
    ): ScanWatchHistoryResp? {
        // The first page always starts at cursor 0, whatever cursor is passed.
        val observeCursor = if (isFirstPage) {
            0L
        } else {
            cursor ?: 0L
        }

        val scanReq = ScanReq().apply {
            this.cursor = observeCursor
            this.limit = 10
        }
        val req = ScanWatchHistoryReq().apply {
            this.type = listType?.value ?: 0
            this.scanReq = scanReq
            this.bookId = bookId ?: 0L
            this.catalogId = catalogId ?: 0L
        }

        val result = Pb_In_Service.scanWatchHistoryWithShiftedStepsRxJava(req).awaitResult()

        // A response is returned only if the call succeeded and baseResp.error is either absent or
        // has code 0. For example, code 0 returns the response, while code 5 returns null.
        return if (result.isSuccess) {
            if ((result.value as ScanWatchHistoryResp?)?.baseResp?.error != null) {
                return if ((result.value as ScanWatchHistoryResp?)?.baseResp?.error?.code == 0) {
                    result.value as ScanWatchHistoryResp?
                } else {
                    null
                }
            }
            result.value as ScanWatchHistoryResp?
        } else {
            null
        }
    }

    /**
     * Replaces memory and LiveData with all cached items but persists only the first 10.
     */
    fun setItems(cacheItems: List<WatchHistoryEntity>) {
        items.clear()
        items.addAll(cacheItems)
        itemsLiveData.postValue(items)
        dispatchToHandlers(cacheItems.take(10))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(token: Token) {
        reset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(tag: Tag) {
        reset()
    }
}
