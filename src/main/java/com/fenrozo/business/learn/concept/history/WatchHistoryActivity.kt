/*
 * Shows a tabbed pager of watch-history pages, one page for each subject id passed in the
 * launching intent. onCreate reads the id and name lists and builds one WatchHistoryFragment per
 * id. It hands those fragments to a WatchHistoryPagerAdapter on the ViewPager, then binds the
 * TabLayout to that pager. Each tab's view is then replaced with a TextView showing the name at
 * the same index. The two lists are paired by position, and the first tab starts in the selected
 * style and is selected, while TabStyleListener handles later restyling.
 */
package com.fenrozo.business.learn.concept.history

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.homework.solve.R
import com.google.android.material.tabs.TabLayout
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import app.base.page.BaseActivity
import app.learn.history.TabStyleListener
import app.learn.history.WatchHistoryCloseListener
import app.learn.history.WatchHistoryFragment
import app.learn.history.WatchHistoryPagerAdapter
import app.base.BaseApplication
import tracking.page.PageInfo

class WatchHistoryActivity : BaseActivity() {

    /**
     * Filled from the intent in onCreate; each id becomes one pager page, in list order.
     */
    var subjectIds = arrayListOf<Int>()
    /**
     * Tab labels, paired with subjectIds by index; a name past the last page gets no label because
     * getTabAt returns null for it.
     */
    var subjectNames = arrayListOf<String>()

    companion object Launcher {
        // The NEW_TASK flag lets a non-Activity context, such as the application context, start
        // this screen.
        fun start(context: Context, subjectIds: ArrayList<Int>, subjectNames: ArrayList<String>) {
            context.startActivity(
                Intent(context, WatchHistoryActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putIntegerArrayListExtra("subject_id_list", subjectIds)
                    putStringArrayListExtra("subject_name_list", subjectNames)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to empty lists, which gives a pager with no pages and no tabs.
        subjectIds = intent.getIntegerArrayListExtra("subject_id_list") ?: arrayListOf()
        subjectNames = intent.getStringArrayListExtra("subject_name_list") ?: arrayListOf()

        //Init titleBar
        findViewById<CommonToolBar>(R.id.common_toolbar).apply {
            setOnClickListener(WatchHistoryCloseListener(this@WatchHistoryActivity))
            setTitle(BaseApplication.instance.getString(R.string.a_d_click_bookmark))
        }

        val fgs = arrayListOf<WatchHistoryFragment>()
        subjectIds.forEachIndexed { i, id ->
            fgs.add(WatchHistoryFragment.FACTORY.create(id))
        }
        findViewById<ViewPager>(R.id.vp_watch_history).adapter =
            WatchHistoryPagerAdapter(
                this@WatchHistoryActivity, fgs,
                supportFragmentManager,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            )
        (findViewById<ViewPager>(R.id.vp_watch_history).adapter as FragmentStatePagerAdapter).notifyDataSetChanged()
        // A limit equal to the page count keeps every subject page alive once created; with no
        // pages, ViewPager raises a value below 1 to its default.
        findViewById<ViewPager>(R.id.vp_watch_history).offscreenPageLimit = fgs.size

        // setupWithViewPager builds the tabs from the adapter, so it must run after the adapter is
        // set, and the styling below must come after it because getTabAt only finds tabs created
        // here.
        findViewById<TabLayout>(R.id.tab_watch_history)?.also { tabLayout ->
            tabLayout.setupWithViewPager(findViewById<ViewPager>(R.id.vp_watch_history))

            subjectNames.forEachIndexed { index, name ->
                tabLayout.getTabAt(index)?.also { tab ->
                    val tabContent = TextView(this@WatchHistoryActivity).apply {
                        textSize = 15f
                        gravity = Gravity.CENTER
                        // The bold, selected look on tab 0 matches the explicit select() below, so
                        // the first frame already shows the right tab highlighted.
                        if (index == 0) {
                            typeface = Typeface.DEFAULT_BOLD
                            setTextColor(
                                ContextCompat.getColor(
                                    BaseApplication.instance, R.color.tab_text_selected
                                )
                            )
                        } else {
                            typeface = Typeface.DEFAULT
                            setTextColor(
                                ContextCompat.getColor(
                                    BaseApplication.instance, R.color.tab_text_normal
                                )
                            )
                        }
                        text = name
                    }
                    tab.customView = tabContent
                }
            }
            tabLayout.addOnTabSelectedListener(TabStyleListener())
            tabLayout.getTabAt(0)?.select()
        }
    }

    override fun getLayoutResId() = R.layout.activity_watch_history

    override fun enterEventName(): String = "page_show"

    override fun getPageInfo(): PageInfo? {
        // Created lazily on the first call and reused on every later call.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("concept_video_history_page")
        }
        return curPageInfo
    }
}
