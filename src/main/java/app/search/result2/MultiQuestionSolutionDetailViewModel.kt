/*
 * Holds the state of a search result page that splits one photographed image into several
 * questions, each with its own list of solutions. initFromArguments reads the page bundle and
 * either loads search history by search id or hands a SearchSubmission to applySearchResult.
 * applySearchResult fills questionItems and then builds fragments in one of two modes chosen by
 * FeatureFlags.isSolutionListEnabled: one SolutionListFragment per question published through
 * fragments, or one solution fragment per question kept in questionHolders. currentPosition and
 * selectedQuestionIndex are shared by selection, tracking, icon and argument building, so they
 * must be set before those run. The view model registers itself with CellChangeDispatcher on init,
 * and unregisterListener must be called to undo that.
 */
package app.search.result2

import android.graphics.RectF
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.homework.solve.R
import app.solution.route.SolutionRouter
import app.solution.SearchMode
import app.solution.data.AiSolutionEntity
import app.solution.data.SolutionEntity
import app.solution.data.WatchHistoryEntity
import app.pdf.data.PdfEntity
import app.item.data.SolutionDetail
import app.search2.SearchSubmission
import app.solution.flag.LessonFlag
import app.solution.flag.SettingsFlag
import app.solution.flag.StateFlag
import app.solution.detail.SolutionTabCallback
import solution.detail.video.SolutionVideoFragment
import solution.detail.video.TextDetailFragment
import app.report.feedback.WatchHistoryConsumer
import app.report.feedback.WatchHistoryErrorConsumer
import app.config.feature.FeatureFlags
import app.common.result.ExecutorHub
import app.util.toSolutionItemEntity
import app.args.PageArguments
import tracking.report.EventReporter
import tracking.page.TrackHandler as ITrackHandler
import tracking.page.TrackEvent
import f.a.b.j.event.ItemSource
import f.a.b.j.event.CellChangeDispatcher
import f.a.b.j.event.CellChangeEvent
import f.a.b.j.event.CellChangePayload
import f.a.b.j.event.EventType
import f.a.b.j.event.AddRecentPayload
import com.bytedance.common.utility.Logger
import com.welsato.h.library.proto.`PB_Library$LoadImageSearchHistoryReq` as LoadImageSearchHistoryReq
import com.welsato.h.library.proto.`PB_Library$ReportWatchHistoryReq` as ReportWatchHistoryReq
import com.welsato.h.model_item.proto.`Model_Item$Item` as Item
import com.welsato.h.model_item_search.proto.`Model_ItemSearch$SSPoint` as SSPoint
import com.welsato.h.service.proto.Pb_In_Service
import com.fenrozo.business.solution.result.`MultiQuestionSolutionDetailViewModel$logQuestionShow$1`
import org.json.JSONArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

class MultiQuestionSolutionDetailViewModel : ViewModel(), ItemSource {
    private var originalImage: String? = null
    /**
     * Starts as SUCCESS, and loadImageSearchHistory switches it to LOADING when a request is sent.
     */
    @JvmField val loadState = MutableLiveData<LoadState>().apply { setValue(LoadState.SUCCESS) }
    private var imageWidth = 0
    private var imageHeight = 0
    private var searchSource: String? = null
    private var imageToskey: String? = null
    /**
     * Used only as the start point for searchitem_duration in trackSearchItemClick, so the owner
     * has to set it before any tracking call.
     */
    @JvmField var searchStartTime: Long = 0
    private var solutionDetail: SolutionEntity? = null
    private var currentPosition = 0
    private val fragments = MutableLiveData<List<Fragment>>()

    private val actionIcon = MutableLiveData<Int>().apply {
        setValue(R.drawable.t9)
    }
    /**
     * Set by initFromArguments, which lets the caller tell a fresh instance from one that has
     * already been filled.
     */
    private var initialized: Boolean = false
    private var initialArguments: Bundle? = null
    var imageKey = ""
    @JvmField var searchId: Long? = 0L
    /**
     * -1 means no question has been picked yet; trackSearchItemClick then reports the first
     * question with index "default".
     */
    @JvmField var selectedQuestionIndex = -1
    private var solutionFromType = SearchMode.DEFAULT.ordinal
    @JvmField val questionItems = mutableListOf<Question>()

    /**
     * Each pair is the bucket shown for a question and the rank of the solution in it, where 0 is
     * the first solution and selectSolution stores the chosen index. Only used when the solution
     * list flag is off.
     */
    @JvmField val  questionHolders = mutableListOf<Pair<SolutionBucket, Int>>()
    /**
     * Holds the search id from the arguments until loadImageSearchHistory reads it.
     */
    private val pendingSearchId = MutableLiveData<Long>()
    fun isInitialized(): Boolean {
        return initialized
    }

    fun getContentState(): LiveData<OriginalImageState> = contentState
    private val contentState = MutableLiveData<OriginalImageState>()

    private val questionTabs = MutableLiveData<List<TabState>>()

    fun getQuestionTabs(): LiveData<List<TabState>> = questionTabs


    fun getCutPoints(): LiveData<List<List<SSPoint>>> = cutPoints

    /// 矩形坐标系数据
    fun getCutRects(): LiveData<List<RectF>> = cutRects
    private val cutRects = MutableLiveData<List<RectF>>()
    private val cutPoints = MutableLiveData<List<List<SSPoint>>>()

    /**
     * Collects one SolutionDetail per holder: solutionItemEntity from a LessonFlag state, or
     * settings from a SettingsFlag. Holders with other containers or null values are skipped, so
     * the result can be shorter than questionHolders.
     */
    override fun getMovies(): List<SolutionDetail> {
        val results: MutableList<SolutionDetail> = ArrayList()

        for (holder in questionHolders) {
            val tabEntityContainer = holder.first.tabEntityContainer
            val solutionDetail: SolutionDetail = if (tabEntityContainer is LessonFlag) {
                val state = tabEntityContainer.state
                state?.solutionItemEntity ?: continue
            } else if (tabEntityContainer is SettingsFlag) {
                tabEntityContainer.settings ?: continue
            } else {
                continue
            }
            results += solutionDetail
        }
        return results
    }

    override fun setMovies(list: List<SolutionDetail>) {
        updateActionIcon()
    }

    override fun setSeasons(list: List<AiSolutionEntity>) {
        updateActionIcon()
    }

    /**
     * Gathers the non-null state of every holder whose container is a StateFlag, in holder order.
     */
    override fun getEpisodes(): List<AiSolutionEntity> {
        val seasonList: MutableList<AiSolutionEntity> = mutableListOf()

        for (holder in questionHolders) {
            val tabEntityContainer = holder.first.tabEntityContainer
            if (tabEntityContainer is StateFlag) {
                tabEntityContainer.state?.let { state -> seasonList += state }
            }
        }
        return seasonList
    }

    override fun setEpisodes(list: List<PdfEntity>) {

    }

    override fun getSeasons(): List<PdfEntity> {
        return emptyList()
    }

    fun getLoadState(): LiveData<LoadState> = loadState

    fun getActionIcon(): LiveData<Int> = actionIcon
    fun getFragments(): LiveData<List<Fragment>> = fragments

    /**
     * Order matters here: solutionFromType is read before applySearchResult because that method
     * writes it into every SolutionListFragment bundle.
     */
    fun initFromArguments(arguments: Bundle) {
        initialized = true
        this.initialArguments = arguments
        val args = PageArguments(arguments)
        this.solutionFromType =
            args.get("key_solution_from_type", SearchMode.DEFAULT.ordinal)

        // applySearchResult appends to questionItems, so clearing first keeps a second init from
        // duplicating questions.
        questionItems.clear()
        // A search_id of 0 is treated as absent, so no history request is made.
        val argSearchId = args.get("search_id", 0L).takeIf { it != 0L }
        argSearchId?.let {
            pendingSearchId.setValue(it)
            if (args.bundle.getParcelable<SolutionEntity>("solution_detail") != null) {
                loadImageSearchHistory(arguments)
            }
        }

        args.bundle.getParcelable<SearchSubmission>("solution_search_result")?.let { searchResult ->
            applySearchResult(searchResult, arguments)
        }

        // Runs after applySearchResult, so the argument value replaces the local image path set
        // there for any later argument building, such as in selectSolution.
        originalImage = arguments.getString("solution_detail_original_image")
        CellChangeDispatcher.instance.addListener(this)
    }

    /**
     * Gives an empty string for a null or empty list, otherwise a JSON array of item ids, for
     * example ids 11 and 12 give "[11,12]".
     */
    fun toJsonArray(list: List<SolutionEntity>?): String {
        if (list.isNullOrEmpty()) {
            return ""
        }
        return JSONArray(list.map {
            it.itemId
        }).toString()
    }

    /**
     * Copies the current imageKey and searchId, so applySearchResult sets both before it converts
     * any items.
     */
    fun toQuestionItem(
        item: Item,
    ): SolutionEntity {
        val entity = item.toSolutionItemEntity(searchSource)
        return SolutionEntity().apply {
            image = imageKey
            this.searchId = this@MultiQuestionSolutionDetailViewModel.searchId
            itemId = entity.itemId
            solutionItemEntity = entity
            errorCorrection = item.errorCorrection
        }
    }

    fun getPositionTag(position: Int): Int? {
        return questionHolders.getOrNull(position)?.second
    }

    /**
     * Falls back to an empty Fragment when the position has no holder or its fragment is not a
     * Fragment, so a pager always gets a page.
     */
    fun getFragmentAt(position: Int): Fragment {
        return if (position < questionHolders.size) {
            (questionHolders[position].first.fragment as? Fragment) ?: Fragment()
        } else {
            Fragment()
        }
    }


    /**
     * Does nothing when the position is unchanged; otherwise the old tab gets onTabUnselected and
     * the new one onTabSelected, and both receive the new position.
     */
    fun setCurrentPosition(position: Int) {
        if (position != currentPosition) {
            questionHolders.getOrNull(currentPosition)?.first?.fragment?.onTabUnselected(position)
            currentPosition = position
            updateActionIcon()
            questionHolders.getOrNull(position)?.first?.fragment?.onTabSelected(position)
        }
    }

    /**
     * Reports the click for the question still selected before clearing it back to -1.
     */
    fun resetSelection() {
        trackSearchItemClick()

        selectedQuestionIndex = -1
    }

    /**
     * Stores only the original arguments and saves the key that SolutionRouter returns under
     * bundle_key.
     */
    fun saveStateTo(bundle: Bundle) {
        initialArguments?.let {
            bundle.putString("bundle_key", SolutionRouter.storeBundle(it))
        }
    }

    /**
     * Unlike setCurrentPosition, this sets currentPosition directly and sends no tab callbacks. In
     * non-list mode the tab labels number solutions from 1, so three solutions give labels
     * formatted with "1", "2" and "3".
     */
    fun selectQuestion(position: Int) {
        trackSearchItemClick()

        val compose = FeatureFlags.instance.isSolutionListEnabled()
        if (!compose) {
            val question = questionItems.getOrNull(position)
            val solutions = question?.solutions

            questionTabs.setValue(solutions?.mapIndexed { index, _ ->
                TabState(
                    index,
                    String.format(EventReporter.getString(R.string.a1_), (index + 1).toString()),
                    true, false, 0, 28
                )
            })
        }
        currentPosition = position
        updateActionIcon()
        selectedQuestionIndex = position

        val fragment = if (FeatureFlags.instance.isSolutionListEnabled()) {
            fragments.getValue()?.getOrNull(currentPosition)
        } else {
            questionHolders.getOrNull(currentPosition)?.first?.fragment as? Fragment
        }
        fragment?.let { frag ->
            // 题目曝光上报
            frag.lifecycle.addObserver(`MultiQuestionSolutionDetailViewModel$logQuestionShow$1`(this, frag))
        }
    }


    /**
     * Starts from a copy of the initial arguments and overrides page keys for the question at
     * currentPosition. Watch history is reported by the fragment only for rank 0 with the list
     * flag off, because list mode relies on the report made in applySearchResult.
     */
    fun buildFragmentArguments(
        index: Int,
        solution: SolutionEntity
    ): Bundle {
        val questionItem = questionItems.getOrNull(currentPosition)

        return Bundle().apply {
            initialArguments?.let {
                putAll(it)
            }
            putInt("question_index", currentPosition)
            putLong("SEARCH_ITEM_ID", questionItem?.questionId ?: 0L)
            putBoolean("is_multi_question", true)
            putString("solution_detail_original_image", originalImage)
            putInt("solution_image_width", imageWidth)
            putInt("solution_image_height", imageHeight)
            putString("solution_image_toskey", imageToskey)
            putInt("solution_rank", index)
            putBoolean(
                "solution_report_watch_history",
                !FeatureFlags.instance.isSolutionListEnabled() && index == 0
            )
            putInt("solution_total_count", questionItem?.solutions?.size ?: 0)
            putBoolean("key_is_hindi_error_correction", solution.errorCorrection)
            putParcelable("solution_detail", solution)
        }
    }

    /**
     * Chooses SolutionVideoFragment when the first entry of the solution's videos is present and
     * non-empty, otherwise TextDetailFragment.
     */
    fun createSolutionFragment(
        index: Int, entity: SolutionEntity
    ): Fragment {
        val fragment: Fragment = when {
            !entity.solutionItemEntity?.videos?.firstOrNull().isNullOrEmpty() -> SolutionVideoFragment()
            else -> TextDetailFragment()
        }
        fragment.arguments = buildFragmentArguments(index, entity)
        return fragment
    }

    // 切换当前题目下展示的解答
    fun selectSolution(index: Int): Fragment {
        val entity = questionItems.getOrNull(currentPosition)?.solutions?.getOrNull(index)
        if (entity != null) {
            val fragment = createSolutionFragment(index, entity)
            // Replaces the holder in place, so questionHolders must already have an entry at
            // currentPosition.
            questionHolders[currentPosition] = Pair(
                SolutionBucket(
                    LessonFlag(entity),
                    fragment as SolutionTabCallback, null, false, false, 28
                ), index
            )
            return fragment
        }
        return Fragment()
    }

    /**
     * Reads the id saved by initFromArguments and does nothing if it is missing or 0. The
     * consumers get the bundle so they can continue with the same page arguments.
     */
    fun loadImageSearchHistory(bundle: Bundle) {
        pendingSearchId.getValue()?.takeIf { it != 0L }?.let { sid ->
            loadState.setValue(LoadState.LOADING)
            val req = LoadImageSearchHistoryReq().apply {
                this.searchId = sid
                this.type = 1
            }
            Pb_In_Service.loadImageSearchHistoryRxJava(req)
                .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ImageSearchHistoryConsumer<Any>(this, bundle),
                    SearchSolutionErrorConsumer(this, bundle)
                )
        }
    }

    /**
     * Picks the tracking handler from the fragment list or the holder list to match the active
     * mode; the handler may be null when the fragment does not implement it.
     */
    fun trackSearchItemClick() {
        val trackHandler = if (FeatureFlags.instance.isSolutionListEnabled()) {
            fragments.getValue()?.getOrNull(currentPosition) as? ITrackHandler
        } else {
            questionHolders.getOrNull(currentPosition)?.first?.fragment as? ITrackHandler
        }

        val questionItem = (if (selectedQuestionIndex != -1) {
            questionItems.getOrNull(selectedQuestionIndex)
        } else {
            questionItems.getOrNull(0)
        }) ?: return
        val questionIndex = if (selectedQuestionIndex != -1) {
            (selectedQuestionIndex + 1).toString()
        } else {
            "default"
        }
        EventReporter.report(trackHandler, TrackEvent.create("homework_searchitem_result_left_multi").apply {
            putString("type", "multi")
            putString("searchitem_id", questionItem.questionId.toString())
            putString("item_list", toJsonArray(questionItem.solutions))
            // is_video reflects whether the question has any solutions, as hasSolutions reports.
            putInt("is_video", if (questionItem.hasSolutions()) 1 else 0)
            putString("search_id", searchId.toString())
            putString("question_index", questionIndex)
            putLong("searchitem_duration", System.currentTimeMillis() - searchStartTime)
        })
    }

    /**
     * Forwards to the current holder's fragment only; list mode has no holders, so it does nothing
     * there.
     */
    fun pauseCurrentPlayer() {
        val question = questionHolders.getOrNull(currentPosition)?.first
        question?.fragment?.onDataRefreshed()
    }

    fun resumeCurrentPlayer() {
        val question = questionHolders.getOrNull(currentPosition)?.first
        question?.fragment?.onDataLoaded()
    }

    /**
     * Leaves the icon unchanged when no holder exists at currentPosition, so in list mode it keeps
     * its initial t9 value.
     */
    fun updateActionIcon() {
        val question = questionHolders.getOrNull(currentPosition)?.first
        question?.let {
            val iconRes = if (it.tabEntityContainer.isEnabled()) {
                R.drawable.eq
            } else {
                R.drawable.t9
            }
            actionIcon.setValue(iconRes)
        }
    }

    /**
     * With a known image size the cut areas are sent as scaled rectangles, otherwise as the raw
     * point lists. Questions lacking a rect or points are dropped, so indices here can differ from
     * questionItems.
     */
    fun updateCutData() {
        contentState.setValue(
            OriginalImageState(imageKey, originalImage, imageWidth, imageHeight)
        )
        if (imageWidth > 0 && imageHeight > 0) {
            cutRects.setValue(questionItems.mapNotNull { it.rect })
        } else {
            cutPoints.setValue(questionItems.mapNotNull { it.points })
        }
    }

    /**
     * Copies image and search data first, because toQuestionItem and buildFragmentArguments read
     * these fields.
     */
    fun applySearchResult(
        searchResult: SearchSubmission,
        arguments: Bundle
    ) {
        imageKey = searchResult.image
        originalImage = searchResult.localImagePath
        imageWidth = searchResult.imageWidth
        imageHeight = searchResult.imageHeight
        searchSource = searchResult.logId
        searchId = searchResult.searchId
        imageToskey = searchResult.imageTosKey
        solutionDetail = arguments.getParcelable("solution_detail")

        // 上报观看历史
        var bookId = arguments.getLong("solution_book_id", 0L)
        var chapterId = arguments.getLong("solution_chapter_id", 0L)

        var itemId = arguments.getLong("solution_item_id", 0L)

        // The first item of the first cut question overrides solution_item_id from the arguments
        // when it exists.
        if(searchResult.multiItems.orEmpty().isNotEmpty() && searchResult.multiItems!![0].items.orEmpty().isNotEmpty()){
            itemId = searchResult.multiItems!![0].items!![0].itemId
        }

        reportWatchHistory(
            type = 1,
            itemId = itemId,
            searchId = searchId,
            solutionEntity = solutionDetail,
            catalogId = chapterId,
            bookId = bookId,
            pageStayTime = 0L
        )

        // 按切题结果构建题目
        if (searchResult.multiItems.orEmpty().isNotEmpty()) {
            questionItems.addAll(searchResult.multiItems.orEmpty().map { multiItem ->
                    val points = multiItem.cutFrame?.points
                    // Builds the bounding box of the cut-frame points and scales it by the image
                    // size. For example, points (0.1, 0.2) and (0.5, 0.6) with a 1000x800 image
                    // give left 100, top 160, right 500 and bottom 480.
                    val rect =
                        if(!points.isNullOrEmpty()) RectF().apply {
                            left = points[0].x.toFloat()
                            top = points[0].y.toFloat()
                            for(point in points ) {
                                left = Math.min(left, point.x.toFloat())
                                top = Math.min(top, point.y.toFloat())
                                right = Math.max(right, point.x.toFloat())
                                bottom = Math.max(bottom, point.y.toFloat())
                            }
                            left *= searchResult.imageWidth
                            right *= searchResult.imageWidth
                            top *= searchResult.imageHeight
                            bottom *= searchResult.imageHeight
                        } else null
                    // With the list flag off, only the first three items are kept, so five items
                    // give three solutions; with it on, all items are kept.
                    val solutions =
                        (multiItem.items?.indices ?: IntRange.EMPTY).filter {
                            FeatureFlags.instance.isSolutionListEnabled() || it < 3
                        }
                            .mapNotNull {
                                multiItem.items?.getOrNull(it)

                            }.map {
                                toQuestionItem(it)
                            }
                    Question(
                        multiItem.searchItemId,
                        solutions,
                        rect,
                        multiItem.cutFrame?.points
                    )

            } )
        }


        
        // 构建问题数据
        if (questionItems.isEmpty()) {
            searchResult.items?.let { items ->
                questionItems += Question(
                    null,
                    items.map { questionEntity -> toQuestionItem(questionEntity) },
                    null,
                    null
                )
            }
        }


        if (FeatureFlags.instance.isSolutionListEnabled()) {
            updateCutData()
            // Each question gets its own bundle list. The question index, item id and solution
            // count are overwritten because buildFragmentArguments filled them from
            // currentPosition rather than from this question.
            val fragmentList = questionItems.mapIndexed { questionIndex, question ->
                val bundleList = question.solutions.orEmpty().mapIndexed { index, entity ->
                    buildFragmentArguments(
                        index,
                        entity
                    ).apply {
                        remove("solution_search_result")
                        putInt("question_index", questionIndex)
                        putLong("SEARCH_ITEM_ID", question.questionId ?: 0L)
                        putInt("solution_total_count", question.solutions?.size ?: 0)
                    }
                }
                // The bundles are stored with SolutionRouter, and the fragment carries only the
                // returned key.
                val key = SolutionRouter.storeBundleList(bundleList)

                val fragment = SolutionListFragment()

                fragment.arguments = Bundle().apply {
                    putString("bundle_key", key)
                    putBoolean("key_solution_multi_question", true)
                    putInt("key_solution_from_type", solutionFromType)
                }
                fragment
            }
            fragments.setValue(fragmentList)
            // Publishes fragments before selecting, because selectQuestion reads fragments to
            // attach the show observer.
            selectQuestion(0)

        } else {
            // Only the first solution of each question gets a holder with rank 0; questions
            // without solutions add no holder.
            questionHolders.clear()
            for (question in questionItems) {
                question.solutions.takeIf { it.orEmpty().isNotEmpty() }?.let {
                    it[0]
                }?.let {  entity->
                    questionHolders.add(
                        Pair(
                            SolutionBucket(
                                LessonFlag(entity),
                                createSolutionFragment(0, entity) as SolutionTabCallback, null, false, false, 28
                            ),  0
                        )
                    )
                }
            }
            // Runs after the holders are built so the icon and show observer find the first
            // question's fragment.
            selectQuestion(0)
            updateCutData()
        }
    }

    fun unregisterListener() {
        CellChangeDispatcher.instance.removeListener(this)
    }

    /**
     * bookId is accepted, but the request sets only type, item, search, catalog and stay time;
     * searchId and catalogId are set only when non-null.
     */
    fun reportWatchHistory(
        type: Int,
        itemId: Long,
        searchId: Long?,
        solutionEntity: SolutionEntity?,
        catalogId: Long?,
        bookId: Long?,
        pageStayTime: Long = 0L
    ) {
        Logger.d(
            "SolutionVideoDetailPresenter",
            "reportWatchHistory"
        )
        // Builds a local history entry with the given timestamp and posts it as an ADD_RECENT cell
        // change. It is handed to WatchHistoryConsumer, which decides when to call it.
        val action = { timeStamp: Long ->
            val localDetail = WatchHistoryEntity(
                0, timeStamp, 6, itemId, 0, solutionEntity, null, null, 209
            )
            EventBus.getDefault().post(
                CellChangeEvent(
                    EventType.ADD_RECENT,
                    CellChangePayload(null, null, null, AddRecentPayload(listOf(localDetail)), null, 23)
                )
            )
        }
        val request = ReportWatchHistoryReq().apply {
            this.type = type
            this.itemId = itemId
            searchId?.let { this.searchId = it }
            catalogId?.let { this.catalogId = it }
            this.pageStayTime = pageStayTime
        }
        // The request runs on the network scheduler and its result is delivered on the main
        // thread.
        Pb_In_Service.reportWatchHistoryRxJava(request,)
            .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                WatchHistoryConsumer<Any>(
                    action,
                    type,
                    itemId,
                    searchId,
                    catalogId
                ),
                WatchHistoryErrorConsumer<Any>(
                    type,
                    itemId,
                    searchId,
                    catalogId
                )
            )

    }
}
