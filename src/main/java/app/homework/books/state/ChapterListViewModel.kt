/*
 * MvRx view model for a book's chapter screen. The book comes either as a parcelable from the
 * bundle or from the repository by library id, and applyBookData turns its catalogs into numbered
 * ChapterStates that BookLoadedReducer applies. It also listens on EventBus for CellChangeEvents
 * and keeps `chapters`, a list of recent watch items belonging to this book, sorted newest first.
 * Each listener registered in init is removed again in onCleared.
 */
package app.homework.books.state

import android.os.Bundle
import app.base.BaseApplication
import app.bookcatalog.BookEntity
import f.a.b.j.event.CellChangeDispatcher
import f.a.b.j.event.CellChangeEvent
import f.a.b.j.event.EventType
import f.a.b.j.event.ItemSource
import app.config2.LegendSettingsKt.getVideoSettings
import app.feed.cache.HeightCache
import app.item.data.SolutionDetail
import app.pdf.data.PdfEntity
import app.solution.data.AiSolutionEntity
import app.solution.data.WatchHistoryEntity
import app.textbook.repository.SubjectBookRepository
import app.textbook.repository.SubjectBookRepositoryImpl
import app.router.RouteBuilder
import app.video.preload.PreloadInfo
import com.fenrozo.commonbusiness.service.account.IUserService
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

class ChapterListViewModel(
    initialState: BookState,
    private val repository: SubjectBookRepository,
) : BaseMvRxViewModel<BookState>(initialState, false) {

    /**
     * Set from book.subject in applyBookData or from the bundle; loadChapters does nothing while
     * it is null.
     */
    var libraryId: Int? = null
    var bookEntity: BookEntity? = null
    /**
     * handleAddRecent assigns a fresh copy for each update, while applyBookData clears the list
     * and sorting reorders it in place.
     */
    var chapters: MutableList<WatchHistoryEntity> = mutableListOf()

    /**
     * Resolved on first access through UserServiceProvider.
     */
    private val userService: IUserService by lazy(UserServiceProvider)

    companion object Factory : MvRxViewModelFactory<ChapterListViewModel, BookState> {
        override fun create(viewModelContext: ViewModelContext, state: BookState): ChapterListViewModel {
            // Each view model gets its own new repository instance.
            val repo = SubjectBookRepositoryImpl()
            return  ChapterListViewModel(state, repo)
        }
    }

    /**
     * Exposes the recent items' entities as movies; seasons and episodes are always empty, and
     * setting them is ignored.
     */
    private val cellListener = object : ItemSource {
        // Items without an itemEntity are skipped.
        override fun getMovies(): List<SolutionDetail> = chapters.mapNotNull { it.itemEntity }

        override fun setMovies(list: List<SolutionDetail>) {
            refreshUi()
        }

        override fun getSeasons(): List<PdfEntity> = emptyList()
        override fun setSeasons(list: List<AiSolutionEntity>) {}
        override fun getEpisodes(): List<AiSolutionEntity> = emptyList()
        override fun setEpisodes(list: List<PdfEntity>) {}
    }

    /**
     * Without the matching unregister in onCleared, EventBus and the dispatcher would keep this
     * cleared view model reachable and keep delivering events to it.
     */
    init {
        EventBus.getDefault().register(this)
        CellChangeDispatcher.instance.addListener(cellListener)
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
        CellChangeDispatcher.instance.removeListener(cellListener)
    }

    fun openRecentHistory() {
        RouteBuilder.createHolder(BaseApplication.instance, "//home/recent_watched1").apply {
            intent.putExtra("bundle_key_history_type", 4)
            intent.putExtra("bundle_key_history_id", bookEntity?.bookId?.toInt())
        }.open()
    }

    /**
     * Returns null when the index is out of range, the item has no entity, or its first video URL
     * is missing or empty. The preload size is the item's own size when positive, else the
     * configured default, then capped at the maximum; for example, a size of 0 with a default of
     * 500 and a max of 300 gives 300.
     */
    fun buildChapterPageArgs(index: Int): PreloadInfo? {
        val movie = chapters.getOrNull(index)?.itemEntity ?: return null

        val url = movie.videos?.firstOrNull()
            ?.takeIf { it.isNotEmpty() }
            ?: return null

        val preloadTag = getVideoSettings().preloadResolution
        val loadSize = movie.preloadSize?.takeIf { it > 0 } ?: getVideoSettings().preloadDefaultSize
        val preloadSizeBytes = loadSize.coerceAtMost(getVideoSettings().preloadMaxSize)

        return PreloadInfo(url, preloadTag, preloadSizeBytes)
    }

    fun openCatalog(catalogId: Long) {
        RouteBuilder.createHolder(BaseApplication.instance, "//library/chapter").apply {
            intent.putExtra(
                "bundle_key_book_entity",
                bookEntity
            )
            // The catalog extra is null when bookEntity is null or no catalog has that id.
            intent.putExtra(
                "bundle_key_catalog_entity",
                bookEntity?.catalogs?.find { it.catalogId == catalogId })
        }.open()
    }

    /**
     * A null itemCount counts as 0; counts of 0 or 1 pick mu and larger ones mw, with the count as
     * the format argument. Numbers are 1-based, so the third catalog gets 3.
     */
    fun applyBookData(book: BookEntity) {
        libraryId = book.subject
        bookEntity = book
        chapters.clear()

        // 直接映射每个目录为带编号的 ChapterState
        val chapterStates: List<ChapterState> = book.catalogs.mapIndexed { index, catalog ->
            ChapterState(
                id = catalog.catalogId,
                number = index + 1,
                chapterName = catalog.name,
                solutionCount = BaseApplication.instance.resources.getString(
                    if ((catalog.itemCount ?: 0) <= 1) app.homework.solve.R.string.mu
                    else app.homework.solve.R.string.mw,
                    catalog.itemCount ?: 0
                )
            )
        }

        // The class resource id is used only when positive; otherwise the prefix is empty.
        val classPrefix = userService.getClassResId(book.grade)
            .takeIf { it > 0 }
            ?.let { BaseApplication.instance.getString(it) }
            .orEmpty()

        // The reducers are queued in this order, so ClearAllFlagsReducer applies after
        // BookLoadedReducer.
        setState(BookLoadedReducer(book, chapterStates, classPrefix))
        HeightCache.INSTANCE.recordBook(book)
        setState(ClearAllFlagsReducer)
    }

    /**
     * Delivered on the main thread; every event triggers refreshUi, but only ADD_RECENT changes
     * chapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCellChangeEvent(event: CellChangeEvent) {
        when (event.type) {
            EventType.ADD_RECENT -> handleAddRecent(event)
            else -> Unit
        }
        refreshUi()
    }

    private fun handleAddRecent(event: CellChangeEvent) {
        val items = event.payload?.addRecentPayload?.items
        if (items != null) {
            // Keeps items of type 2 whose entity has this book's id or a catalog id found in this
            // book's catalogs.
            val updates = items.filter { item ->
                item.type == 2 &&
                        ((bookEntity != null && bookEntity?.bookId == item.itemEntity?.bookId) || bookEntity?.catalogs?.any { catalog ->
                            catalog.catalogId == (item.itemEntity?.catalogId)
                        } == true)
            }
            // An item with an existing itemId replaces that entry, otherwise it is appended; with
            // [A at time 5] and updates A at time 9 and B at time 7, the result after sorting is
            // [A at 9, B at 7].
            updates.forEach { item ->
                chapters = chapters.toMutableList().apply {
                    val idx = indexOfFirst { it.itemId == item.itemId }
                    if (idx >= 0) this[idx] = item else add(item)
                }
            }
        }
        // Sorting runs even when the event carried no items.
        if (chapters.size > 1) {
            Collections.sort(chapters, RecentTimeComparator())
        }
    }

    fun loadFromBundle(bundle: Bundle) {
        val bookEntity = bundle.getParcelable<BookEntity>("bundle_input_text_book_whole_data")
        bookEntity?.let { onBookLoaded(it) } ?: run {
            // getInt returns 0 when the key is missing, so libraryId is never null here and
            // loadChapters always issues a request.
            libraryId = bundle.getInt("bundle_input_select_library")
            loadChapters()
        }
    }

    /** 对外：书籍已就绪时直接更新 UI */
    fun onBookLoaded(book: BookEntity) {
        // Resets to a default BookState before applying the new book.
        setState(ClearStateReducer)
        applyBookData(book)
    }

    /** 对外：需要从仓库拉取 Book 再更新 UI */
    fun loadChapters() {
       libraryId?.let {
            setState(EmptyBookStateFactory.INSTANCE)
            // Because doOnTerminate sits above doOnError, StateResetAction clears the flags before
            // ErrorSubscriber runs on failure; the subscription is disposed when the view model is
            // cleared.
            repository.getSubjectBook(libraryId!!)
                .doOnSubscribe(ChapterLoadingSubscriber<Any>(this))
                .doOnTerminate(StateResetAction(this))
                .doOnError(ErrorSubscriber<Any>(this))
                .subscribe(BookInfoSubscriber<Any>(this), ErrorToastConsumer.INSTANCE)
                .disposeOnClear()
        }
    }

    fun refreshUi() {
    }

    /** setState for the chain's callbacks beside this class (setState itself is protected). */
    fun updateState(reducer: BookState.() -> BookState) = setState(reducer)
}
