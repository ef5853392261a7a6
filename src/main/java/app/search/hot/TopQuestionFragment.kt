/*
 * Shows the hot-question list for the grade and subject ids passed in the arguments. It registers
 * placeholder views for the loading, empty and error states. The list comes from
 * HotItemListViewModel's LiveData, and a retry loads it again with the same ids.
 */
package app.search.hot

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homework.solve.R
import tracking.page.TrackHandler as ITrackHandler
import loadstatus.view.LoadState
import loadstatus.view.StatusController
import app.base.ui.binding.BaseBindingFragment
import app.base.ui.binding.LoadingItem
import app.base.ui.binding.SpacedItem
import app.base.ui.binding.TextSpacedItem
import app.feed.presenter.MutableListAdapter
import app.base.BaseApplication
import app.ui.decoration.DividerDecoration

class TopQuestionFragment : BaseBindingFragment() {
    private val mViewModel by lazy {
        ViewModelProvider(this@TopQuestionFragment)
            .get(HotItemListViewModel::class.java)
    }
    /**
     * Both ids stay 0 when the fragment has no arguments.
     */
    private var gradeId = 0
    private var subjectId = 0
    @JvmField val resultAdapter = MutableListAdapter()
    private var scrollObserver: ScrollToTopListener? = null

    override fun getRootView(): View =
        requireView().findViewById<RecyclerView>(R.id.zk)

    override fun fragmentLayoutId(): Int {
        return R.layout.da
    }

    override fun onRetry() {
        loadTopQuestions(gradeId, subjectId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            gradeId = it.getInt("search_grade_id", 0)
            subjectId = it.getInt("search_subject_id", 0)
        }
        (binding as StatusController?)?.register(
            LoadState.LOADING,
            LoadingItem((BaseApplication.instance.resources.displayMetrics.density * 48 + 0.5f).toInt())
        )
        (binding as StatusController?)?.register(
            LoadState.EMPTY,
            SpacedItem(
                (BaseApplication.instance.resources.displayMetrics.density * 88 + 0.5f).toInt(),
                (BaseApplication.instance.resources.displayMetrics.density * 48 + 0.5f).toInt()
            )
        )
        (binding as StatusController?)?.register(
            LoadState.ERROR,
            TextSpacedItem(
                (BaseApplication.instance.resources.displayMetrics.density * 88 + 0.5f).toInt(),
                (BaseApplication.instance.resources.displayMetrics.density * 48 + 0.5f).toInt()
            )
        )

        val listView = requireView().findViewById<RecyclerView>(R.id.zk)
        listView.adapter = resultAdapter
        listView.layoutManager =
            LinearLayoutManager(listView.context, RecyclerView.VERTICAL, false)
        // With no item animator, list updates show without animation.
        listView.itemAnimator = null
        // The adapter is a fragment field that can outlive the view, so this observer is removed
        // again in onDestroyView.
        scrollObserver = ScrollToTopListener(this).also { resultAdapter.registerAdapterDataObserver(it) }
        listView.addItemDecoration(DividerDecoration(listView.context, 1, 8f, 0f, 0f, 24f, 0, null, null, 384))
        // The view is the lifecycle owner, so updates only arrive while it is started.
        mViewModel.parseInfoLiveData.observe(viewLifecycleOwner, ContentStateObserver<Any>(this))
        mViewModel.itemsLiveData.observe(viewLifecycleOwner, SubjectListObserver<Any>(this))
        loadTopQuestions(gradeId, subjectId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here avoids adding a second observer when the view is created again.
        scrollObserver?.let { resultAdapter.unregisterAdapterDataObserver(it) }
        scrollObserver = null
    }

    fun loadTopQuestions(gradeId: Int, subjectId: Int) {
        // Needs the host context to implement ITrackHandler, or the cast throws. The source falls
        // back to "native" when extraFromSource is null or empty.
        mViewModel.loadHotItems(
            gradeId, subjectId, context as ITrackHandler,
            if (extraFromSource.isNullOrEmpty()) "native" else extraFromSource ?: ""
        )
    }
}
