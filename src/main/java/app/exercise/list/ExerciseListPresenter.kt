/*
 * Loads a paged list of exercise solutions for one catalog and turns it into adapter items held in
 * MvRx state. initFromArguments reads the screen's bundle and fetches the first page. That page
 * comes from the remote repository alone, or merged with the local one unless refreshing. loadPage
 * then fetches further pages from the offset of the last successful page. Each result is kept
 * twice: as SolutionDetail entries in exercises, which click handling, preloading and the
 * cell-change listener read, and as view items in state.models, built by createItem and applied
 * through the reducer objects. Failures go through onLoadFinished, which picks an error reducer
 * and shows a toast, and the progress of loaded entries is broadcast on EventBus.
 */
package app.exercise.list

import android.os.Bundle
import android.os.Parcelable

import com.fenrozo.commonbusiness.feed.common.SolutionTextViewItem
import com.fenrozo.commonbusiness.feed.common.SolutionVideoViewItem
import com.fenrozo.commonbusiness.service.debug.IDebugService
import com.fenrozo.commonbusiness.service.solution.ISolutionService

import app.exercise.list.data.ExerciseListPage
import app.exercise.list.data.ExerciseListSource
import app.exercise.list.data.LocalExerciseListRepository
import app.exercise.list.data.RemoteExerciseListRepository
import app.pdf.data.PdfEntity
import app.item.data.SolutionDetail
import app.solution.data.AiSolutionEntity
import app.solution.SolutionDetailParams
import app.solution.SearchMode
import app.feed.presenter.AdapterItem
import app.video.preload.PreloadInfo
import app.config2.LegendSettingsKt
import app.base.BaseApplication
import app.time.TimeFormatter
import app.toast.ToastUtils
import app.service.registry.ServiceRegistry
import app.registry.ObjectRegistry
import app.callback.ClickCallback
import app.rx.ObservableUtils
import f.a.b.j.event.CellChangeEvent
import f.a.b.j.event.CellChangePayload
import f.a.b.j.event.EventType as CellEventType
import f.a.b.j.event.ItemSource
import f.a.b.j.event.CellChangeDispatcher
import f.a.b.j.event.ProgressPayload
import app.homework.solve.R

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext

import org.greenrobot.eventbus.EventBus

/**
 * The companion factory chooses the remote and local repositories passed in here. The false
 * argument is MvRx's debug-mode flag.
 */
class ExerciseListPresenter(
    initialState : ExerciseListState,
    private val remoteRepository : ExerciseListSource,
    private val localRepository : ExerciseListSource
) : BaseMvRxViewModel<ExerciseListState>(initialState, false) {
    /**
     * Answers the cell-change dispatcher. Only the movie side is backed and returns exercises,
     * while seasons and episodes read as empty lists.
     */
    private val dataSource = object : ItemSource {
        override fun getSeasons() : List<PdfEntity> {
            return emptyList()
        }

        override fun getEpisodes() : List<AiSolutionEntity> {
            return emptyList()
        }

        override fun setSeasons(list : MutableList<AiSolutionEntity>?) {
            TODO("Not yet implemented")
        }

        override fun getMovies() : List<SolutionDetail> {
            return exercises
        }

        // The passed list is not read. The view models are rebuilt from the current exercises
        // instead.
        override fun setMovies(list : MutableList<SolutionDetail>?) {
            refreshModels()
        }

        override fun setEpisodes(list : MutableList<PdfEntity>?) {
            TODO("not implemented")
        }
    }
    /**
     * Holds the last page received, whether it succeeded or not. loadPage takes its offset from
     * it, and onLoadFinished reads its isLocal flag.
     */
    @JvmField var pageResult : ExerciseListPage? = null
    @JvmField var catalogId : Long = 0
    @JvmField var chapterId : Long = 0
    private var clickCallback : ClickCallback? = null
    private var bookId : Long = 0
    @JvmField var chapterName : String? = null
    @JvmField var exerciseName : String? = null
    private var bookmarkSource = 3
    /**
     * Holds the SolutionDetail entries behind the shown items, in the same order.
     * openSolutionDetail, buildPreloadItem, refreshModels and the dispatcher's getMovies all read
     * it.
     */
    @JvmField var exercises = mutableListOf<SolutionDetail>()

    /**
     * Registers the listener for this presenter's lifetime. onCleared removes it again.
     */
    init {
        CellChangeDispatcher.instance.addListener(dataSource)
    }

    /**
     * isRefresh matters only outside debug mode. When true, the remote page is fetched alone, and
     * when false it is merged with the local page.
     */
    fun initFromArguments(bundle : Bundle, isRefresh : Boolean = false) {
        val isDebug = bundle.getBoolean("key_solution_is_debug", false)
        // Debug mode shows the single SolutionDetail from the bundle repeated 20 times, with no
        // fetch. A missing or non-SolutionDetail parcelable leaves the state untouched.
        if (isDebug) {
            bundle.getParcelable<Parcelable>("solution_item_entity")?.let {
                it as? SolutionDetail
            }?.also {
                val list = mutableListOf<SolutionDetail>()
                for (i in 1 .. 20) {
                    list.add(it)
                }
                val models = list.map { item -> createItem(item) }
                setState(SuccessReducer(models))
                exercises.clear()
                exercises.addAll(list)
            }
        } else {
            bookmarkSource = bundle.getInt("key_solution_bookmark_source", 3)
            catalogId = bundle.getLong("bundle_key_catalog_id")
            // A positive id looks up a registered ClickCallback. A value of 0 or less leaves
            // clickCallback unchanged.
            bundle.getInt("bundle_key_click_callback").takeIf { it > 0 }?.let {
                clickCallback = ObjectRegistry.get(it) as ClickCallback?
            }
            chapterId = bundle.getLong("bundle_key_chapter_id")
            bookId = bundle.getLong("bundle_key_book_id")
            bundle.getString("bundle_key_exercise_view_type")
            bundle.getLong("bundle_value_exercise_list_playing_id")
            chapterName = bundle.getString("BUNDLE_KEY_CHAPTER_NAME")
            exerciseName = bundle.getString("BUNDLE_KEY_EXERCISE_NAME")
            val remote = remoteRepository.fetchPage(catalogId, 0)
            // Unless refreshing, the remote page is combined with the local one.
            val source = if (isRefresh) {
                remote
            } else {
                ObservableUtils.merge(remote, localRepository.fetchPage(catalogId, 0))
            }
            // Loading is set when the source is subscribed. Each page it emits replaces both
            // exercises and models, and the subscription is disposed when the presenter is
            // cleared.
            source
                .doOnSubscribe { setState(LoadingReducer) }
                .subscribe({ page ->
                    pageResult = page
                    if (page.isSuccess) {
                        val models = page.entities?.map { createItem(it) }
                        setState(SuccessAppendReducer(models, page))
                        page.entities?.also {
                            exercises.clear()
                            exercises.addAll(it)
                            postProgress(it)
                        }
                    } else {
                        onLoadFinished(true)
                    }
                }, { onLoadFinished(true) })
                .disposeOnClear()
        }
    }

    /**
     * With firstPage true, a last page from the local source drops exercises and models and shows
     * the error page. Otherwise the error page appears only when no models exist. With firstPage
     * false, the list is kept and the footer goes to PAGING, or to HIDE when the list is empty.
     * Both branches show a load-failed toast.
     */
    fun onLoadFinished(firstPage : Boolean) {
        if (firstPage) {
            val reducer = if (pageResult?.isLocal == true) {
                exercises.clear()
                ListStateUpdater.clearAndShowError
            } else {
                ListStateUpdater.showErrorIfEmpty
            }
            setState(reducer)
            ToastUtils.show(BaseApplication.instance, BaseApplication.instance.getString(R.string.load_failed), 0)
        } else {
            setState(ListStateUpdater.resetFooter)
            ToastUtils.show(BaseApplication.instance, BaseApplication.instance.resources.getString(R.string.load_failed), 0)
        }
    }

    /**
     * Fetches the next page only when a previous page exists and succeeded, using that page's
     * offset. The footer is set to LOADING before this check.
     */
    fun loadPage() {
        setState(ResetLoadingReducer)
        pageResult?.let {
            if (it.isSuccess) {
                remoteRepository.fetchPage(catalogId,
                    it.offset.toInt()
                )
                    .doFinally(EmptyAction)
                    .subscribe({ page ->
                        this.pageResult = page
                        if (page.isSuccess) {
                            // Fills gaps from the presenter's own values. A null chapterName or
                            // exerciseName takes the presenter's, and a null or 0 chapterId takes
                            // chapterId. For example, chapterId 0 with a presenter chapterId of 42
                            // becomes 42, while 17 stays 17.
                            page.entities?.forEach {
                                if (it.chapterName == null) {
                                    it.chapterName = this.chapterName
                                }
                                if (it.exerciseName == null) {
                                    it.exerciseName = this.exerciseName
                                }
                                it.chapterId = it.chapterId?.let { id ->
                                    if (id == 0L) {
                                        this.chapterId
                                    } else {
                                        id
                                    }
                                } ?: this.chapterId
                            }
                            val models = page.entities?.map {
                                createItem(it)
                            }
                            // Models and exercises are both appended here, which keeps their
                            // orders aligned.
                            setState(PagingAppendReducer(models, page))
                            page.entities?.also {
                                exercises.addAll(it)
                                postProgress(it)
                            }
                        } else {
                            onLoadFinished(false)
                        }
                    }) {
                        onLoadFinished(false)
                    }
                    .disposeOnClear()
            }
        }
    }

    /**
     * Posts each entry's progress keyed by itemId; null counts as 0. When an itemId
     * repeats, its last value wins. An empty list posts nothing.
     */
    fun postProgress(list : List<SolutionDetail>) {
        if (list.isEmpty()) {
            return
        }
        // For example, itemId 5 with progress 30 followed by itemId 5 with null progress gives {5:
        // 0}.
        val collectedMap = mutableMapOf<Long, Int>().apply {
            for (detail in list) {
                this[detail.itemId] = detail.progress ?: 0
            }
        }
        val payload = ProgressPayload(collectedMap)
        // The map is wrapped in ProgressPayload and CellChangePayload and posted on the default
        // EventBus as a PROGRESS event.
        EventBus.getDefault().post(CellChangeEvent(CellEventType.PROGRESS, CellChangePayload(payload)))
    }

    fun createItem(d : SolutionDetail) : AdapterItem {
        // A video item is built only when videos is non-empty and its first URL is non-empty;
        // otherwise a text item is built. Both use itemId as their id string and get a click
        // handler holding this presenter.
        return if (!d.videos.isNullOrEmpty() && d.videos!!.first().isNotEmpty()){
            SolutionVideoViewItem(
                d.itemId.toString(),
                d.itemBundler?.content.toString(),
                false,
                null,
                null,
                TimeFormatter.formatDuration(d.duration),
            ).apply {
                onClick = SolutionVideoClickHandler(this@ExerciseListPresenter)
            }
        } else {
            SolutionTextViewItem(
                d.itemId.toString(),
                d.itemBundler?.content.toString(),
                false,
                null,
                null,
            ).apply {
                onClick = SolutionTextClickHandler(this@ExerciseListPresenter)
            }
        }
    }

    /**
     * Looks up autoId in exercises and returns silently when it is absent. Otherwise it opens the
     * detail screen with the catalog, chapter, book and bookmark source read from the arguments,
     * then runs the registered click callback, if any.
     */
    fun openSolutionDetail(autoId : Long) {
        val detail = exercises.firstOrNull { it.itemId == autoId } ?: return
        val params = SolutionDetailParams(detail, catalogId, chapterId, bookId, bookmarkSource, null, null, null, null, null, null, SearchMode.EXERCISE.ordinal, null, null, 14304)
        ServiceRegistry.getService(ISolutionService::class.java).enterSolutionDetailActivity(
            BaseApplication.instance,
            params
        )
        clickCallback?.callback?.invoke()
    }

    override fun onCleared() {
        super.onCleared()
        CellChangeDispatcher.instance.removeListener(dataSource)
    }

    /**
     * Returns null in three cases: preloading is disabled in the debug service, index is out of
     * range, or the item's first video URL is missing or empty.
     */
    fun buildPreloadItem(index : Int): PreloadInfo? {
        if (!ServiceRegistry.getService(IDebugService::class.java).isVideoPreloadEnable) {
            return null
        }
        val item = exercises.getOrNull(index) ?: return null
        val url = item.videos?.firstOrNull()?.takeIf { it.isNotEmpty() } ?: return null
        val resolution = LegendSettingsKt.getVideoSettings().preloadResolution
        // The item's own size is used when known, capped by the configured maximum.
        val preloadSize = (item.preloadSize?.takeIf { it > 0 } ?: LegendSettingsKt.getVideoSettings().preloadDefaultSize)
            .coerceAtMost(LegendSettingsKt.getVideoSettings().preloadMaxSize)
        // For example, with a default of 800 and a maximum of 600, a null or 0 preloadSize gives
        // 600, while a preloadSize of 300 gives 300.
        return PreloadInfo(url, resolution, preloadSize)
    }

    /** Lets the Java consumers set state; setState itself is protected. */
    fun updateState(reducer : ExerciseListState.() -> ExerciseListState) = setState(reducer)

    /**
     * Does nothing while exercises is empty, so the existing models stay as they are.
     */
    private fun refreshModels() {
        if (exercises.isNotEmpty()) {
            val models = exercises.map { item -> createItem(item) }
            setState(ModelsReducer(models))
        }
    }

    /**
     * Builds each presenter with a remote and a local repository. initialState returns null, so no
     * state is derived from the ViewModelContext here.
     */
    companion object : MvRxViewModelFactory<ExerciseListPresenter, ExerciseListState> {
        override fun create(viewModelContext : ViewModelContext, state : ExerciseListState) : ExerciseListPresenter {
            return ExerciseListPresenter(state, RemoteExerciseListRepository(), LocalExerciseListRepository())
        }

        override fun initialState(viewModelContext : ViewModelContext) : ExerciseListState? {
            return null
        }
    }
}
