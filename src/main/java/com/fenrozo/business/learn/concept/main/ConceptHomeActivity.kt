/*
 * Home screen of concept videos for one grade. onCreate registers with EventBus and gives the
 * expanded and pinned toolbars the same back, bookmark and history actions. It then sets up the
 * recycler list and shows the grade name and subject tags taken from the intent. Last, it gets
 * ConceptHomeViewModel, requests chapter videos for the grade, and attaches observers that are
 * each handed this activity. Bus events about play duration go to the view model, refreshData
 * repeats the load with the stored grade, and onDestroy unregisters from the bus.
 */
package com.fenrozo.business.learn.concept.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.homework.solve.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.fenrozo.business.learn.concept.history.WatchHistoryActivity
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.account.IUserService
import app.events.video.VideoPlayDurationEvent
import app.feed.presenter.MutableListAdapter
import app.base.ui.binding.BaseBindingActivity
import app.concept.home.observer.ChapterListObserver
import app.concept.home.observer.ConceptHomeViewModel
import app.concept.home.observer.CourseSelectionObserver
import app.concept.home.observer.LoadingStateObserver
import app.concept.home.observer.SubjectListObserver
import app.concept.home.observer.ViewAllClickObserver
import app.chapter.video.courseevent.CourseEventInfo
import app.base.BaseApplication
import app.view.effect.ViewUtils
import app.ui.decoration.DividerDecoration
import app.router.RouteBuilder
import app.service.registry.ServiceRegistry
import tracking.page.PageInfo
import tracking.page.TrackEvent
import tracking.report.EventReporter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConceptHomeActivity : BaseBindingActivity() {

    /**
     * New timestamp string on each login attempt, passed to the login service with the request.
     */
    var loginRequestId: String? = null
    /**
     * Set after openBookmarkOrLogin's first registration attempt, so later attempts skip it.
     */
    var eventBusRegistered = false

    /**
     * Names currently shown as tags, replaced only on the first successful showSubjectTags call.
     */
    val tagNames = ArrayList<String>()

    lateinit var adapter: MutableListAdapter
    lateinit var viewModel: ConceptHomeViewModel

    /**
     * Grade from the intent, default 0; reused by refreshData so reloads target the same grade.
     */
    var grade = 0

    @JvmField val subjectIds = arrayListOf<Int>()
    @JvmField val subjectNames = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Register EventBus
        EventBus.getDefault().register(this)

        // Both toolbars get identical handlers, so the actions behave the same whichever toolbar
        // is showing as the app bar collapses.
        findViewById<CommonToolBar>(R.id.common_toolbar).apply {
            setLeftIconClick { finish() }
            setRightIconClick { openBookmarkOrLogin() }
            setRightSecondIconClick { openWatchHistory() }
        }
        findViewById<CommonToolBar>(R.id.common_toolbar_pinned).apply {
            setLeftIconClick { finish() }
            setRightIconClick { openBookmarkOrLogin() }
            setRightSecondIconClick { openWatchHistory() }
        }

        ViewUtils.syncToolbarHeight(
            findViewById<AppBarLayout>(R.id.app_bar_layout),
            findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout),
            findViewById<CommonToolBar>(R.id.common_toolbar),
            findViewById<CommonToolBar>(R.id.common_toolbar_pinned),
            listOf(findViewById<View>(R.id.toolbar_header))
        )

        findViewById<RecyclerView>(R.id.rv_concept_home).also { rv ->
            adapter = MutableListAdapter()
            rv.adapter = adapter
            rv.layoutManager = PagingLinearLayoutManager(this@ConceptHomeActivity, RecyclerView.VERTICAL, false)
            rv.addItemDecoration(DividerDecoration(rv.context, RecyclerView.VERTICAL, 8f, 20f, 20f, 24f, 0, null, null, 384))

        }
        //init grade
        grade = intent.getIntExtra(EXTRA_GRADE, 0)
        // The raw grade is first mapped to a class resource id by IUserService, and that id is
        // what EventReporter turns into the displayed name.
        val gradeType: Int =
            ServiceRegistry.getService(IUserService::class.java).getClassResId(grade)
        findViewById<TextView>(R.id.tv_grade_name).text = EventReporter.getClassName(gradeType)

        (intent.getStringArrayListExtra(EXTRA_SUBJECT_LIST) ?: arrayListOf<String>()).let {
            // A fresh copy of the extra list is passed, so tagNames never shares the intent's
            // list.
            showSubjectTags(arrayListOf<String>().apply {
                addAll(it.toList())
            })
        }

        //Initialize viewModel
        viewModel = ViewModelProvider(this).get(ConceptHomeViewModel::class.java)
        // loadChapterVideos runs before the observers attach; LiveData hands its latest value to
        // an observer once the owner is active, so results posted in between still arrive.
        with(viewModel) {
            //Load chapter videos
            loadChapterVideos(grade)
            loadingStates.observe(this@ConceptHomeActivity, LoadingStateObserver<Any>(this@ConceptHomeActivity))
            subjectItems.observe(this@ConceptHomeActivity, SubjectListObserver<Any>(this@ConceptHomeActivity))
            chapterTitles.observe(this@ConceptHomeActivity, ChapterListObserver<Any>(this@ConceptHomeActivity))
            selectedCourse.observe(this@ConceptHomeActivity, CourseSelectionObserver<Any>(this@ConceptHomeActivity))
            sidebarState.observe(this@ConceptHomeActivity, ViewAllClickObserver<Any>(this@ConceptHomeActivity))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_concept_home

    override fun getRootView() = findViewById<RecyclerView>(R.id.rv_concept_home)

    /**
     * When logged in, reports the click and opens the bookmark route with tab type 6. Otherwise it
     * makes sure this activity is on the bus and starts a login tagged with a new request id.
     */
    fun openBookmarkOrLogin() {
        val loginService = ServiceRegistry.getService(ILoginService::class.java)
        if (loginService.isLogin(BaseApplication.instance)) {
            EventReporter.report(this@ConceptHomeActivity, TrackEvent.create("concept_video_bookmark_click"))
            RouteBuilder.createHolder(this@ConceptHomeActivity, "//bookmark")
                .apply {
                    intent.putExtra("bookmark_bundle_switch_tab_type", 6)
                }
                .open()
        } else {
            if (eventBusRegistered.not()) {
                // EventBus throws if this subscriber is already registered, as it is after
                // onCreate; runCatching swallows that, and the flag is set either way.
                runCatching {
                    EventBus.getDefault().register(this)
                }
                eventBusRegistered = true //Avoid multiple registrations
            }
            // Each call yields a new millisecond-based id, overwriting the previous one.
            loginRequestId = System.currentTimeMillis().toString()
            loginService.login(BaseApplication.instance, loginRequestId!!)
        }
    }

    fun openWatchHistory() {
        // The application context works here because start adds FLAG_ACTIVITY_NEW_TASK.
        WatchHistoryActivity.start(BaseApplication.instance, subjectIds, subjectNames)
    }

    /**
     * The chapterId argument is reported as video_type, while chapter_id comes from
     * info.chapterId.
     */
    fun trackVideoImpression(info: CourseEventInfo, chapterId: String) {
        TrackEvent.create("video_impression").apply {
            putString("video_id", info.vid)
            putString("video_type", chapterId)
            putString("chapter_id", info.chapterId)
            putString("subject", info.subject)
            EventReporter.report(this@ConceptHomeActivity, this)
        }
    }

    /**
     * Runs at most once in effect: a layout that already has children returns at once, so later
     * calls with other names change nothing.
     */
    fun showSubjectTags(names: List<String>) {
        findViewById<FlexboxLayout>(R.id.flex_subject_tags).also { flexLayout ->
            if (flexLayout.childCount > 0) return
            tagNames.run {
                clear()
                addAll(names)
            }
            // Only reached when the layout has no children.
            flexLayout.removeAllViews()
            tagNames.forEachIndexed { _, tagName ->
                val tagView = LayoutInflater.from(this).inflate(
                    R.layout.item_subject_tag,
                    flexLayout, false
                ) as TextView
                tagView.text = tagName
                flexLayout.addView(tagView)
            }
        }
    }

    override fun enterEventName(): String = "page_show"

    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("course_main_page")
        }
        return curPageInfo
    }

    /**
     * Reloads with the grade read in onCreate, not a fresh intent value.
     */
    override fun refreshData() {
        viewModel.loadChapterVideos(grade)
    }

    /**
     * Unregister before super.onDestroy so no bus event reaches this activity while it is torn
     * down.
     */
    override fun onDestroy() {
        //Unregister EventBus
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN mode delivers the event on the main thread, so the view model update runs on the UI
     * thread whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDurationChange(event: VideoPlayDurationEvent) {
        //Update the recently watched video
        viewModel.updateLastWatch(event)
    }

    companion object Launcher {
        internal const val EXTRA_GRADE = "grade"
        internal const val EXTRA_SUBJECT_LIST = "key_subject_list"
        /**
         * Needs an Activity context; NEW_TASK is still added, so the screen may open in a new task
         * depending on its launch settings.
         */
        fun start(
            context: Activity, grade: Int, subjectList: ArrayList<String>
        ) {
            context.startActivity(
                Intent(context, ConceptHomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(EXTRA_GRADE, grade)
                    putStringArrayListExtra(EXTRA_SUBJECT_LIST, subjectList)
                }
            )
        }
    }
}
