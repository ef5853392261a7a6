/*
 * Keeps a paged list for a screen: refresh replaces the items with the first page from a new data
 * source, and loadMore appends the next page using the stored cursor. Refresh and load-more
 * progress go out on separate LiveData, and the accumulated list on listLiveData. A generation
 * counter, raised on each successful refresh, lets a load-more that finishes after a refresh drop
 * its page.
 */
package app.feed.loadstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

abstract class PagingBaseViewModel<T> : ViewModel() {

    val stateLiveData = MutableLiveData<RefreshState<T>>()
    val loadMoreLiveData = MutableLiveData<LoadMoreState<T>>()

    val listLiveData = MutableLiveData<List<T>>()
    val listState: MutableLiveData<List<T>>
        get() = listLiveData

    val items = mutableListOf<T>()

    abstract fun createDataSource(): PagedDataSource<T>

    @Volatile
    protected var cursor = 0L

    @Volatile
    protected var hasMore = false

    private var pageGeneration = 0

    fun refresh(show: Boolean? = false) {
        stateLiveData.value = RefreshState(if (show == true) RefreshPageState.LOADING else RefreshPageState.REFRESH)
        viewModelScope.launch {
            // Each call builds a new data source; a null result leaves stateLiveData at LOADING or
            // REFRESH.
            createDataSource().refresh(0L)?.apply {
                when (pageState) {
                    RefreshPageState.SUCCESS -> {
                        // A missing cursor or hasMore falls back to 0 and false.
                        this@PagingBaseViewModel.cursor = this.cursor ?: 0
                        this@PagingBaseViewModel.hasMore = this.hasMore ?: false
                        pageGeneration++

                        items.clear()
                        items.addAll(this.data?.toList() ?: emptyList())
                        listState.value = items
                    }
                    else -> {

                    }
                }
                stateLiveData.value = this
            }
        }
    }

    fun loadMore() {
        loadMoreLiveData.value = LoadMoreState(LoadMoreBottomState.LOADING)
        viewModelScope.launch {
            // The generation is captured before the suspending call, so a page that arrives after
            // a successful refresh is dropped without touching loadMoreLiveData.
            val generation = pageGeneration
            createDataSource().loadMore(cursor)?.apply {
                if (generation != pageGeneration) return@launch
                when (bottomState) {
                    LoadMoreBottomState.SUCCESS -> {
                        // Missing values keep the previous cursor and hasMore, unlike refresh,
                        // which resets them.
                        this@PagingBaseViewModel.cursor = this.cursor ?: this@PagingBaseViewModel.cursor
                        this@PagingBaseViewModel.hasMore = this.hasMore ?: this@PagingBaseViewModel.hasMore
                        items.addAll(this.data?.toList() ?: emptyList())
                        listState.value = items
                    }
                    else -> {

                    }
                }
                loadMoreLiveData.value = this
            }
        }
    }
}
