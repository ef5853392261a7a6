/*
 * Shows one tab of watch history as a paged vertical list backed by RecentViewModel, with a time
 * header pinned above it. onActivityCreated reads the tab type and the book and catalog ids from
 * the arguments and hands them to the view model. It then registers an empty view per tab type,
 * sets up the list and its paging callbacks, and starts a refresh. From then on it observes the
 * view model's LiveData to submit rows, update the paging footers, and track selection and empty
 * state. The activity-scoped PracticeStateViewModel is shared with the host screen, which drives
 * scrolling and edit mode through its currentIndex.
 */
package app.home.recent2

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.base.ui.binding.BaseBindingFragment
import app.cache.RecordCache
import app.feed.card.BaseSolutionItem
import app.feed.presenter.MutableListAdapter
import app.feed.presenter.ViewHolderFactory
import app.feed.viewmodel.RecentViewModel
import unnamed.RecentTabObserver
import unnamed.ToggleObserver
import app.feed.viewmodel.PracticeStateViewModel
import app.home.recent.RecentRefresh
import app.melvivia.ui.lead.EmptyHistoryCaptureItem
import app.melvivia.ui.lead.EmptyHistoryPopularItem
import app.homework.solve.R
import app.solution.data.WatchHistoryData
import app.ui.decoration.DividerDecoration
import app.util.AppUtils
import com.welsato.h.library.proto.`PB_Library$WatchHistoryListType` as WatchHistoryListType
import com.fenrozo.common.video.preloader.RecyclerViewPreloadController
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView
import com.fenrozo.commonbusiness.feed.common.SolutionTimeViewItem
import tracking.report.EventReporter
import loadstatus.view.LoadState
import loadstatus.view.StatusController
import tracking.page.PageInfo

class RecentTabFragment : BaseBindingFragment() {
    override fun fragmentLayoutId(): Int {
        return R.layout.cx
    }

    /**
     * Scoped to this fragment, so each tab keeps its own list state; recentViewModel below is
     * shared through the activity instead.
     */
    private val viewModel by viewModels<RecentViewModel>()
    fun getListViewModel() = viewModel
    /**
     * Set from the arguments in onActivityCreated; while it is null, or any type other than Search
     * or Solution, getPageInfo builds no page info.
     */
    @JvmField var tabType: WatchHistoryListType? = null

    lateinit var historyAdapter: MutableListAdapter

    val recentViewModel by activityViewModels<PracticeStateViewModel>()

    private var preloadController: RecyclerViewPreloadController? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // RecordCache is a single shared instance, so clearing its map drops the entries for every
        // tab, not only this one.
        RecordCache.INSTANCE.map.clear()
        preloadController?.release()
    }

    override fun getPageInfo(): PageInfo? {
        // Page info is built once and cached in curPageInfo; later calls return the cached value
        // even if tabType changes.
        if (this.curPageInfo == null) {
            if (this.tabType == WatchHistoryListType.WatchHistoryListType_ALL_Search) {
                this.curPageInfo = PageInfo.create("search_history_page")
            } else if (this.tabType == WatchHistoryListType.WatchHistoryListType_ALL_Solution) {
                this.curPageInfo = PageInfo.create("solution_viewed_page")
            }
        }
        return this.curPageInfo
    }

    override fun getRootView(): View {
        return requireView().findViewById<FrameLayout>(R.id.z3)
    }

    /**
     * Adapter position of the first visible row; the header shows this row's time, and the pin
     * logic looks at the row right after it.
     */
    private var currentPosition: Int = 0
    /**
     * Height of the header t3, measured on each scroll-state change; it is 0 until the first one,
     * so until then the next title pushes the header only once its top reaches 0.
     */
    private var headerHeight: Int = 0
    /**
     * Flips on the first viewItems delivery so addScrollListener runs only once; a second listener
     * would repeat every header update.
     */
    @JvmField var hasLoaded: Boolean = false

    fun addScrollListener() {
        // Pushes the time header up while the next time section reaches it
        this.requireView().findViewById<PagingRecyclerView>(R.id.ll).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                this@RecentTabFragment.headerHeight = this@RecentTabFragment.requireView().findViewById<ConstraintLayout>(R.id.t3)?.height ?: 0
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val adapter = recyclerView.adapter
                if (adapter != null) {
                    // Only a time-section row directly below the first visible row can push the
                    // header; position + 1 is checked against itemCount first, so getItemViewType
                    // stays in range.
                    if (adapter.itemCount > this@RecentTabFragment.currentPosition + 1 && adapter.getItemViewType(this@RecentTabFragment.currentPosition + 1) == ViewHolderFactory.getTypeId(SolutionTimeViewItem::class.java)) {
                        val nextIndexTitleView = recyclerView.layoutManager?.findViewByPosition(this@RecentTabFragment.currentPosition + 1)
                        if (nextIndexTitleView != null) {
                            if (nextIndexTitleView.top <= this@RecentTabFragment.headerHeight) {
                                // Example: with a header 120 px tall and the next title's top at
                                // 80 px, y becomes -40, so the header moves up by the overlap and
                                // the new title seems to push it out.
                                this@RecentTabFragment.requireView().findViewById<ConstraintLayout>(R.id.t3)?.y =-(this@RecentTabFragment.headerHeight - nextIndexTitleView.top).toFloat()
                            } else {
                                this@RecentTabFragment.requireView().findViewById<ConstraintLayout>(R.id.t3)?.y = 0f
                            }
                        }
                    }
                    // When the first visible row changes, the header snaps back to y 0 and takes
                    // the time of the new row.
                    if (this@RecentTabFragment.currentPosition != (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()) {
                        this@RecentTabFragment.currentPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        this@RecentTabFragment.requireView().findViewById<ConstraintLayout>(R.id.t3)?.y = 0f
                        this@RecentTabFragment.updateHeaderTime()
                    }
                }

            }
        })
        // Fills the header for the current row right away, before any scroll has happened.
        updateHeaderTime()
    }

    fun updateHeaderTime() {
        viewModel.viewItems.value?.let {
            // An empty list or a position past the end leaves the old header text in place.
            if (currentPosition in it.indices) {
                // The timestamp is divided by 1000 twice before formatting, so 1700000000000000
                // becomes 1700000000; the cast throws ClassCastException if the row's model is not
                // WatchHistoryData.
                val times = EventReporter.formatTime(((it[currentPosition].model as WatchHistoryData).data.timeStamp / 1000 / 1000))
                requireView().findViewById<TextView>(R.id.ab3).text = times
                // The shown label is stored in the view model as the selected time key before it
                // is asked to sync its selection state.
                viewModel.setSelectedTimeKey(times)
                viewModel.syncSelectedTimeState()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing tab type falls back to value 1; Bundle.getInt returns 0 for a missing id key,
        // so the ids are null only when there are no arguments at all.
        tabType = WatchHistoryListType.findByValue(arguments?.getInt("bundle_recent_tab_type") ?: 1)
        val currentBookId = arguments?.getInt("bundle_recent_book_id")
        val currentCatalogId = arguments?.getInt("bundle_recnet_catalog_id")
        // The view model is initialized here, before the first refresh further down.
        viewModel.initialize(tabType, currentBookId?.toLong(), currentCatalogId?.toLong(), this)
        activity?.let { hostActivity ->
            when (tabType) {
                // Only the Solution and Search tabs register their own empty view; the Solution
                // one switches between retry-loading and retry-empty depending on its callback's
                // flag.
                WatchHistoryListType.WatchHistoryListType_ALL_Solution -> {
                    binding?.apply {
                        (this as StatusController).register(LoadState.EMPTY, EmptyHistoryPopularItem(hostActivity) { loading ->
                            if (loading) AppUtils.showRetryLoading(this@RecentTabFragment) else AppUtils.showRetryEmpty(this@RecentTabFragment)
                        })
                    }
                }
                WatchHistoryListType.WatchHistoryListType_ALL_Search -> {
                    binding?.apply {
                        (this as StatusController).register(LoadState.EMPTY, EmptyHistoryCaptureItem(hostActivity))
                    }

                }
                else -> {
                }
            }
        }
        historyAdapter = MutableListAdapter()
        // The layout manager is set before the adapter and before paging starts; the scroll code
        // later casts it to LinearLayoutManager.
        requireView().findViewById<PagingRecyclerView>(R.id.ll).layoutManager = PagingLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        context?.let {
            this@RecentTabFragment.requireView().findViewById<PagingRecyclerView>(R.id.ll)?.addItemDecoration(DividerDecoration(it, RecyclerView.VERTICAL, 0f, 4f, 4f, 14f, 0, null, null, 384))
        }
        requireView().findViewById<PagingRecyclerView>(R.id.ll).adapter = historyAdapter
        setFpsMonitor("recent_tab_fragment${tabType}", requireView().findViewById<PagingRecyclerView>(R.id.ll))
        requireView().findViewById<PagingRecyclerView>(R.id.ll).initPaging()
        requireView().findViewById<PagingRecyclerView>(R.id.ll).setOnPagingListener(object : PagingRecyclerView.OnPagingListener {
            // Direction 1 is the top of the list, 2 the bottom.
            override fun onPaging(view: PagingRecyclerView, direction: Int) {
                if (direction == 1) onRefresh() else onLoadMore()
            }

            fun onRefresh() {
                // isFinishing == false is false when the activity is null, so paging requests are
                // dropped once the activity is gone or finishing.
                if (activity?.isFinishing == false) {
                    viewModel.refresh()
                }
            }

            fun onLoadMore() {
                if (activity?.isFinishing == false) {
                    viewModel.loadMore()
                }
            }
        })
        // First load; its outcome comes back through refreshResult and viewItems, which are
        // observed below.
        viewModel.refresh()
        binding?.apply {
            (this as StatusController).actions = EmptyIconProvider()
        }

        requireView().findViewById<ConstraintLayout>(R.id.t3).setOnClickListener(EventReporter.clickListener {

        })
        AppUtils.reportPageStart(this)
        // Every observer is bound to viewLifecycleOwner, so it stops with the view and is not
        // added twice when the view is recreated.
        viewModel.scrollPosition.observe(this.viewLifecycleOwner, { pos ->
            (requireView().findViewById<PagingRecyclerView>(R.id.ll)?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 0)
        })
        viewModel.viewItems.observe(this.viewLifecycleOwner, {
            if (!hasLoaded) {
                hasLoaded = true
                addScrollListener()
                // An empty first delivery on the Solution tab is not shown and asks for one more
                // refresh instead; since hasLoaded is already true, the next delivery is submitted
                // whatever it holds.
                if (tabType == WatchHistoryListType.WatchHistoryListType_ALL_Solution && (it == null || it.size < 1)) {
                    viewModel.refresh()
                    return@observe
                }
            }
            historyAdapter.submitList(it)
        })
        viewModel.pageRange.observe(this.viewLifecycleOwner, {
            // pageRange is a pair of start and count: (20, 10) redraws rows 20 to 29, and a count
            // of zero or less redraws the whole list.
            if (it.second > 0) historyAdapter.notifyItemRangeChanged(it.first, it.second) else historyAdapter.notifyDataSetChanged()
        })
        viewModel.refreshResult.observe(this.viewLifecycleOwner, {
            // A refresh puts both ends of the list back to offering more pages.
            requireView().findViewById<PagingRecyclerView>(R.id.ll).initPaging()
            setAllItemsSelected(false)
            binding?.apply {
                onStateChange(it)
            }
        })
        viewModel.loadMoreResult.observe(this.viewLifecycleOwner, {
            // A missing error counts as code 0, a page loaded.
            requireView().findViewById<PagingRecyclerView>(R.id.ll).apply { if (it.success) showHasMore(2) else showError(2) }
        })
        viewModel.selectAllChecked.observe(this.viewLifecycleOwner, { checked ->
            if (historyAdapter.items.isNotEmpty()) {
                // The checked flag travels as the change payload, so bound rows can update their
                // check state without a full rebind.
                historyAdapter.notifyItemRangeChanged(0, historyAdapter.items.size, checked)
            } else {
                historyAdapter.notifyDataSetChanged()
            }
        })
        // A delete status of 2 turns paging off and shows the bottom loader; any other value hides
        // the bottom paging view.
        viewModel.deleteStatus.observe(this.getViewLifecycleOwner(), { status ->
            setLoadingState(status == 2)
        })
        // Only the Wrong and Practice tabs scroll to the shared index here; every other tab
        // ignores it in this observer.
        recentViewModel.currentIndex?.observe(this.getViewLifecycleOwner(), { index ->
            if (tabType == WatchHistoryListType.WatchHistoryListType_ALL_Wrong) {
                (requireView().findViewById<PagingRecyclerView>(R.id.ll)?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
            } else if (tabType == WatchHistoryListType.WatchHistoryListType_ALL_Practice) {
                (requireView().findViewById<PagingRecyclerView>(R.id.ll)?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
            }
        })
        recentViewModel.wrongCount?.observe(this.getViewLifecycleOwner(), {
            if (it > 0 && tabType == WatchHistoryListType.WatchHistoryListType_ALL_Wrong) {
                if (RecentWrongHelper.isLocal()) {
                    RecentWrongHelper.is2CacheTimeout()
                }
            }
        })
        // selectedItems has two observers: this one redraws the whole list, and the next one hands
        // each change to a SelectedCountObserver built with this fragment.
        viewModel.selectedItems.observe(this.viewLifecycleOwner, {
            historyAdapter.notifyDataSetChanged()
        })
        viewModel.selectedItems.observe(this.viewLifecycleOwner, SelectedCountObserver<Any>(this))
        // The screen's edit button sets the shared index to 1 (select to delete) or 0 (done).
        recentViewModel.currentIndex?.observe(this.viewLifecycleOwner, RecentTabObserver<Any>(2, this))
        // Whether this tab's list is empty (the screen's edit icon acts only on a tab with items) and the
        // select-all icon.
        viewModel.emptyState.observe(this.viewLifecycleOwner, ToggleObserver<Any>(0, this))
        viewModel.selectAllChecked.observe(this.viewLifecycleOwner, ToggleObserver<Any>(1, this))
        // A non-empty list still switches paging off, passing true as the second flag, while
        // showEmptyState passes false for both flags.
        viewModel.emptyState.observe(this.viewLifecycleOwner, { emptyState ->
            if (emptyState) {
                showEmptyState()
            } else {
                requireView().findViewById<PagingRecyclerView>(R.id.ll)?.setPagingEnabled(false, true)
            }
        })
    }

    /**
     * Rows are expanded when selected is true and collapsed otherwise, and each row's selection is
     * cleared in both cases; then the item range is redrawn, or the whole data set when there are
     * no rows.
     */
    fun setAllItemsSelected(selected: Boolean) {
        val itemCount: Int
        if (selected) {
            val items = viewModel.viewItems.value
            itemCount = items?.size ?: 0
            items?.forEach {
                if (it is BaseSolutionItem) {
                    it.setExpanded(true)
                    it.setSelected(false)
                }
            }
        } else {
            val items = viewModel.viewItems.value
            itemCount = items?.size ?: 0
            items?.forEach {
                if (it is BaseSolutionItem) {
                    it.setExpanded(false)
                    it.setSelected(false)
                }
            }
        }
        val adapter = requireView().findViewById<PagingRecyclerView>(R.id.ll).adapter
        if (itemCount > 0) {
            adapter?.notifyItemRangeChanged(0, itemCount)
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Deletes the selected history entries through the view model; TabSelectedAction calls it
     * before recording the delete click.
     */
    fun reload() {
        viewModel.deleteSelectedHistory()
    }

    fun retry() {
        onRetry()
    }

    fun resetPaging() {
        requireView().findViewById<PagingRecyclerView>(R.id.ll).showHasMore(2)
    }

    /**
     * true turns paging off and shows the loader at the bottom; false hides the bottom paging
     * view.
     */
    fun setLoadingState(operating: Boolean) {
        if (operating) {
            requireView().findViewById<PagingRecyclerView>(R.id.ll).setPagingEnabled(false, true)
            requireView().findViewById<PagingRecyclerView>(R.id.ll).showLoading(2)
        } else {
            requireView().findViewById<PagingRecyclerView>(R.id.ll).hidePaging(2)
        }
    }

    fun loadHistory(isDelete: Boolean, userConform: Boolean) {
        viewModel.trackDeleteClick(isDelete, userConform)
    }

    /**
     * A refresh with no rows and no further page shows the empty state; otherwise the list is shown
     * again, with paging loading while more pages remain. A failed refresh stops tracking.
     */
    private fun onStateChange(result: RecentRefresh) {
        if (result.success) {
            // hasMore must be exactly false, so an empty result with a null hasMore takes the else
            // branch and keeps the list.
            if (result.data.isNullOrEmpty() && result.hasMore == false) {
                showEmptyState()
            } else {
                refresh()
                setLoadingState(result.hasMore == true)
            }
        } else {
            stopTracking()
        }
    }

    fun showEmptyState() {
        // Paging is switched off at both ends before the tip is shown; the !! throws if
        // BaseApplication.instance has not been set.
        requireView().findViewById<PagingRecyclerView>(R.id.ll).setPagingEnabled(false, false)
        this.showTip(BaseApplication.instance!!.getString(R.string.jv))
    }

    fun setFilter(listType: Int) {
        viewModel.deleteHistory(listType)
    }

    fun stopTracking() {
        AppUtils.reportPageStay(this)
    }

    /**
     * Calls the base refresh() first, then asks the view model to load the data again.
     */
    override fun onRetry() {
        refresh()
        viewModel.refresh()
    }

    /**
     * Every visibility change is passed to the view model and also reports a page show, whether
     * visible is true or false.
     */
    override fun pageVisibleState(visible: Boolean) {
        super.pageVisibleState(visible)
        viewModel.setPageVisible(visible)
        viewModel.trackPageShow()
    }
}
