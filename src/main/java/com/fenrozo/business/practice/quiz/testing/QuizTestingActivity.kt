/*
 * Runs one quiz session in a ViewPager. It reads chapter and quiz identifiers from the launching
 * intent and passes them to QuizTestingViewModel, then observes the view model's streams for
 * loaded questions, next-index events and submit results. When a Section arrives, rendering waits
 * until at least 2 seconds after requestTime. It then builds one TestingFragment per item, and
 * page changes drive currentIndex, the favorite icon and the swap between the next and submit
 * buttons. Study time is added into elapsedStudyTime at onStop and at finish handling, and goes to
 * the result screen and the finish analytics. Leaving passes through a confirmation dialog and
 * finishWithResult.
 */
package com.fenrozo.business.practice.quiz.testing

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.tracking.event.LearningEvent
import app.base.ui.binding.BaseBindingActivity
import app.zenrilio.select.ConsumableObserver
import app.practice.model.ChapterInfo
import app.practice.model.Section
import app.practice.option.ChoiceDialog
import app.practice.option.ImagePairItem
import app.practice.pager.PracticePagerAdapter
import app.practice.quiz.testing.QuizTestingViewModel
import app.practice.quiz.testing.RetryAction
import app.practice.quiz.testing.SubmitResultCallback
import app.practice.quiz.testing.TestingFragment
import app.practice.quiz.testing.TestingStateObserver
import app.practice.quiz.testing.ToggleFavoriteAction
import app.base.BaseApplication
import app.cache.KevaRepoManager
import app.util.AppUtils
import app.util.DisplayHelper
import app.homework.dialog.ConfirmDialog
import app.dialog.action2.ActionDialogFragment
import app.view.effect.setAlphaOnPress
import app.toast.ToastUtils
import tracking.report.EventReporter
import app.homework.solve.R
import app.monitor.report.EventDispatcher
import app.router.RouteBuilder
import app.service.registry.ServiceRegistry
import app.view.VisibilityUtils
import loadstatus.config.DrawableProvider
import loadstatus.view.LoadState
import loadstatus.view.StatusController
import tracking.page.PageInfo
import tracking.page.TrackEvent
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.edu.ev.latex.android.LaTeXtView
import com.fenrozo.common.uistandard.dialog.LoadingDialog
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.fenrozo.commonbusiness.service.home.IHomeService
import com.fenrozo.commonbusiness.service.rating.IRatingService
import org.json.JSONObject
import unnamed.QuizExitAction

class QuizTestingActivity : BaseBindingActivity(), ViewPager.OnPageChangeListener {
    /**
     * Stays -1 until renderPractice sets it to 0. After that, onPageSelected and goToNextQuestion
     * keep it equal to the selected page.
     */
    @JvmField var currentIndex: Int = -1
    lateinit var chapterInfo: ChapterInfo
    /**
     * Read from the intent. It feeds both the stage chosen in onCreate and the is_retest value in
     * analytics, where 0 and 1 pass through and every other value becomes 2.
     */
    var retestType: Int = 0
    var wrongPracticeId: Long = 0
    @JvmField var viewModel: QuizTestingViewModel? = null
    @JvmField var practiceData: Section? = null
    /**
     * Stamped by startLoading. If startLoading never ran, it stays 0, the 2-second wait in
     * onDataLoaded comes out negative, and rendering happens at once.
     */
    var requestTime: Long = 0
    /**
     * Set when questions render. showSubmitConfirmDialog subtracts it from the current time to get
     * the answering duration it passes to submitPractice.
     */
    var loadedTime: Long = 0
    var loadingDialog: LoadingDialog? = null
    /**
     * Kept so that onDestroy can remove a delayed render that has not run yet.
     */
    var pendingLoadRunnable: Runnable? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Start of the current timing span. onStart, renderPractice and handleFinishAction reset it,
     * and onStop and handleFinishAction add the span since it into elapsedStudyTime.
     */
    var resumeTime: Long = 0
    var elapsedStudyTime: Long = 0
    @JvmField var isLeaveDialogShowing: Boolean = false
    var dailyQuizId: Long = 0
    var conceptQuizId: Long = 0
    /**
     * A single shared instance, because removeCallbacks only matches the exact Runnable object
     * that was posted.
     */
    val nextQuestionRunnable = Runnable { goToNextQuestion() }
    /**
     * Height in pixels of the explanation panel content, computed once in onCreate. It is also the
     * slide distance of that panel's animations.
     */
    var panelHeight: Int = 0
    /**
     * Created lazily by findCachedView.
     */
    var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutResId(): Int = R.layout.hx

    override fun getBindingConfig(): DrawableProvider = object : DrawableProvider() {
        override fun getDrawableRes(): Int = R.drawable.st
    }

    /**
     * The cast gives null when no view has this id. It throws ClassCastException if the view is
     * not a ViewPager.
     */
    override fun getRootView(): View? = findCachedView(R.id.x9) as ViewPager?

    override fun getPageInfo(): PageInfo? {
        // Creates the "practice_list" page info on the first call and reuses it on every later
        // call.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("practice_list"))
        }
        return getCurPageInfo()
    }

    /**
     * Asks the view model to load again, the same call that resetViewModel makes.
     */
    override fun onRetry() {
        viewModel?.dispatch()
    }

    /**
     * Looks the id up in viewCache before calling findViewById. A null result is stored, but it
     * still counts as a miss, so the next call searches the view tree again.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Order matters in this method. The intent extras are copied into the view model through
     * setSession and stage before resetViewModel dispatches a load, and the observers are attached
     * after that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.testing.QuizTestingActivity", "onCreate", true)
        setActivityTransType(0)
        super.onCreate(savedInstanceState)
        // Integer math, for example with a 2400 px screen, a 120 px navigation bar and an 80 px
        // status bar: 4800 / 3 = 1600, then 1600 - 120 - 80 = 1400.
        val screenHeight = DisplayHelper.getScreenHeight(this as Context)
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        // getIdentifier returns 0 when the dimension is not found, and the status bar height then
        // stays 0.
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        val targetHeight = (screenHeight * 2) / 3 - DisplayHelper.getNavigationBarHeight(this) - statusBarHeight
        panelHeight = targetHeight

        // The binding is cast to StatusController to register ImagePairItem for the LOADING state.
        // This throws ClassCastException if the binding is any other type.
        getBinding()?.let { (it as StatusController).register(LoadState.LOADING, ImagePairItem()) }
        (findCachedView(R.id.x5) as CommonToolBar?)?.apply {
            // The left icon and the right text share one action type and are told apart only by
            // the first argument, 0 or 1.
            setLeftIconClick(QuizExitAction(0, this@QuizTestingActivity))
            setRightTextClick(QuizExitAction(1, this@QuizTestingActivity))
        }

        // A parcelable ChapterInfo extra takes priority. Without it, the info is built from
        // separate extras, where subject defaults to 2 and the others default to 0.
        chapterInfo = intent.getParcelableExtra<ChapterInfo>("key_chapter_info") ?: run {
            ChapterInfo(
                intent.getIntExtra("board", 0),
                intent.getIntExtra("grade", 0),
                intent.getIntExtra("subject", 2),
                intent.getIntExtra("chapterId", 0),
                intent.getLongExtra("bookId", 0L)
            )
        }

        // In all four extras, 0 means not supplied. Later branches test the ids against 0L.
        dailyQuizId = intent.getLongExtra("key_daily_quiz_id", 0L)
        conceptQuizId = intent.getLongExtra("key_concept_quiz_id", 0L)
        retestType = intent.getIntExtra("key_chapter_retest_type", 0)
        wrongPracticeId = intent.getLongExtra("key_test_wrong_practice_id", 0L)

        viewModel = ViewModelProvider(this).get(QuizTestingViewModel::class.java)
        viewModel?.setSession(chapterInfo, wrongPracticeId, dailyQuizId, conceptQuizId, chapterInfo.subject)

        // The first matching branch wins. With retestType 2 and a non-zero dailyQuizId, stage is
        // 2. With retestType 4 and a non-zero dailyQuizId, stage is 3, because the daily check
        // comes before the check for 4.
        val stage = when {
            retestType == 2 -> 2
            retestType == 3 -> 4
            dailyQuizId != 0L -> 3
            retestType == 4 -> 6
            conceptQuizId != 0L -> 5
            else -> 1
        }
        viewModel?.stage = stage
        resetViewModel()

        // LiveData delivers the latest value once the activity is active, so a result dispatched
        // just before these calls is still received.
        viewModel?.practiceData?.observe(this, TestingStateObserver<Any>(this))
        viewModel?.nextIndex?.observe(this, ConsumableObserver(RetryAction(this)))
        viewModel?.submitResult?.observe(this, ConsumableObserver(SubmitResultCallback(this)))
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.testing.QuizTestingActivity", "onCreate", false)
    }

    fun resetViewModel() {
        viewModel?.dispatch()
    }

    /**
     * Despite the name, this shows the retry-error state through AppUtils.
     */
    fun endLoading() {
        AppUtils.showRetryError(this)
    }

    /**
     * This stamp is the starting point of the 2-second minimum in onDataLoaded.
     */
    fun startLoading() {
        requestTime = SystemClock.elapsedRealtime()
        AppUtils.showRetryLoading(this)
    }

    override fun onStart() {
        super.onStart()
        resumeTime = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        super.onStop()
        val elapsed = SystemClock.elapsedRealtime()
        // Example: onStart at 10_000 ms and onStop at 70_000 ms adds 60_000 ms. The countdown
        // timer is also cancelled when the activity is no longer visible.
        elapsedStudyTime += elapsed - resumeTime
        countDownTimer?.cancel()
    }

    /**
     * The stored practiceData is used by the page, panel and logging methods even while the render
     * is still delayed.
     */
    fun onDataLoaded(data: Section) {
        practiceData = data
        // Render no earlier than 2 s after loading started
        val elapsedTime = 2000L - (SystemClock.elapsedRealtime() - requestTime)
        if (elapsedTime <= 0) {
            renderPractice(data)
            return
        }
        val runnable = Runnable { renderPractice(data) }
        // Posted on the main handler and remembered, so onDestroy can cancel it.
        BaseApplication.getMainHandler().postDelayed(runnable, elapsedTime)
        pendingLoadRunnable = runnable
    }

    fun renderPractice(data: Section) {
        // Both stamps restart here, so the submit duration and the study time count from when the
        // questions appear, not from when they started loading.
        loadedTime = SystemClock.elapsedRealtime()
        resumeTime = SystemClock.elapsedRealtime()

        // With no items, the empty state is shown and the fetch event is sent with status 0. The
        // non-empty branch sends the same event with status 1.
        if (data.items.isEmpty()) {
            AppUtils.showRetryEmpty(this)
            // The payload must be a ChapterInfo. Any other type throws ClassCastException.
            val info = data.payload as ChapterInfo
            EventDispatcher.send("practice_practice_get", 0, JSONObject().apply {
                put("subject", info.subject)
                put("grade", info.grade)
                put("board", info.board)
                put("chapterId", info.chapterId)
            }, null, null)
        } else {
            getBinding()?.let { (it as StatusController).restore() }
            val fragments = ArrayList<TestingFragment>()
            val total = data.items.size
            for (i in 0 until total) {
                // Each fragment receives its own index, the total count, and the section id to
                // look its data up.
                fragments.add(TestingFragment.companion.newInstance(i, total, data.sectionId, true))
            }
            currentIndex = 0
            (findCachedView(R.id.x9) as ViewPager?)?.apply {
                adapter = PracticePagerAdapter(supportFragmentManager, fragments)
                // Set to the page count, so every question page stays created instead of being
                // rebuilt on swipe.
                offscreenPageLimit = fragments.size
                addOnPageChangeListener(this@QuizTestingActivity)
            }
            // Setting the adapter does not report the initial page to the listener, so the page-0
            // setup runs here by hand.
            onPageSelected(currentIndex)
            val info = data.payload as ChapterInfo
            EventDispatcher.send("practice_practice_get", 1, JSONObject().apply {
                put("subject", info.subject)
                put("grade", info.grade)
                put("board", info.board)
                put("chapterId", info.chapterId)
            }, null, null)
        }

        (findCachedView(R.id.uh) as TextView?)?.setOnClickListener(EventReporter.wrapClick {
            // The pending auto-advance is removed first, so a tap and a queued advance cannot each
            // move one page.
            BaseApplication.getMainHandler().removeCallbacks(nextQuestionRunnable)
            goToNextQuestion()
        })

        (findCachedView(R.id.a2o) as TextView?)?.setOnClickListener(EventReporter.wrapClick {
            showSubmitConfirmDialog()
        })

        findCachedView(R.id.d6)?.let { explainBtn ->
            explainBtn.setAlphaOnPress(EventReporter.wrapClick {
                showExplanationPanel()
                // Logs the click for the page shown when tapped. logSolutionClick ignores an
                // out-of-range index.
                logSolutionClick(currentIndex)
            })
        }

        TrackEvent.create("practice_exercise_start").apply {
            putInt("type", intent.getIntExtra("practice_start_type", 1))
            // For example, retestType 3 or 4 is reported as 2.
            val isRetest = when (retestType) {
                0 -> 0
                1 -> 1
                else -> 2
            }
            putInt("is_retest", isRetest)
            // Zero values are left out. Subject is sent as a string here but as an int in the
            // solution and bookmark events.
            if (chapterInfo.subject != 0) putString("subject", chapterInfo.subject.toString())
            if (chapterInfo.board != 0) putInt("board", chapterInfo.board)
            if (chapterInfo.grade != 0) putInt("class", chapterInfo.grade)
            if (chapterInfo.chapterId != 0) putInt("chapter_id", chapterInfo.chapterId)
            if (chapterInfo.bookId != 0L) putLong("book_id", chapterInfo.bookId)
            putString("practice_id", data.sectionId.toString())
            // Daily takes precedence over concept when both ids are non-zero.
            putString("practice_type", if (dailyQuizId != 0L) "daily" else if (conceptQuizId != 0L) "concept quiz" else "quiz")
            putString("item_list", data.items.map { it.id }.toString())
            putLong("point_id", conceptQuizId)
            run { EventReporter.report(this@QuizTestingActivity, this) }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Any drag or programmatic scroll cancels a queued auto-advance.
        BaseApplication.getMainHandler().removeCallbacks(nextQuestionRunnable)
    }

    override fun onPageSelected(position: Int) {
        // The explanation panel is closed on every page change, so it never shows the previous
        // question's explanation.
        currentIndex = position
        hideExplanationPanel()
        val size = practiceData?.items?.size ?: 0
        // The favorite icon and its click handler are only refreshed for a valid index. An empty
        // or not-yet-loaded section skips them.
        if (currentIndex in 0 until size) {
            val enabled = practiceData?.items?.getOrNull(currentIndex)?.enabled
            findCachedView(R.id.cy)?.let { root ->
                root.findViewById<ImageView>(R.id.pe)?.setImageResource(
                    if (enabled == true) R.drawable.eq else R.drawable.es
                )
            }
            findCachedView(R.id.cy)?.let { container ->
                container.setAlphaOnPress(EventReporter.wrapClick(ToggleFavoriteAction(this)))
            }
        }
        // With 5 items, index 4 is last: "next" is GONE and "submit" is VISIBLE. With no
        // items, size - 1 is -1, so the initial index -1 also counts as last.
        val isLast = currentIndex == size - 1
        (findCachedView(R.id.uh) as TextView?)?.let { VisibilityUtils.setVisibility(it, if (isLast) View.GONE else View.VISIBLE) }
        (findCachedView(R.id.a2o) as TextView?)?.let { VisibilityUtils.setVisibility(it, if (isLast) View.VISIBLE else View.GONE) }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Dismissing the loading dialog also calls cancelSubmit through the dismiss listener. Time is
     * folded into elapsedStudyTime before branching, so the result screen gets an up-to-date
     * duration.
     */
    fun handleFinishAction(action: Int) {
        loadingDialog?.dismiss()
        elapsedStudyTime += SystemClock.elapsedRealtime() - resumeTime
        resumeTime = SystemClock.elapsedRealtime()
        when (action) {
            // Action 1 only logs a completed finish and stays on this screen. Action 2 opens the
            // result screen and finishes. Any other value shows a toast. The rating prompt below
            // runs in all three cases.
            1 -> logPracticeFinish(true, false)
            2 -> {
                // Defaults to 0 when the view model is missing or returns null.
                val result = viewModel?.getPracticeId() ?: 0L
                RouteBuilder.createHolder(this, "//practice/result").apply {
                    intent.putExtra("chapter_practice_id", result)
                    intent.putExtra("key_daily_quiz_id", dailyQuizId)
                    intent.putExtra("key_start_type", viewModel?.stage ?: 0)
                    intent.putExtra("key_concept_quiz_id", conceptQuizId)
                    intent.putExtra("chapter_info", chapterInfo)
                    intent.putExtra("practice_duration_time", elapsedStudyTime)
                    open()
                }
                logPracticeFinish(true, true)
                // Finishes with RESULT_OK after the result route is opened and the finish event is
                // logged.
                finishWithResult(true)
            }
            else -> ToastUtils.showWithAppContext(BaseApplication.instance.getString(R.string.a_m))
        }
        ServiceRegistry.getService(IRatingService::class.java).rateUsAfterBackToPrevious(LearningEvent.AFTER_QUIZ)
    }

    fun showReportDialog() {
        val fm = supportFragmentManager
        // Showing a DialogFragment after the state is saved throws IllegalStateException, so no
        // dialog is shown in that case.
        val validManager = if (fm.isStateSaved) null else fm
        validManager?.let { manager ->
            val index = currentIndex
            ChoiceDialog().apply {
                setTitleText(BaseApplication.instance.getString(R.string.u3))
                setLeftText(BaseApplication.instance.getString(R.string.u1))
                setRightText(BaseApplication.instance.getString(R.string.tz))
                setItemClickCallback { value ->
                    if (!AppUtils.isNetworkAvailable(activity)) {
                        ToastUtils.showWithAppContext(getString(R.string.a_m))
                    } else {
                        viewModel?.getQuestion(index)?.let { question ->
                            viewModel?.submitFeedback(question, value)
                        }
                        dismiss()
                        ToastUtils.showWithAppContext(getString(R.string.ty))
                    }
                }
                setDismissCallback { isLeaveDialogShowing = false }
                show(manager, "")
            }
        }
    }

    fun showExplanationPanel() {
        // Returns early if the panel is already visible or the index is outside the loaded items,
        // so a repeat tap does not restart the animation.
        if (findCachedView(R.id.x1)?.visibility == View.VISIBLE) return
        if (currentIndex < 0 || currentIndex >= (practiceData?.items?.size ?: 0)) return

        findCachedView(R.id.x1)?.let { panel ->
            // Consume clicks on the panel background
            panel.setOnClickListener { }
            panel.visibility = View.VISIBLE

            panel.findViewById<ImageView>(R.id.a1l)?.setAlphaOnPress(EventReporter.wrapClick {
                hideExplanationPanel()
            })

            practiceData?.items?.getOrNull(currentIndex)?.let { item ->
                panel.findViewById<LaTeXtView>(R.id.vx).apply {
                    setLaTeXText(item.cover)
                }
                panel.findViewById<LaTeXtView>(R.id.wz).apply {
                    setLaTeXText(item.subtitle)
                }
            }

            panel.findViewById<View>(R.id.vu)?.also { content ->
                content.layoutParams.height = panelHeight
                TranslateAnimation(0f, 0f, panelHeight * 1f, 0f).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 200L
                }.also { content.startAnimation(it) }
            }

            AlphaAnimation(0f, 1f).apply {
                duration = 200L
            }.also { panel.startAnimation(it) }
        }
    }

    fun hideExplanationPanel() {
        // Does nothing unless the panel is visible. This lets onPageSelected call it on every page
        // change without effect.
        if (findCachedView(R.id.x1)?.visibility != View.VISIBLE) return

        findCachedView(R.id.x1)?.let { panel ->
            panel.findViewById<View>(R.id.vu)?.also { content ->
                content.layoutParams.height = panelHeight
                // Mirrors the show animation, sliding the content down by panelHeight.
                TranslateAnimation(0f, 0f, 0f, panelHeight * 1f).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 200L
                }.also { content.startAnimation(it) }
            }

            AlphaAnimation(1f, 0f).apply {
                duration = 200L
            }.also {
                it.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    // The panel becomes GONE only when the fade ends. Until then it stays VISIBLE
                    // and keeps taking clicks.
                    override fun onAnimationEnd(animation: Animation) {
                        findCachedView(R.id.x1)?.visibility = View.GONE
                    }
                    override fun onAnimationRepeat(animation: Animation) {}
                })
                panel.startAnimation(it)
            }
        }
    }

    fun goToNextQuestion() {
        val nextIndex = currentIndex + 1
        // Bounded by the adapter's page count. With 5 pages at index 4, nextIndex 5 is not less
        // than 5, so nothing happens. totalSize is 0 when the pager or adapter is missing, so the
        // non-null cast below is only reached when the pager exists.
        val totalSize = (findCachedView(R.id.x9) as ViewPager?)?.adapter?.count ?: 0
        if (nextIndex < totalSize) {
            // Incremented before setCurrentItem. onPageSelected then assigns the same value again.
            currentIndex++
            (findCachedView(R.id.x9) as ViewPager).setCurrentItem(currentIndex)
        }
    }

    fun showLoadingDialog() {
        // The dialog is built once and reused. Every dismissal, user or programmatic, calls
        // cancelSubmit.
        if (loadingDialog == null) {
            val act = LoadingDialog(this)
            act.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    viewModel?.cancelSubmit()
                }
            })
            loadingDialog = act
        }
        loadingDialog?.show()
    }

    fun showLeaveConfirmDialog() {
        ConfirmDialog().apply {
            setCancelable(true)
            // Shares isLeaveDialogShowing with the report dialog, and both clear it on dismiss.
            setDismissCallback { isLeaveDialogShowing = false }
            setTitle(BaseApplication.instance.getString(R.string.sy), R.string.sw, null)
            // The positive button keeps the user in the quiz and logs "cancel". The negative
            // button logs an unfinished exit, returns RESULT_CANCELED and logs "exit".
            setPositiveButton(R.string.sm, null) {
                dismiss()
                EventReporter.report(this@QuizTestingActivity, TrackEvent.create("leave_quiz_popup_click").apply {
                    putString("click_type", "cancel")
                })
            }
            setNegativeButton(R.string.sx, null) {
                dismiss()
                logPracticeFinish(false, true)
                finishWithResult(false)
                EventReporter.report(this@QuizTestingActivity, TrackEvent.create("leave_quiz_popup_click").apply {
                    putString("click_type", "exit")
                })
            }
            show(supportFragmentManager, "")
        }
        // The popup impression is reported as soon as the dialog is requested.
        EventReporter.report(this, TrackEvent.create("leave_quiz_popup"))
    }

    override fun onBackPressed() {
        // The flag is read from the "default_sp" repo. The fuller leave dialog appears only if it
        // has not been shown before and the home service reports currentIsJoin.
        val pref = KevaRepoManager.openRepo(BaseApplication.instance, "default_sp").repo
        val hasShownExit = pref.getBoolean("quiz_exit_has_shown", false)
        val showExplanation = !hasShownExit && ServiceRegistry.getService(IHomeService::class.java).currentIsJoin

        if (showExplanation) {
            showLeaveDialog()
            // Stored right after showing, so every later back press uses the plain confirm dialog.
            pref.storeBoolean("quiz_exit_has_shown", true)
        } else {
            showLeaveConfirmDialog()
        }
    }

    fun showSubmitConfirmDialog() {
        // The message depends on whether allAnswered returns true. Null from a missing view model
        // picks the not-all-answered text.
        val titleRes = if (viewModel?.allAnswered() == true) R.string.uo else R.string.ur
        ConfirmDialog().apply {
            setCancelable(true)
            setTitle(BaseApplication.instance.getString(R.string.uq), titleRes, null)
            setPositiveButton(R.string.sm, null) { dismiss() }
            setNegativeButton(R.string.up, null) {
                dismiss()
                showLoadingDialog()
                // The duration passed is the time since renderPractice. The loading dialog is
                // shown first, so dismissing it can cancel this submit.
                viewModel?.submitPractice(SystemClock.elapsedRealtime() - loadedTime, false)
            }
            show(supportFragmentManager, "")
        }
    }

    fun showLeaveDialog() {
        supportFragmentManager?.let { fm ->
            val comp: ActionDialogFragment = ActionDialogFragment().apply {
                // Layout and view ids for the dialog parts are passed positionally, with null for
                // parts left unused.
                setViewIds(R.layout.ls, R.id.l7, null, R.id.la, R.id.l8, null, R.id.l_, R.id.l9, R.id.nj)
                setNegativeTouchDelegate(1, 12)
                setImageRes(R.drawable.l3)
                setNegativeText(R.string.rd)
                setTitleText(R.string.rf)
                setPositiveText(R.string.rc)
                setMsgText(R.string.re)
                // Back does not close this dialog. Only its two buttons dismiss it.
                setBackCancelable(false)

                setNegativeCallback {
                    dismiss()
                    EventReporter.report(this@QuizTestingActivity, TrackEvent.create("leave_quiz_popup_click").apply {
                        putString("click_type", "cancel")
                    })
                }

                // The positive button here exits the quiz, the reverse of the button roles in
                // showLeaveConfirmDialog.
                setPositiveCallback {
                    dismiss()
                    logPracticeFinish(false, true)
                    finishWithResult(false)

                    EventReporter.report(this@QuizTestingActivity, TrackEvent.create("leave_quiz_popup_click").apply {
                        putString("click_type", "exit")
                    })
                }
            }
            comp.show(fm, "")
        }
        EventReporter.report(this, TrackEvent.create("leave_quiz_popup"))
    }

    fun finishWithResult(success: Boolean) {
        // On quit, the section id is returned as key_quited_practice_id, or 0 if nothing was
        // loaded. Success returns RESULT_OK with no data.
        if (!success) {
            val result = Intent().apply {
                putExtra("key_quited_practice_id", practiceData?.sectionId ?: 0L)
            }
            setResult(Activity.RESULT_CANCELED, result)
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * finished goes to is_finish and isOnTime goes to is_ontime. The exit dialogs pass false and
     * true, and handleFinishAction passes true for both.
     */
    fun logPracticeFinish(finished: Boolean, isOnTime: Boolean) {
        TrackEvent.create("practice_exercise_finish").apply {
            val isRetest = when (retestType) {
                0 -> 0
                1 -> 1
                else -> 2
            }
            putInt("is_retest", isRetest)
            putInt("unanswered_num", viewModel?.unansweredCount() ?: 0)
            if (chapterInfo.subject != 0) putString("subject", chapterInfo.subject.toString())
            if (chapterInfo.board != 0) putInt("board", chapterInfo.board)
            if (chapterInfo.grade != 0) putInt("class", chapterInfo.grade)
            if (chapterInfo.chapterId != 0) putInt("chapter_id", chapterInfo.chapterId)
            if (chapterInfo.bookId != 0L) putLong("book_id", chapterInfo.bookId)
            putString("practice_id", (viewModel?.getPracticeId() ?: 0L).toString())
            putString("practice_type", if (dailyQuizId != 0L) "daily" else if (conceptQuizId != 0L) "concept quiz" else "quiz")
            var answeredCount = 0
            practiceData?.let { data ->
                putString("item_list", data.items.map { it.id }.toString())
                putInt("item_num", data.items.size)
                // Counts the answered items by asking the view model about each index from 0 to
                // size - 1. With no practiceData, finish_num is 0 and the item fields are left
                // out.
                for (i in data.items.indices) {
                    if (viewModel?.isAnswered(i) == true) answeredCount++
                }
            }
            putInt("finish_num", answeredCount)
            putInt("is_finish", if (finished) 1 else 0)
            putString("is_ontime", if (isOnTime) "1" else "0")
            // Whole seconds, truncated. For example, 95_400 ms is reported as 95.
            putInt("duration", (elapsedStudyTime / 1000).toInt())
            putLong("point_id", conceptQuizId)
            EventReporter.report(this@QuizTestingActivity, this)
        }
    }

    fun logSolutionClick(position: Int) {
        // Returns without logging when nothing is loaded or the position is out of range.
        val item = practiceData?.items?.getOrNull(position) ?: return
        val itemId = item.id
        TrackEvent.create("quiz_detail_solution_click").apply {
            putString("item_id", itemId.toString())
            putInt("subject", chapterInfo.subject)
            putInt("chapter_id", chapterInfo.chapterId)
            putLong("practice_id", practiceData?.sectionId ?: 0L)
            EventReporter.report(this@QuizTestingActivity, this)
        }
    }

    fun logBookmarkClick(position: Int, isAdd: Boolean) {
        // Same guard as logSolutionClick. isAdd is sent as 1 or 0.
        val item = practiceData?.items?.getOrNull(position) ?: return
        val itemId = item.id
        TrackEvent.create("quiz_detail_bookmark_click").apply {
            putString("item_id", itemId.toString())
            putInt("is_bookmark_click", if (isAdd) 1 else 0)
            putInt("subject", chapterInfo.subject)
            putInt("chapter_id", chapterInfo.chapterId)
            putLong("practice_id", practiceData?.sectionId ?: 0L)
            EventReporter.report(this@QuizTestingActivity, this)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only the start trace is recorded around this call, with no closing trace.
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.testing.QuizTestingActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onResume() {
        // The resume call is wrapped in start and end traces.
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.testing.QuizTestingActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.fenrozo.business.practice.quiz.testing.QuizTestingActivity", "onResume", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the queued auto-advance and any delayed render, so neither runs against the
        // destroyed activity, then cancels the timer.
        BaseApplication.getMainHandler().removeCallbacks(nextQuestionRunnable)
        pendingLoadRunnable?.let {
            BaseApplication.getMainHandler().removeCallbacks(it)
        }
        countDownTimer?.cancel()
    }

}
