/*
 * Builds a horizontal row with one equally weighted view per TabItem, and repaints icon and title
 * colour whenever selectedIndex changes. setTabs adds views in list order, so child i belongs to
 * mTabs[i], and selectItem looks views up by that position. Clicks and setSelect both go through
 * selectItem, which notifies tabSelectListener. Reselecting index 0 posts a Spacer on the default
 * EventBus instead. Observable fields on each tab drive its badge, text and dot visibility.
 */
package com.fenrozo.business.main.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import f.a.b.j.model.extra.Spacer
import tracking.report.EventReporter
import app.homework.solve.R
import app.spi.ReportMarker
import app.spi.TabItem
import app.view.effect.PressBounceClickListener
import com.fenrozo.common.uistandard.textview.RedDotTextView
import org.greenrobot.eventbus.EventBus

class BottomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * A non-null listener assigned while a tab is already selected is called at once with
     * (current, -1), so it learns the starting tab; -1 means there was no previous tab.
     */
    var tabSelectListener: ReportMarker? = null
        set(value) {
            // 触发第一次
            val h = selectedIndex
            if (h >= 0 && value != null) {
                value.onTabSelected(h, -1)
            }
            field = value
        }

    val mTabs = mutableListOf<TabItem>()
    /**
     * -1 means nothing is selected; setTabs writes this directly.
     */
    private var selectedIndex = -1

    /**
     * The setter only stores the index; it neither repaints views nor notifies the listener.
     */
    var currentItem: Int
        get() = selectedIndex
        set(h) {
            selectedIndex = h
        }

    init {
        orientation = HORIZONTAL
        // Lets the tab children draw beyond their own bounds.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * There is no bounds check here; setSelect provides one. Example: moving from 0 to 2 repaints
     * tab 0 as normal, repaints tab 2 as selected, then calls the listener with (2, 0).
     */
    fun selectItem(index: Int) {
        val prevPos = selectedIndex
        // This is assigned before any repaint because updateTabView decides the selected look by
        // comparing tab.index with selectedIndex.
        selectedIndex = index
        if (prevPos != selectedIndex) {
            //更新前一个tab的状态
            if (prevPos != -1) {
                val beforeItem = mTabs[prevPos]
                val view = getChildAt(prevPos) as ViewGroup
                updateTabView(beforeItem, view)
            }
            //更新当前tab的状态
            val item = mTabs[index]
            val view = getChildAt(index) as ViewGroup
            updateTabView(item, view)
            tabSelectListener?.run {

                onTabSelected(selectedIndex, prevPos)
            }
        } else {
            // Selecting the same index again only acts when a listener is set and the index is 0.
            tabSelectListener?.run {
                if (selectedIndex == 0) {
                    @Suppress("MagicNumber")
                    EventBus.getDefault().post(Spacer())
                }
            }
        }
    }

    private fun setUpTabInternal(tab: TabItem) {
        // The view is not attached here, so the weighted params below take effect through addView.
        val view = LayoutInflater.from(context).inflate(R.layout.fl, this, false) as ViewGroup
        updateTabView(tab, view)
        val ivTabIcon = view.findViewById<View>(R.id.nx)
        // The click selects by tab.index, so each tab's index must equal its position in mTabs.
        view.setOnClickListener(PressBounceClickListener(view, ivTabIcon) {
            selectItem(tab.index)
        })
        // A width of 0 with weight 1 splits the row's width evenly among the tabs.
        val layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
        layoutParams.weight = 1f


        // Each observer is registered only when EventReporter.c returns non-null; otherwise the
        // tab ignores later changes.
        EventReporter.c(context)?.run {
            tab.badgeCount?.observe(this) {
                setBadgeCount(it, view)
            }
        }
        EventReporter.c(context)?.run {
            tab.textVisible?.observe(this) {
                updateTextVisibility(it, view)
            }
        }
        EventReporter.c(context)?.run {
            tab.dotCount?.observe(this) {
                // A null dot count is treated as 0, which hides the dot.
                updateDotVisibility(it ?: 0, view)
            }
        }

        // Only a current value of true is applied here; false or null leaves the inflated default.
        tab.textVisible?.run {
            if (value == true) {
                updateTextVisibility(true, view)
            }
        }

        addView(view, layoutParams)
    }

    fun updateTabView(tab: TabItem, view: ViewGroup) {
        run {
            val ivTabIcon = view.findViewById<ImageView>(R.id.nx)
            ivTabIcon?.run {
                // A missing icon resource falls back to 0, and setBackgroundResource(0) clears the
                // background.
                val iconRes = if (tab.index == selectedIndex) {
                    tab.selectedIconRes ?: 0
                } else {
                    tab.iconRes ?: 0
                }
                setBackgroundResource(iconRes)
            }
        }

        run {
            val tvTabTxt = view.findViewById<TextView>(R.id.aaj)
            tvTabTxt?.run {
                setText(tab.title)
                setTextColor(if (tab.index == selectedIndex) tab.selectedColor else tab.normalColor)
            }
        }
    }

    fun updateTextVisibility(voice: Boolean, view: ViewGroup) {
        val tvTabTxt = view.findViewById<TextView>(R.id.a9_)
        tvTabTxt?.run {
            visibility = if (voice) View.VISIBLE else View.GONE
        }
    }

    fun updateDotVisibility(dot: Long, view: ViewGroup) {
        val red = view.findViewById<View>(R.id.yl)
        red?.run {
            // Any non-zero count, including a negative one, shows the dot.
            red.visibility = if (dot == 0L) View.GONE else View.VISIBLE
        }
    }

    fun setBadgeCount(count: Long, view: ViewGroup) {
        val redDotTextView = view.findViewById<RedDotTextView>(R.id.a7q)
        redDotTextView.setCount(count)
    }

    /**
     * The list and views are replaced wholesale, and the listener is not notified. The index is
     * stored before the views are built, so the matching tab is drawn selected from the start. An
     * out-of-range index simply matches no tab.
     */
    fun setTabs(mTabs: List<TabItem>, selectedIndex: Int) {
        this.mTabs.clear()
        this.mTabs.addAll(mTabs)
        removeAllViews()
        this.selectedIndex = selectedIndex
        for (item in this.mTabs) {
            setUpTabInternal(item)
        }
    }

    fun setSelect(index: Int) {
        // Negative indices and indices at or past mTabs.size are ignored.
        if (index in 0 until mTabs.size) {
            selectItem(index)
        }
    }
}
