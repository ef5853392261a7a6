/*
 * Shows a card with a tab strip above a swipeable pager, with one tab and one page for each
 * SelectItem. setData reuses or inflates page views and wires up each page's impression tracking,
 * subtitle, click target, list adapter and video preload controller. It then notifies the pager,
 * and after a post it builds the tabs through updateTabs. The PagerAdapter made in init takes its
 * count from tabItems and its pages from pageViews, so setData fills pageViews before the count
 * can grow. TabStateListener restyles tab views when the selection changes, and cancelPreload
 * releases the controllers that setData created.
 */
package com.fenrozo.business.learn.maintab.view

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import learn.maintab.select.SelectItem
import app.base.BaseApplication
import app.video.preload.PreloadInfo
import app.video.preload.PreloadInfoFactory
import app.base.common.view.RoundCorners
import app.ui.sides.Side
import app.config2.LegendSettingsKt
import app.homework.solve.R
import app.service.registry.ServiceRegistry
import app.exposure.VisibilityCallback as VisibilityCallbackX
import app.exposure.tracker.ImpressionLifecycleTracker
import com.fenrozo.commonbusiness.context.impression.ImpressionFrameLayout
import com.google.android.material.tabs.TabLayout
import com.fenrozo.common.uistandard.card.LCardView
import com.fenrozo.common.uistandard.tab.RoundTabContainer
import com.fenrozo.common.uistandard.viewpager.ScrollControlViewPager
import com.fenrozo.common.video.preloader.RecyclerViewPreloadController
import com.fenrozo.commonbusiness.service.debug.IDebugService

/**
 * 带有 tab 栏和 ViewPager 的卡片，每个 item 对应一页
 */
class TabPagerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @JvmField val cardView: LCardView
    @JvmField val tabLayout: TabLayout
    @JvmField val viewPager: ScrollControlViewPager
    /**
     * Page views are kept across setData calls and never removed, so page i is reused by whichever
     * item sits at index i next time.
     */
    @JvmField val pageViews = mutableListOf<View>()
    /**
     * Tab custom views are kept by index in the same way as pageViews.
     */
    @JvmField var tabViews = mutableListOf<View>()
    @JvmField var tabItems: List<SelectItem>? = null
    /**
     * Only used by updateTabs to pick which index gets the left-side drawing option.
     */
    @JvmField var maxTabNum = 4
    @JvmField var preloadController: RecyclerViewPreloadController? = null
    /**
     * Every controller created by the latest setData, so all of them can be released together.
     */
    private val preloadControllers = mutableListOf<RecyclerViewPreloadController>()

    init {
        // Inflated with attachToRoot true, so the findViewById lookups below search this card's
        // own children.
        LayoutInflater.from(context).inflate(R.layout.eq, this, true)
        cardView = findViewById(R.id.pw)
        tabLayout = cardView.findViewById(R.id.a3t)
        // Registered before setupWithViewPager, so tabs added later still restyle on selection.
        tabLayout.addOnTabSelectedListener(TabStateListener())
        viewPager = cardView.findViewById(R.id.acd)
        val sideView = cardView.findViewById<View>(R.id.abn)
        val pagerLayout = cardView.findViewById<FrameLayout>(R.id.j4)
        viewPager.adapter = object : PagerAdapter() {
            // Stays 0 until setData assigns tabItems, so an empty card asks for no pages.
            override fun getCount() = tabItems?.size ?: 0

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(pageViews[position])
                return pageViews[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(pageViews[position])
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // Pages are keyed by the view itself, which matches what instantiateItem returns.
                return view == obj
            }
        }
        // autoRefresh is false, so adapter changes do not rebuild the tabs and updateTabs keeps
        // control of them.
        tabLayout.setupWithViewPager(viewPager, false)
    }

    fun setData(items: List<SelectItem>) {
        tabItems = items
        // Controllers from the previous data are released before new ones replace them.
        preloadControllers.forEach { it.release() }
        preloadControllers.clear()
        items.forEachIndexed { index, item ->
            val pageView = pageViews.getOrElse(index) {
                pageViews.add(LayoutInflater.from(context).inflate(R.layout.ep, null, false))
                pageViews[index]
            }
            val impressionLayout = pageView.findViewById<ImpressionFrameLayout>(R.id.m4)
            // 沿 ContextWrapper 向上查找所在的 Activity
            var ctx: Context? = pageView.context
            var activity: ComponentActivity? = null
            while (ctx != null) {
                if (ctx is AppCompatActivity) {
                    activity = ctx
                    break
                }
                if (ctx !is ContextWrapper) {
                    Log.w("ViewUtils", "find non-ContextWrapper in view: $ctx")
                    break
                }
                ctx = ctx.baseContext
            }
            // With an activity the tracker follows its lifecycle; without one it is created
            // unbound.
            val tracker = if (activity != null) {
                ImpressionLifecycleTracker(activity.lifecycle)
            } else {
                ImpressionLifecycleTracker()
            }
            // Visibility changes of the page reach item.callback through VisibilityCallback.
            tracker.trackImpression(null, impressionLayout, VisibilityCallback(item), null)
            pageView.findViewById<TextView>(R.id.aaj).text = item.subtitle
            pageView.findViewById<View>(R.id.r_).apply {
                // All four corners get a radius of 10.
                RoundCorners.of(this, 2).setRadii(10f, 10f, 10f, 10f)
                setOnClickListener(item.clickListener)
            }
            pageView.findViewById<RecyclerView>(R.id.zk).apply {
                layoutManager = LinearLayoutManager(context)
                // This is the same item as in the loop, so each page's list shows its own item's
                // adapter.
                adapter = items.getOrNull(index)?.adapter
                // Holds the last page's controller; every page's controller is kept in
                // preloadControllers so that cancelPreload releases them all.
                preloadController = RecyclerViewPreloadController(
                    this,
                    PreloadProvider(index, item, this@TabPagerCard, items)
                ).also { preloadControllers.add(it) }
            }
        }
        // Lets the pager see the new count and attach pages that were just added.
        viewPager.adapter?.notifyDataSetChanged()
        // Posted so the tab widths in updateTabs use the tab layout's measured width rather than a
        // possibly zero one.
        post {
            viewPager.requestLayout()
            updateTabs(items)
        }
    }

    fun refreshPages() {
        viewPager.adapter?.notifyDataSetChanged()
    }

    fun updateTabs(items: List<SelectItem>) {
        // Surplus tabs are removed from the end so lower indices stay valid; with 5 tabs and 3
        // items this removes index 4, then index 3.
        if (tabLayout.tabCount > items.size) {
            (tabLayout.tabCount - 1 downTo items.size).forEach {
                tabLayout.removeTabAt(it)
            }
        }
        items.forEachIndexed { index, item ->
            val tabView = tabViews.getOrElse(index) {
                LayoutInflater.from(context).inflate(R.layout.eo, null, false).also { tabViews.add(it) }
            } as RoundTabContainer
            tabView.findViewById<TextView>(R.id.a_q).text = item.title
            tabView.setColor(Color.WHITE)
            // With maxTabNum 4, index 0 draws right, 3 draws left, and 1 and 2 draw both; index 0
            // matches first even when maxTabNum is 1.
            val sideOption = when (index) {
                0 -> Side.DRAW_RIGHT
                maxTabNum - 1 -> Side.DRAW_LEFT
                else -> Side.DRAW_BOTH
            }
            tabView.setDrawOption(sideOption)
            val tab = tabLayout.getTabAt(index)
            // Only tabs created here get the unselected look; tabs that already exist keep the
            // look TabStateListener last gave them.
            if (tab == null) {
                tabView.findViewById<TextView>(R.id.a_q)
                    ?.setTextColor(BaseApplication.instance.resources.getColor(R.color.j0))
                tabView.setShowCurve(false)
                tabView.findViewById<View>(R.id.abm)?.setVisibility(View.INVISIBLE)

                tabLayout.newTab().apply {
                    setCustomView(tabView)
                    tabLayout.addTab(this)
                    // Layout params exist only once addTab has attached the custom view, so they
                    // are set afterwards.
                    customView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Each new tab is a quarter of the tab layout's current width.
                    customView?.layoutParams?.width = tabLayout.width / 4
                }
            }
        }
    }

    fun addPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        viewPager.addOnPageChangeListener(listener)
    }

    /**
     * A click on the card's title opens the page now shown, as a click on that page would.
     */
    fun handleClick() {
        // Nothing happens when there are no items or the current page has no item or listener.
        tabItems?.getOrNull(viewPager.currentItem)?.clickListener?.onClick(this)
    }

    fun cancelPreload() {
        // Releases every controller except preloadController, which is released once on its own
        // after the list is cleared.
        preloadControllers.forEach { if (it !== preloadController) it.release() }
        preloadControllers.clear()
        preloadController?.release()
    }

    fun removePageChangeListener(listener: ViewPager.OnPageChangeListener) {
        viewPager.removeOnPageChangeListener(listener)
    }

    fun setMaxTabNum(num: Int) {
        maxTabNum = num
    }

    /**
     * Selected tabs get the b0 text colour, a curve and a visible abm view; unselected tabs get
     * j0, no curve and an invisible abm.
     */
    class TabStateListener : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            val container = tab?.customView as? RoundTabContainer
            container?.findViewById<TextView>(R.id.a_q)
                ?.setTextColor(BaseApplication.instance.resources.getColor(R.color.b0))
            container?.setShowCurve(true)
            container?.findViewById<View>(R.id.abm)?.setVisibility(View.VISIBLE)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val container = tab?.customView as? RoundTabContainer
            container?.findViewById<TextView>(R.id.a_q)
                ?.setTextColor(BaseApplication.instance.resources.getColor(R.color.j0))
            container?.setShowCurve(false)
            container?.findViewById<View>(R.id.abm)?.setVisibility(View.INVISIBLE)
        }
    }

    class VisibilityCallback(val item: SelectItem) : VisibilityCallbackX {
        override fun onVisibilityChanged(visible: Boolean) {
            // Passes the page's visibility to the item; nothing happens if the item has no
            // callback.
            item.callback?.invoke(visible)
        }
    }

    class PreloadProvider(index: Int, val item: SelectItem, card: TabPagerCard, items: List<SelectItem>) :
        PreloadInfoFactory {
        /**
         * The index here is a position in item.tags, taken from the list being preloaded.
         */
        override fun createPreloadInfo(index: Int): PreloadInfo? {
            val src = item.tags?.getOrNull(index)
            // 预加载开关
            if (!ServiceRegistry.getService(IDebugService::class.java).isVideoPreloadEnable() || src == null) {
                return null
            }
            // Resolution and default size come from the current video settings on each call.
            return PreloadInfo(
                src,
                LegendSettingsKt.getVideoSettings().preloadResolution,
                LegendSettingsKt.getVideoSettings().preloadDefaultSize
            )
        }
    }
}
