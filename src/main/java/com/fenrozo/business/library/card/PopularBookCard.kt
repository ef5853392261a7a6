/*
 * Shows a card of popular books, with one pager page and one rounded custom tab per subject, and
 * switches it among loading, error and content states on callbacks from a PopularBookPresenter
 * created in onCreateView. onUpdateContent reuses tab and page views by index, rebuilds the
 * TabLayout tabs from them, and sizes the tab strip against a spacer so that fewer than five
 * subjects keep the width of five. TabSelectionListener stores the selected tab index and subject
 * id in the "home_popular_books" store, and onUpdateContent reads them back to restore the
 * selection. It falls back to the first tab when the saved subject's name no longer matches.
 */
package com.fenrozo.business.library.card

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.homework.solve.R
import com.bytedance.common.utility.Logger
import com.google.android.material.tabs.TabLayout
import com.fenrozo.common.uistandard.bookcover.BookCoverLayout
import com.fenrozo.common.uistandard.tab.RoundTabContainer
import com.fenrozo.common.uistandard.textview.PressTextView
import com.fenrozo.common.uistandard.viewpager.ScrollControlViewPager
import com.fenrozo.commonbusiness.service.library.ILibraryService
import app.library.popular.BookInfoContent
import app.library.popular.ContentEntity
import app.library.popular.PopularBookCallback
import app.library.popular.PopularBookPresenter
import app.library.popular.PopularBookView
import app.telvavia.container.Card
import app.telvavia.container.CardAlias
import app.telvavia.container.CardContext
import app.cover.model.BookCoverEntity
import app.ui.sides.Side
import app.base.BaseApplication
import app.cache.KevaRepoManager
import app.keyboard.TouchDelegateHelper
import f.a.c.b.touch.inflate.AsyncInflaterCache
import tracking.report.EventReporter.toClickListener as onSingleClick
import core.ext.ui.helper.resColor
import app.service.registry.ServiceRegistry
import core.infra.view.ext.updateVisibility
import tracking.page.TrackHandler

/**
 * Library card that shows popular books, one page per subject tab.
 */
@CardAlias("library")
class PopularBookCard : Card(), PopularBookCallback {

    private var rootLayout: View? = null
    private var tvAllBooks: TextView? = null
    private var tabSubjects: TabLayout? = null
    private var vpBooks: ScrollControlViewPager? = null
    /**
     * Page views backing the pager adapter, in the same order as the subject list, and reused by
     * index on the next content update.
     */
    private val vpViews = mutableListOf<View>()
    /**
     * Custom tab views from the last update, kept so a later update inflates tabs only for
     * positions that had none.
     */
    private val tabViews = mutableListOf<View>()

    private var vLoading: View? = null
    private var flFail: View? = null
    /**
     * Spacer beside the tabs inside tabLayoutContainer; onUpdateContent removes it for five
     * subjects and re-adds and weights it otherwise.
     */
    private var tabLayoutBlock: View? = null
    private var tabLayoutContainer: LinearLayout? = null

    private var contentRoot: View? = null
    /**
     * Created and bound only in onCreateView, so any presenter call made before that is skipped by
     * the null-safe calls.
     */
    private var presenter: PopularBookView? = null

    override fun getTrackHandler(): TrackHandler? {
        return context?.abilityManager?.getAbility(TrackHandler::class)
    }

    override fun fillLayoutParams(params: ViewGroup.MarginLayoutParams) {
        super.fillLayoutParams(params)
        // Converts dp to pixels with rounding: at density 2.0, 8dp gives 8*2+0.5=16.5, truncated
        // to 16px, and 10dp gives 20px.
        params.topMargin = (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt()
        params.bottomMargin = (BaseApplication.instance.resources.displayMetrics.density * 10 + 0.5f).toInt()
        params.leftMargin = (BaseApplication.instance.resources.displayMetrics.density * 10 + 0.5f).toInt()
        params.rightMargin = (BaseApplication.instance.resources.displayMetrics.density * 10 + 0.5f).toInt()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        presenter?.hideContent()
    }

    override fun onCreateView(c: CardContext): View? {
        val activity = c.context as? Activity ?: return null
        // Takes a pre-inflated view from the "home" async pool first and inflates synchronously
        // only when the pool returns null, so the lookups below work on either.
        var view = AsyncInflaterCache.INSTANCE.getPool("home").acquireView(activity, R.layout.f9)
        Logger.d("BC_PopularBookCard", "async inflate $view")
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.f9, null, false)
            Logger.d("BC_PopularBookCard", "sync inflate $view")
        }
        tvAllBooks = view.findViewById(R.id.ab1)
        rootLayout = view
        tabSubjects = view.findViewById(R.id.a5h)
        vpBooks = view.findViewById(R.id.ack)
        vLoading = view.findViewById(R.id.abn)
        flFail = view.findViewById(R.id.j4)
        tabLayoutContainer = view.findViewById(R.id.rc)
        tabLayoutBlock = view.findViewById(R.id.ac5)
        flFail?.setOnClickListener(onSingleClick {
            presenter?.setRefreshing(false)
        })
        contentRoot = view.findViewById(R.id.rd)

        vpBooks?.setScrollEnabled(false, true)
        tvAllBooks?.setOnClickListener(onSingleClick {
            presenter?.showLoading()
        })
        tabSubjects?.addOnTabSelectedListener(TabSelectionListener())
        // Each page object is the View itself, so isViewFromObject is an identity check, and
        // instantiate/destroy only attach or detach the view held at that position; vpViews must
        // therefore still hold the old views whenever destroyItem runs.
        vpBooks?.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return vpViews.size
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(vpViews[position])
                return vpViews[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(vpViews[position])
            }

        }
        tabSubjects?.setupWithViewPager(vpBooks)

        // The presenter calls back into this card through PopularBookCallback, driving the
        // onShowError, onShowLoading and onUpdateContent methods below.
        presenter = PopularBookPresenter()
        presenter?.bindCallback(this)

        return view
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Error state: content is hidden but keeps its space (INVISIBLE), the failure view appears,
     * the loading pulse stops and the all-books entry is removed from layout.
     */
    override fun onShowError() {
        contentRoot?.updateVisibility(View.INVISIBLE)
        flFail?.updateVisibility(View.VISIBLE)
        vLoading?.updateVisibility(View.GONE)
        vLoading?.clearAnimation()
        tvAllBooks?.updateVisibility(View.GONE)
    }

    /**
     * Pulses the placeholder's alpha between 0.1 and 0.2 every 400 ms, reversing endlessly
     * (repeatCount -1 is infinite), until onShowError or onUpdateContent clears the animation.
     */
    override fun onShowLoading() {
        contentRoot?.updateVisibility(View.INVISIBLE)
        vLoading?.updateVisibility(View.VISIBLE)
        val anim = AlphaAnimation(0.1f, 0.2f)
        anim.duration = 400
        anim.repeatCount = -1
        anim.repeatMode = Animation.REVERSE
        vLoading?.startAnimation(anim)
        flFail?.updateVisibility(View.GONE)
        tvAllBooks?.updateVisibility(View.GONE)
    }

    @SuppressLint("RestrictedApi")
    override fun onUpdateContent(subjectContents: List<ContentEntity>) {
        contentRoot?.updateVisibility(View.VISIBLE)
        flFail?.updateVisibility(View.GONE)
        vLoading?.updateVisibility(View.GONE)
        tvAllBooks?.updateVisibility(View.VISIBLE)
        // Five subjects fill the strip, so the spacer is taken out; indexOfChild guards keep it
        // from being removed when absent or added twice.
        if (subjectContents.size == 5) {
            if (tabLayoutBlock != null && tabLayoutContainer?.indexOfChild(tabLayoutBlock) != -1) {
                tabLayoutContainer?.removeView(tabLayoutBlock)
            }
        } else {
            if (tabLayoutBlock != null && tabLayoutContainer?.indexOfChild(tabLayoutBlock) == -1) {
                tabLayoutContainer?.addView(tabLayoutBlock)
            }

            // Weights split the strip in fifths: with 3 subjects the tabs get weight 3 and the
            // spacer 2, so each tab keeps the width it would have among five.
            if (tabLayoutBlock != null) {
                tabLayoutBlock?.layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, (5 - subjectContents.size).toFloat())
                tabSubjects?.layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, subjectContents.size.toFloat())
            }
        }
        // Widens the all-books tap target by 8 on each side, within rootLayout.
        TouchDelegateHelper.getInstance(tvAllBooks, rootLayout)
            .expandTouchArea(8f, 8f, 8f, 8f)
        vLoading?.clearAnimation()
        // Reads the tab position and subject id that TabSelectionListener stored at the last
        // selection; both default to 0 when never stored.
        var lastPosition =
            KevaRepoManager.openRepo(BaseApplication.instance, "home_popular_books").keva.getInt("last_position", 0)
        var lastSubjectId =
            KevaRepoManager.openRepo(BaseApplication.instance, "home_popular_books").keva.getInt("last_subject_id", 0)
        val newTabViews = mutableListOf<View>()
        val newVpViews = mutableListOf<View>()
        // Builds the new tab and page lists, reusing the view at the same index from the previous
        // update and inflating only for new positions.
        subjectContents.forEachIndexed { index, contentEntity ->
            val final = tabViews.getOrNull(index) as? RoundTabContainer
                ?: LayoutInflater.from(context?.context).inflate(R.layout.fa, null, false) as RoundTabContainer
            final.findViewById<TextView>(R.id.a_q).text = contentEntity.subject
            final.setColor(Color.WHITE)
            // The first tab draws its side on the right, index 4 on the left, and every other
            // index on both.
            final.setDrawOption(
                when (index) {
                    0 -> Side.DRAW_RIGHT
                    4 -> Side.DRAW_LEFT
                    else -> Side.DRAW_BOTH
                }
            )
            // The subject id rides on the tab view's tag, where TabSelectionListener reads it to
            // persist the selected subject.
            final.tag = contentEntity.subjectId
            newTabViews.add(final)
            val finalPager = if (index < vpViews.size) {
                vpViews[index]
            } else {
                LayoutInflater.from(context?.context).inflate(R.layout.f_, null, false)
            }
            bindContent(index, finalPager, contentEntity.bookContent, contentEntity.subjectId)
            newVpViews.add(finalPager)
        }
        val newVpSize = newVpViews.size
        val oldVpSize = vpViews.size
        val diffVp = oldVpSize - newVpSize
        // When the list shrinks, surplus pages are detached while vpViews still holds them,
        // because destroyItem finds the view by position; going from 5 to 3 subjects detaches
        // pages 3 and 4 before the list is replaced.
        if (diffVp > 0) {
            for (index in newVpSize until oldVpSize) {
                vpBooks?.adapter?.destroyItem(vpBooks!!, index, Any())
            }
        }
        vpViews.clear()
        vpViews.addAll(newVpViews)
        vpBooks?.adapter?.notifyDataSetChanged()
        // All tabs are rebuilt from the custom views, each stretched to fill its tab.
        tabSubjects?.removeAllTabs()
        tabViews.clear()
        tabViews.addAll(newTabViews)
        tabViews.forEach {
            val tab = tabSubjects?.newTab()
            tab?.customView = it
            tab?.let { customTab ->
                tabSubjects?.addTab(customTab)
                customTab.customView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                customTab.customView?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // The saved position is kept only if the stored id is positive and the title at that
        // position equals the library service's name for that id. Otherwise it resets to 0; when
        // no tab exists at that position, the title is the string "null".
        val lastSubjectTitle = tabViews.getOrNull(lastPosition)
            ?.findViewById<PressTextView>(R.id.a_q)
            ?.text.toString()
        if (!(lastSubjectId > 0 &&
                lastSubjectTitle == ServiceRegistry.getService(ILibraryService::class.java).getSubjectNameById(lastSubjectId))
        ) {
            lastPosition = 0
        }
        // Every other tab is styled unselected before the restored tab is selected, so only that
        // one shows the curve and marker.
        tabSubjects?.let { tabs ->
            for (i in 0 until tabs.tabCount) {
                if (i != lastPosition) {
                    setUnSelect(tabs.getTabAt(i))
                }
            }
            tabs.selectTab(tabs.getTabAt(lastPosition), true)
        }
        vpBooks?.let {
            it.currentItem = lastPosition.coerceIn(0, subjectContents.size)
        }
    }

    /**
     * Applies the same unselected styling as TabSelectionListener.onTabUnselected: color j0, curve
     * off, marker hidden but keeping its space.
     */
    @SuppressLint("RestrictedApi")
    private fun setUnSelect(tab: TabLayout.Tab?) {
        val container = tab?.customView as? RoundTabContainer
        container?.findViewById<TextView>(R.id.a_q)?.setTextColor(R.color.j0.resColor)
        container?.setShowCurve(false)
        container?.findViewById<View>(R.id.abm)?.visibility = View.INVISIBLE
    }

    /**
     * First hides both the book block and the empty block, then shows exactly one: the book block
     * filled from content, or, for null content, the empty block with a cleared title. The add
     * button is wired in both cases and sends the subject id, while a book click sends the page
     * index.
     */
    @SuppressLint("RestrictedApi")
    private fun bindContent(index: Int, view: View, content: BookInfoContent?, subjectId: Int) {
        view.findViewById<LinearLayout>(R.id.r6)?.updateVisibility(View.GONE)
        view.findViewById<LinearLayout>(R.id.rf)?.updateVisibility(View.GONE)
        val btnAdd = view.findViewById<TextView>(R.id.a6r)
        if (btnAdd != null) {
            btnAdd.setOnClickListener(onSingleClick {
                presenter?.onSubjectZenriLioClick(subjectId)
            })
            // Widens the add button's tap area by 24 on each side, within its page.
            TouchDelegateHelper.getInstance(btnAdd, view)
                .expandTouchArea(24f, 24f, 24f, 24f)
        }
        if (content != null) {
            view.findViewById<LinearLayout>(R.id.r6)?.updateVisibility(View.VISIBLE)
            view.findViewById<TextView>(R.id.aaj)?.text = content.title
            view.findViewById<BookCoverLayout>(R.id.c8)?.setBookInfo(
                BookCoverEntity(
                    content.bookCoverRes,
                    content.bookType,
                    content.bookName,
                    content.bookClass,
                    content.bookSubject,
                    content.bookCoverNameColor,
                    content.bookTypeColor
                )
            )
            view.findViewById<TextView>(R.id.a96)?.text = content.bookName
            view.findViewById<TextView>(R.id.a_g).text = content.bookSolutionCount
            view.findViewById<LinearLayout>(R.id.r6)?.setOnClickListener(onSingleClick {
                presenter?.onBookClick(index)
            })
        } else {
            view.findViewById<TextView>(R.id.aaj)?.text = ""
            view.findViewById<LinearLayout>(R.id.rf)?.updateVisibility(View.VISIBLE)
        }
    }

    companion object
}
