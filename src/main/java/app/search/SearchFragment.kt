/*
 * Runs text searches through the activity-scoped TextSearchViewModel and shows the results in a
 * paging list, reporting tracking events along the way. onActivityCreated sets up the list and
 * subscribes observers to the model's LiveData streams. A new currentQuery value reports
 * search_submit and calls search(), which shows a retry-capable loading state and asks the model
 * to search. searchResults fills the adapter, while the item, book and ObdaLia streams only
 * trigger tracking calls. onRetry reruns the current query, and onDestroy nulls several values in
 * the shared model.
 */
package app.search

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.binding.BaseBindingFragment
import app.feed.presenter.AdapterItem
import app.feed.presenter.MutableListAdapter
import app.homework.solve.R
import app.util.AppUtils
import app.util.reportEvent
import com.welsato.h.learning_in.proto.`PB_Learning_In$ObdaLia` as ObdaLia
import com.welsato.h.model_library.proto.`Model_Library$Textbook` as Textbook
import com.fenrozo.business.search.item.SearchResultItem
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager
import loadstatus.view.StatusController
import tracking.page.TrackEvent
import tracking.page.TrackHandler

class SearchFragment : BaseBindingFragment() {

    /**
     * Last non-empty query passed to search(); sent as input_info in search_result_back.
     */
    private var searchInput: String? = null

    override fun getRootView(): View {
        return requireView().findViewById<LinearLayout>(R.id.z3)
    }

    /**
     * Receives whole lists via submitList from resultsObserver.
     */
    private var resultAdapter = MutableListAdapter()

    var viewModel: TextSearchViewModel? = null

    override fun fragmentLayoutId() = R.layout.d5

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.yi).layoutManager =
            PagingLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.yi).adapter = resultAdapter
        // The divider is added only while the fragment has a context.
        if (context != null) {
            requireView().findViewById<RecyclerView>(R.id.yi)
                .addItemDecoration(SearchDividerDecoration())
        }
        (binding as StatusController?)?.actions = CoverPlaceholder()

        // Same instance HistoryFragment obtains, since both use the activity as the owner.
        viewModel = ViewModelProvider(requireActivity()).get(TextSearchViewModel::class.java)
        viewModel?.apply {
            // All observer properties used here are initialized at construction, before this
            // method runs.
            currentQuery.observe(this@SearchFragment, searchSubmitObserver)
            errorLiveData.observe(this@SearchFragment, errorObserver)
            searchResults.observe(this@SearchFragment, resultsObserver)
            resultItems.observe(this@SearchFragment, resultItemsObserver)
            // Type 0 reports a video impression; type 1 on obdaLiaResults reports a course
            // module show.
            obdaLiaDetail.observe(this@SearchFragment, videoDetailObserver)
            bookResults.observe(this@SearchFragment, bookResultsObserver)
            obdaLiaResults.observe(this@SearchFragment, videoResultsObserver)

        }

    }

    private val searchSubmitObserver = object : Observer<String> {
        override fun onChanged(query: String?) {
            // Null values, including the one written in onDestroy, are ignored, so no event or
            // search fires for them.
            query?.let {
                val event = TrackEvent.create("search_submit")
                event.put("input_info", query)
                reportEvent(activity as? TrackHandler, event)
                search(query)
            }

        }
    }

    /**
     * Each VideoObserver keeps this fragment so it can call the matching tracking method.
     */
    private val videoDetailObserver = VideoObserver(0, this)

    private val videoResultsObserver = VideoObserver(1, this)

    private val errorObserver = object : Observer<Throwable?> {
        override fun onChanged(t: Throwable?) {
            // Any non-null error calls showInfo with an empty string; null clears written in
            // onDestroy are skipped.
            t?.apply {
                showInfo("")
            }
        }
    }
    private val resultItemsObserver = object : Observer<SearchResult> {

        override fun onChanged(t: SearchResult?) {
            t?.apply {
                search_item_impression(this)
            }
        }
    }
    private val bookResultsObserver = object : Observer<Textbook> {

        override fun onChanged(t: Textbook?) {
            t?.apply {
                // 课本
                trackTextbookShow()
            }
        }
    }

    private val resultsObserver = object : Observer<List<AdapterItem>> {
        override fun onChanged(t: List<AdapterItem>) {
            // the view model's placeholder list is ignored
            if (t !== TextSearchViewModel.emptyItems) {
                if (t.isEmpty()) {
                    showTip(getString(R.string.a55))
                } else {
                    resultAdapter.submitList(t)
                    resultAdapter.notifyDataSetChanged()
                    refresh()
                    // Only the first SearchResultItem gates the event; a list with none reports
                    // nothing.
                    var first = t.find {
                        it is SearchResultItem
                    } as? SearchResultItem
                    first?.let {
                        val event = TrackEvent.create("search_result_back")
                        event.put("search_id", it.result.searchId)
                        event.put("input_info", searchInput)
                        // The id list is rebuilt from the adapter's copy, e.g. items with ids 5
                        // and 9 give "[5,9]".
                        event.put("item_id_list", resultAdapter.copyItems().filterIsInstance<SearchResultItem>()
                            .map { it.result.entity.itemId }.toList().joinToString(",", "[", "]"))
                        reportEvent(activity as? TrackHandler, event)
                    }

                }
            }
        }
    }

    fun search_item_impression(item: SearchResult) {
        val event = TrackEvent.create("search_item_impression")
        event.put("search_id", item.searchId)
        event.put("input_info", item.inputInfo)
        event.put("item_id", item.entity.itemId)
        // is_video is 1 when hasKeywordHint is true and 0 otherwise.
        event.put("is_video", if (item.hasKeywordHint) 1 else 0)
        reportEvent(activity as? TrackHandler, event)
    }

    fun trackTextbookShow() {
        val event = TrackEvent.create("textbook_module_show")
        reportEvent(activity as? TrackHandler, event)
    }

    fun trackVideoImpression(curVideo: ObdaLia) {
        val event = TrackEvent.create("video_impression")
        event.put("video_id", curVideo.videoId)
        event.put("video_type", "course")
        event.put("chapter_id", curVideo.chapterId)
        event.put("subject", curVideo.subject)
        reportEvent(activity as? TrackHandler, event)
    }
    fun trackCourseModuleShow(curVideo: ObdaLia) {
        val event = TrackEvent.create("course_module_show")
        // Subject is sent as a string here, while video_impression puts it as is.
        event.put("subject", curVideo.subject.toString())
        reportEvent(activity as? TrackHandler, event)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onRetry() {
        // Does nothing when the model has no current query.
        viewModel?.currentQuery?.value?.let {
            search(it)
        }
    }

    override fun onDestroy() {
        // A later observer of the shared model then gets null, which every observer here ignores,
        // instead of a stale query, error or result replaying its events; searchResults is not
        // reset.
        viewModel?.errorLiveData?.value = null
        viewModel?.obdaLiaResults?.value = null
        viewModel?.bookResults?.value = null
        viewModel?.resultItems?.value = null
        viewModel?.obdaLiaDetail?.value = null
        viewModel?.currentQuery?.value = null
        super.onDestroy()
    }

    fun search(query: String) {
        // Empty queries return before searchInput changes, so the previous value stays.
        if (query.isEmpty()) {
            return
        }
        searchInput = query
        // searchInput is already updated even if the model is missing and no search runs.
        val hidden = viewModel ?: return

        AppUtils.showRetryLoading(this)
        hidden.search(query)

    }


}
