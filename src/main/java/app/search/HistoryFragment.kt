/*
 * Shows the saved search history as a list backed by the activity-scoped TextSearchViewModel.
 * onActivityCreated builds the list with a SuggestionAdapter, gives it a HistoryListener that
 * calls searchFromHistory, subscribes to historyKeywords, and wires the clear icon to a
 * confirmation dialog. Each history update goes through showHistory, which toggles the header
 * container and replaces the adapter's items. Scrolling down or right, or touching the list, hides
 * the soft keyboard.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.page.BaseFragment
import app.homework.dialog.ConfirmDialog
import app.homework.solve.R
import app.keyboard.KeyboardUtils
import app.util.reportEvent
import app.view.effect.setAlphaOnPress
import tracking.page.TrackEvent
import tracking.page.TrackHandler

class HistoryFragment : BaseFragment() {

    /**
     * Assigned in onActivityCreated after the listener is built; the listener reads it only when a
     * click arrives, so the late assignment is not a problem.
     */
    lateinit var viewModel: TextSearchViewModel
    private lateinit var suggestionAdapter: SuggestionAdapter
    override fun fragmentLayoutId() = R.layout.d6



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.lk).apply {
            layoutManager = LinearLayoutManager(activity)
            suggestionAdapter = SuggestionAdapter()
            adapter = suggestionAdapter

            // The listener maps a row position to its string in the adapter's current items, so
            // positions must match the last list given to showHistory.
            suggestionAdapter.listener = object : HistoryListener {
                // History entries are cached under their text's hash (TextSearchViewModel).
                override fun onItemClick(position: Int) {
                    viewModel.searchFromHistory(suggestionAdapter.items[position].hashCode().toString())
                }
            }
        }
        // Scoped to the activity, so this fragment and SearchFragment get the same model instance.
        viewModel = ViewModelProvider(requireActivity()).get(TextSearchViewModel::class.java)
        // historyObserver is declared further down, but property initializers run at construction,
        // so it is already set here.
        viewModel.historyKeywords.observe(this, historyObserver)
        requireView().findViewById<ImageView>(R.id.eo).setAlphaOnPress(object : View.OnClickListener{
            override fun onClick(v: View?) {
                reportEvent(activity as? TrackHandler, TrackEvent.create("search_clear_click"))
                showClearDialog()
            }

        })
        requireView().findViewById<RecyclerView>(R.id.lk).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //滑动过程中键盘消失
                if (dx > 0 || dy > 0) {
                    KeyboardUtils.hideKeyboardFromActivity(activity)
                }
            }
        })

        //点击活动键盘消失
        requireView().findViewById<RecyclerView>(R.id.lk).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                KeyboardUtils.hideKeyboardFromActivity(activity);
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // delivers clicks.
                return false;
            }

        })
    }

    /**
     * The dialog is shown only while a fragment manager is available. History is cleared by the
     * negative button; the positive button only calls dismiss().
     */
    fun showClearDialog() {
        fragmentManager?.also {
            val confirm = ConfirmDialog().apply {
                setTitle(null, R.string.a50, null)
                setPositiveButton(R.string.a51, null) {
                    dismiss()
                }
                setNegativeButton(R.string.a52, null) {
                    viewModel.clearHistory()
                    dismiss()
                    // The event is reported after clearHistory() and dismiss() have both run.
                    reportEvent(activity as? TrackHandler, TrackEvent.create("search_clear"))
                }
            }
            // The dialog is added with an empty tag.
            confirm.show(it, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Forwards every emitted history list straight to showHistory.
     */
    private val historyObserver = object : Observer<List<String>> {
        override fun onChanged(t: List<String>) {
            showHistory(t)
        }
    }
    /**
     * Can be called directly as well as from historyObserver; requireView() makes it valid only
     * while the view exists.
     */
    fun showHistory(it: List<String>) {
        requireView().findViewById<LinearLayout>(R.id.a56)?.apply {

            // INVISIBLE keeps the container's space in the layout; for example an empty list hides
            // it, and a list with one entry shows it.
            visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
        requireView().findViewById<RecyclerView>(R.id.lk).apply {
            // Normally set in onActivityCreated; this recreates the adapter if none is attached,
            // though the new one gets no HistoryListener.
            if (adapter == null) {
                suggestionAdapter = SuggestionAdapter()
                adapter = suggestionAdapter
            }
            // The whole list is replaced and every row rebound, with no per-item diff.
            suggestionAdapter.items = it
            adapter?.notifyDataSetChanged()
        }
    }


}
