/*
 * Shows a horizontal tab strip for one bookmark category and swaps child fragments into a
 * container below it. onViewCreated initialises the fragment-scoped view model from the arguments,
 * then sets up the list and its margins. It then attaches six observers to that view model and to
 * a page-count view model shared with the activity. Most of these observers receive this fragment
 * and work on its views.
 */
package app.bookmark.tab

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.base.ui.binding.BaseBindingFragment
import app.bookmark.list.PageCountViewModel
import tracking.report.EventReporter
import app.feed.presenter.MutableListAdapter
import app.homework.solve.R
import app.ui.decoration.DividerDecoration
import tracking.page.TrackEvent
import tracking.page.TrackHandler

class BookmarkTabFragment : BaseBindingFragment() {

    /**
     * Fragment-scoped, so each tab has its own instance.
     */
    val viewModel: BookmarkTabViewModel by lazy {
        ViewModelProvider(this).get(BookmarkTabViewModel::class.java)
    }

    /**
     * Looked up again through requireView on every access, so it throws outside the view's
     * lifetime; the same holds for rvTabList.
     */
    private val rootLayout: View get() = requireView().findViewById(R.id.z1)

    private val rvTabList: RecyclerView get() = requireView().findViewById(R.id.zt)

    /**
     * Shared by every fragment of the host activity; its pageCount decides whether this tab counts
     * as shown.
     */
    private val bookmarkViewModel: PageCountViewModel by activityViewModels()

    override fun fragmentLayoutId(): Int {
        return R.layout.b7
    }

    /**
     * Stays null until setNextHandler runs; reportTabShow passes it on as is.
     */
    private var nextHandler: TrackHandler? = null

    override fun getNextHandler(): TrackHandler? = nextHandler

    override fun setNextHandler(nextHandler: TrackHandler) {
        this.nextHandler = nextHandler
    }

    /**
     * Reports only when the shared page count equals this tab's type, so a null count never
     * reports. Type 5 sends quiz_tab, while an unmapped type such as 2 sends "2".
     */
    fun reportTabShow(subject: String) {
        val h1 = viewModel.tabType
        val integer = bookmarkViewModel.pageCount.value
        if(integer == h1) {
            // tab type codes mapped to their event names
            val s1 = with(viewModel) {
                when (tabType) {
                    1 -> "solution_tab"
                    5 -> "quiz_tab"
                    4 -> "pdf_tab"
                    6 -> "video_tab"
                    else -> tabType.toString()
                }
            }
            val k1 = nextHandler
            val event = TrackEvent.create("bookmark_tab_show")
            event.putString("tab", s1)
            event.putString("subject", subject)
            EventReporter.report(k1, event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            viewModel.init(it)
        }

        rvTabList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvTabList.adapter = MutableListAdapter()
        rvTabList.addItemDecoration(DividerDecoration(BaseApplication.instance, 0, 16F, 12F, 12F, 16F, 0, null, null, 384))
        // The cast needs the list's parent to be a LinearLayout. Margins are dp turned into pixels
        // with rounding: at density 1.5 a top of 12 gives 18.5, so 18, and the bottom of 8 gives
        // 12.5, so 12.
        val params = rvTabList.layoutParams as LinearLayout.LayoutParams
        val topDimen = if (arguments?.getBoolean("bundle_key_has_first_class_tab", false) == true) 16 else 12

        params.setMargins(
            0  ,
            (topDimen * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt(),
            0,
            (8 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        )

        rvTabList?.layoutParams = params

        bookmarkViewModel.pageCount.observe(viewLifecycleOwner, TitleObserver<Int>(this))
        viewModel.hasTabsData.observe(viewLifecycleOwner, ContentVisibilityObserver<Boolean>(this))
        viewModel.stateData.observe(viewLifecycleOwner, StateObserver.INSTANCE)
        viewModel.itemsData.observe(viewLifecycleOwner, PartUpdateObserver(this))
        viewModel.fragmentData.observe(viewLifecycleOwner, FragmentSwitchObserver<Any>(this))
        viewModel.selectedIndexData.observe(viewLifecycleOwner, ScrollToPositionObserver(this))


    }

    /**
     * An already added target is only shown again, and a new one is added to the container under
     * tag; current is hidden only if it is attached.
     */
    fun switchFragment(
        current: Fragment?,
        target: Fragment,
        tag: String
    ) {
        val transaction = childFragmentManager.beginTransaction()
        if (target.isAdded) {
            transaction.show(target)
            target.userVisibleHint = true
        } else {
            transaction.add(R.id.iu, target, tag)
        }
        if (current?.isAdded == true)
            transaction.hide(current)
        transaction.commit()
    }

    override fun getRootView(): View {
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
