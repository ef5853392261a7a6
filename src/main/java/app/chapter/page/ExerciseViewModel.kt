/*
 * Drives the chapter page: bindExercise stores a book and a chapter tab and publishes their
 * labels, counts and exercise tabs into ExerciseState. ADD_RECENT events from the EventBus merge
 * matching watch-history entries into the private cells list, kept newest first; that list also
 * feeds the ItemSource registered with CellChangeDispatcher and buildShareInfo. Both subscriptions
 * are made in init and dropped in onCleared. createExerciseFragment and openRecentHistory read the
 * bound tab, so bindExercise must run first.
 */
package app.chapter.page

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseApplication
import app.bookcatalog.BookEntity
import app.bookcatalog.CatalogEntity
import f.a.b.j.event.CellChangeDispatcher
import f.a.b.j.event.CellChangeEvent
import f.a.b.j.event.EventType
import f.a.b.j.event.ItemSource
import app.chapter.marker.ChapterMarker
import app.chapter.marker.EmptyMarker
import app.config2.LegendSettingsKt.getVideoSettings
import app.exercise.list.ExerciseListFragment
import app.feed.cache.HeightCache
import app.homework.solve.R
import app.item.data.SolutionDetail
import app.pdf.data.PdfEntity
import app.service.registry.ServiceRegistry
import app.solution.data.AiSolutionEntity
import app.solution.data.WatchHistoryEntity
import app.router.RouteBuilder
import tracking.report.EventReporter
import app.video.preload.PreloadInfo
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.fenrozo.commonbusiness.service.library.ILibraryService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExerciseViewModel(
    state: ExerciseState,
    marker: ChapterMarker
) : BaseMvRxViewModel<ExerciseState>(state, false) {

    companion object :
        MvRxViewModelFactory<ExerciseViewModel, ExerciseState> {

        /**
         * MvRx calls this to build the view model from its initial state, supplying an
         * EmptyMarker.
         */
        override fun create(
            viewModelContext: ViewModelContext,
            state: ExerciseState
        ): ExerciseViewModel {
            return ExerciseViewModel(state, EmptyMarker())
        }
    }

    /**
     * Lazy, so the registry lookup waits until the first bindExercise call.
     */
    private val userService by lazy(UserServiceProvider)

    private var book: BookEntity? = null
    private var currentTab: CatalogEntity? = null

    /**
     * Watch-history entries of the bound chapter, sorted newest first after each ADD_RECENT event;
     * the variable is swapped for a fresh list on each merged item.
     */
    private var cells = mutableListOf<WatchHistoryEntity>()

    /**
     * Exposes cells to CellChangeDispatcher as movies only; the other getters return empty lists
     * and their setters ignore input.
     */
    private val cellCallback = object : ItemSource {

        override fun getEpisodes(): List<AiSolutionEntity> {
            return emptyList()
        }

        override fun getMovies(): List<SolutionDetail> {
            // Entries without an itemEntity are skipped.
            return cells.mapNotNull { it.itemEntity }
        }

        override fun getSeasons(): List<PdfEntity> {
            return emptyList()
        }

        override fun setEpisodes(list: MutableList<PdfEntity>?) {
        }

        override fun setMovies(list: MutableList<SolutionDetail>?) {
            onStateChanged()
        }

        override fun setSeasons(list: MutableList<AiSolutionEntity>?) {
        }
    }

    /**
     * Kept for the view model's whole life; onCleared undoes both registrations so the bus and
     * dispatcher stop holding this object.
     */
    init {
        EventBus.getDefault()
            .register(this)
        CellChangeDispatcher.instance
            .addListener(cellCallback)
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault()
            .unregister(this)
        CellChangeDispatcher.instance
            .removeListener(cellCallback)
    }

    /**
     * Opens the recent-history route with history type 5 and the bound tab's catalog id narrowed
     * to Int; with no tab bound the id extra is null.
     */
    fun openRecentHistory() {
        val creator =
            RouteBuilder.createHolder(
                BaseApplication.instance,
                "//home/recent_watched1"
            )
        creator.intent.putExtra(
            "bundle_key_history_type",
            5
        )
        creator.intent.putExtra(
            "bundle_key_history_id",
            currentTab?.catalogId?.toInt()
        )
        creator.open()
    }

    /**
     * Chapter name and chapter id come from the bound tab, catalog id and exercise name from the
     * argument, and the book id is added only when a book is bound.
     */
    fun createExerciseFragment(catalogEntity: CatalogEntity): Fragment {
        val fragment = ExerciseListFragment()
        val bundle = Bundle()
        bundle.putLong("bundle_key_catalog_id", catalogEntity.catalogId)
        bundle.putString(
            "BUNDLE_KEY_CHAPTER_NAME",
            currentTab?.name
        )
        bundle.putString(
            "BUNDLE_KEY_EXERCISE_NAME",
            catalogEntity.name
        )
        book?.bookId?.let { bookId -> bundle.putLong("bundle_key_book_id",bookId) }
        // Throws when bindExercise has not run, because currentTab is still null.
        bundle.putLong("bundle_key_chapter_id", currentTab!!.catalogId)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Returns null when the index is out of range, the entry has no item, or its first video URL
     * is missing or empty.
     */
    fun buildShareInfo(itemIndex: Int): PreloadInfo? {
        val cell = cells.getOrNull(itemIndex) ?: return null
        val detail = cell.itemEntity ?: return null
        val url = detail.videos?.firstOrNull()?.takeIf { it.isNotEmpty() } ?: return null
        // Size is preloadSize when positive, else the default preload size, capped at the max. For
        // example, with duration 0, default 800 and max 500, size is 500.
        return PreloadInfo(
            url,
            getVideoSettings().preloadResolution,
            (detail.preloadSize?.takeIf { it > 0 }
                ?: getVideoSettings().preloadDefaultSize).coerceAtMost(getVideoSettings().preloadMaxSize)
        )
    }

    private fun onStateChanged() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCellChangeEvent(event: CellChangeEvent?) {
        // Only ADD_RECENT changes cells; other types fall through to the refresh below.
        when (event!!.type) {
            EventType.ADD_RECENT -> {
                event.payload
                    ?.addRecentPayload
                    ?.items
                    ?.filter {
                        // Keeps type-2 items of the bound chapter; with no tab bound, every item
                        // is dropped.
                        it.type == 2 && currentTab?.catalogId != null && currentTab?.catalogId == it.itemEntity?.catalogId
                    }
                    ?.forEach {
                        // An entry with the same itemId is passed to EventReporter.replaceAt at
                        // its index, otherwise the item is appended to a copy; the result is
                        // copied into cells. E.g. cells [A(t=5)] plus a new B(t=9) gives [A, B],
                        // which the sort below turns into [B, A].
                        cells.indexOfFirst { entity -> entity.itemId == it.itemId }
                            .let { index ->
                                if (index >= 0) EventReporter.replaceAt(
                                    cells,
                                    index,
                                    it
                                ) else ArrayList(cells).also { list -> list.add(it) }
                            }.let { newList -> cells = ArrayList(newList) }
                    }
                if (cells.size > 1) {
                    cells.sortWith(ChapterOrderComparator())
                }
            }
            else -> {
            }
        }
        onStateChanged()
    }

    fun bindExercise(book: BookEntity, currentTab: CatalogEntity) {
        this.book = book
        this.currentTab = currentTab
        // A tab with no exercises gets a single exercise copied from itself, so its exercise list
        // is not empty after this step.
        if (this.currentTab?.exercises.isNullOrEmpty()) {
            this.currentTab?.exercises = listOf(currentTab.copy(currentTab.catalogId, "", currentTab.cover, currentTab.videoCount, null, null, currentTab.approximatelyHistoryCount))
        }
        val classRes = userService.getClassResId(book.grade)
        // A non-positive resource id means no class name, so classAndSubjectName then starts with
        // a space.
        val className = if (classRes > 0) {
            BaseApplication.instance.getString(classRes)
        } else {
            ""
        }
        setState {
            // Tabs show only with more than one exercise, so a tab holding just its own copy hides
            // them; exerciseTabs keeps the previous value only when exercises is null.
            copy(
                chapterName = this@ExerciseViewModel.currentTab!!.name,
                bookType = book.bookType,
                classAndSubjectName = className + " " + ServiceRegistry.getService(ILibraryService::class.java).getSubjectNameById(book.subject),
                solutionCount = BaseApplication.instance.resources.getString(
                    if ((this@ExerciseViewModel.currentTab!!.itemCount
                            ?: 0) <= 1
                    ) {
                        // Chosen when itemCount is null, 0 or 1, the other resource otherwise, and
                        // a null count is formatted as 0; e.g. itemCount 3 picks R.string.mw with
                        // 3.
                        R.string.mu
                    } else {
                        R.string.mw
                    },
                    this@ExerciseViewModel.currentTab!!.itemCount ?: 0
                ),
                coverUrl = book.coverUrl,
                tabsShow = (!this@ExerciseViewModel.currentTab!!.exercises.isNullOrEmpty()) && (this@ExerciseViewModel.currentTab!!.exercises?.size ?: 0) > 1,
                exerciseTabs = currentTab.exercises ?: this.exerciseTabs
            )
        }
        HeightCache.INSTANCE.recordBook(book)
        HeightCache.INSTANCE.recordCatalog(currentTab)
        // Runs after the copy above, so showRecently is false once binding finishes.
        resetState()
    }

    private fun resetState() {
        setState(ResetStateAction)
    }
}
