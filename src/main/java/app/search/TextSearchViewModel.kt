/*
 * Keeps a per-user list of recent search keywords and turns text-search responses into adapter
 * items for display. On creation it loads the saved keywords from a key-value repo into a 10-entry
 * LRU cache, and addToHistory and searchFromHistory update that cache. search sends one request at
 * a time, builds a list of video, textbook and solution items from the response, and publishes it
 * through LiveData. onCleared cancels any search still running and writes the cache back to the
 * repo, or clears the repo when the cache is empty.
 */
package app.search

import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.homework.solve.R
import com.bytedance.common.utility.Logger
import app.core.rpc.ext.toRpcObservable
import tracking.report.EventReporter.getString
import com.google.gson.reflect.TypeToken
import com.welsato.h.learning_in.proto.`PB_Learning_In$ObdaLia`
import com.welsato.h.model_item.proto.`Model_Item$Item`
import com.welsato.h.model_library.proto.`Model_Library$Textbook`
import com.welsato.h.service.proto.Pb_In_Service
import com.welsato.h.text_search.proto.`PB_Text_Search$TextSearchReq`
import io.reactivex.disposables.Disposable
import account.session.AccountStore
import app.feed.presenter.AdapterItem
import app.library.textbook.TextbookCache
import com.fenrozo.business.search.item.SearchBookAllViewItem
import com.fenrozo.business.search.item.SearchResultItem
import com.fenrozo.business.search.item.SearchSolutionTitleViewItem
import com.fenrozo.business.search.item.SearchVideoAllViewItem
import app.common.result.JsonUtils
import app.base.BaseApplication
import app.util.toSolutionItemEntity
import app.cache.KevaRepoManager
import com.fenrozo.commonbusiness.service.account.IUserService
import app.service.registry.ServiceRegistry
import unnamed.SearchActivityLaunchAction
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TextSearchViewModel : ViewModel() {
    /**
     * Combined with the user id to name the repo, so user 42 reads and writes
     * "42_question.search.history.cache".
     */
    var historyCacheName = "question.search.history.cache"
    /**
     * Holds at most 10 keywords. Each is keyed by its hashCode as a string, and snapshot() lists
     * them from least to most recently used.
     */
    private var historyCache = LruCache<String, String>(10)
    val historyKeywords = MutableLiveData<List<String>>()
    val currentQuery = MutableLiveData<String>()
    val searchResults = MutableLiveData<List<AdapterItem>>()
    val errorLiveData = MutableLiveData<Throwable>()
    val resultItems = MutableLiveData<SearchResult>()
    /**
     * Holds the running search so a new search or onCleared can dispose it, which stops a stale
     * response from overwriting newer results.
     */
    private var searchDisposable: Disposable? = null

    val obdaLiaDetail = MutableLiveData<`PB_Learning_In$ObdaLia`>()
    val obdaLiaResults = MutableLiveData<`PB_Learning_In$ObdaLia`>()
    val bookResults = MutableLiveData<`Model_Library$Textbook`>()

    init {
        // the history repo is kept per user
        val nameWithUid = "${AccountStore.INSTANCE.userId}_$historyCacheName"
        Logger.d("UidSpHelper", "getSp, nameWithUid:$nameWithUid")
        // Reads the saved JSON list, and a blank or missing value leaves rowHis null so nothing is
        // loaded.
        val data = KevaRepoManager.openRepo(
            BaseApplication.instance,
            nameWithUid
        ).keva.getString("question.search.history.key", "")
        val rowHis =
            data?.takeUnless { it.trim().isEmpty() }?.let {
                JsonUtils.fromJson(
                    it,
                    SearchHistoryTypeToken().type
                ) as List<String>?
            }
        // The saved list is in least-to-most-recent order, so putting the entries in sequence
        // rebuilds the same recency order.
        rowHis?.forEach { str -> historyCache.put(str.hashCode().toString(), str) }
        if (historyCache.size() > 0) {
            // most recently used keywords first
            historyKeywords.value = historyCache.snapshot().entries.map { it.value }.toList().asReversed()
        } else {
            // With no saved keywords, observers still get an empty list.
            historyKeywords.postValue(emptyList<String>())
        }
    }


    /**
     * Empties the shown results, the query and the cache; because the cache is now empty,
     * onCleared clears the stored repo.
     */
    fun clearHistory() {
        searchResults.value = getHistoryItems()
        currentQuery.value = ""
        historyCache.evictAll()
        historyKeywords.value = emptyList<String>()
    }

    fun addToHistory(query: String) {
        val queryTrim = query.trim()
        // currentQuery is set only when it changes, so observers see no repeat value; an empty
        // trimmed query still updates it but never enters the history.
        val hasHistory = queryTrim == currentQuery.value
        if (!hasHistory) {
            currentQuery.value = queryTrim
        }
        if (queryTrim.isEmpty()) return
        val key = queryTrim.hashCode().toString()
        // Putting a query that already exists moves it to most recent. With 10 entries, a new 11th
        // query evicts the least recent one.
        historyCache.put(key, queryTrim)
        historyKeywords.value = historyCache.snapshot().entries.map { it.value }.toList().asReversed()
    }

    fun search(keywords: String) {
        // Clears the shown results before the request, so the list is empty until the response
        // arrives or the request fails.
        searchResults.value = getHistoryItems()
        val grade = ServiceRegistry.getService(IUserService::class.java).userClass

        val request = `PB_Text_Search$TextSearchReq`().apply {
            text = keywords
            count = 20
            this.grade = grade
        }

        // Cancels the earlier search so only the latest request can deliver results.
        searchDisposable?.dispose()
        searchDisposable = Pb_In_Service.textSearchRxJava(request)
            .map { response ->
                TextbookCache.INSTANCE.clearAll()
                val resultList = ArrayList<AdapterItem>(0)
                //------------填充教材-----------
                val chapterVideos =
                    response.obdaLiaResults?.mapNotNull { it.obdaLiaResult } ?: emptyList()
                // The first chapter is posted on its own, and the whole list goes into one
                // combined row.
                if (chapterVideos.isNotEmpty()) {
                    obdaLiaResults.postValue(chapterVideos.first())
                    TextbookCache.INSTANCE.setChapterVideos(chapterVideos)
                    resultList.add(
                        SearchVideoAllViewItem(
                            chapterVideos,
                            PlayVideoAction.instance as (`PB_Learning_In$ObdaLia`) -> Unit,
                            SearchActivityLaunchAction.VIDEO_ACTION as (Boolean) -> Unit,
                            VideoChapterAction(this) as (Boolean, `PB_Learning_In$ObdaLia`) -> Unit
                        )
                    )
                }

                //--------填充课后解析----------
                val textbooks =
                    response.bookResults?.mapNotNull { it.bookResult } ?: emptyList()
                if (textbooks.isNotEmpty()) {
                    bookResults.postValue(textbooks.first())
                    TextbookCache.INSTANCE.setTextbooks(textbooks)
                    resultList.add(
                        SearchBookAllViewItem(
                            textbooks,
                            OpenTextbookAction.instance as (`Model_Library$Textbook`) -> Unit,
                            SearchActivityLaunchAction.BOOK_ACTION as (Boolean) -> Unit,
                            EmptyTextbookAction.instance as (Boolean, `Model_Library$Textbook`) -> Unit
                        )
                    )
                }

                //----------填充素材----------
                val results = response.results.orEmpty()
                // Adds a title row first and then one row per result, so the solutions section
                // shows only when there are results.
                if (results.isNotEmpty()) {
                    resultList.add(
                        SearchSolutionTitleViewItem(
                            getString(
                                R.string.l6
                            )
                        )
                    )
                    val searchId = response.searchId
                    val logId = response.baseResp?.logId
                    results.forEach {
                        // A result with no itemResult still yields a row, built from empty content
                        // and a default Item.
                        val itemContent = it.itemResult?.itemContent ?: ""
                        val item = it.itemResult?.item ?: `Model_Item$Item`()
                        val entity = item.toSolutionItemEntity(logId)
                        val searchResult = SearchResult(searchId, itemContent, entity, keywords)
                        resultList.add(
                            SearchResultItem(
                                searchResult,
                                ResultSelectAction(searchResult, this, searchId, logId, resultList) as (Boolean) -> Unit
                            )
                        )
                    }
                }
                return@map resultList
            }
            .toRpcObservable()
            .subscribe({
                searchResults.value = it
            }, {
                Logger.e("TextSearchViewModel", "error", it)
                errorLiveData.value = it
            })
    }

    fun searchFromHistory(key: String) {
        // The key is the hashCode string, not the keyword. get also marks the entry as recently
        // used before addToHistory puts it again.
        val query = historyCache.get(key)
        if (!query.isNullOrEmpty()) {
            addToHistory(query)
        }
    }

    override fun onCleared() {
        searchDisposable?.dispose()
        // Saves the history in a coroutine after the ViewModel is cleared, so the write does not
        // wait on the caller.
        GlobalScope.launch {
            val nameWithUid = "${AccountStore.INSTANCE.userId}_$historyCacheName"
            Logger.d("UidSpHelper", "getSp, nameWithUid:$nameWithUid")
            val repo =
                KevaRepoManager.openRepo(
                    BaseApplication.instance,
                    nameWithUid
                )
            // An empty cache wipes the whole repo, not just the history key.
            if (historyCache.size() == 0) {
                repo.keva.clear()
            } else {
                // Stored in least-to-most-recent order, which is the order init expects when it
                // rebuilds the cache.
                val jsonStr = JsonUtils.toJson(historyCache.snapshot().entries.map { it.value }.toList())
                repo.keva.storeString("question.search.history.key", jsonStr)
            }
        }
    }


    companion object {
        val emptyItems = ArrayList<AdapterItem>(0)

        /**
         * Returns the same shared empty list every time and is used to reset the shown results.
         */
        fun getHistoryItems() = emptyItems
    }

    /**
     * Gives Gson the full List<String> type, so the saved JSON parses into a list of strings.
     */
    class SearchHistoryTypeToken : TypeToken<List<String>>()
}
