/*
 * Shows the result of a finished practice quiz. onCreate reads the chapter and quiz ids from the
 * intent and asks a ResultViewModel for per-question pairs of id and correctness. From these it
 * derives a whole-percent correct rate that picks one of three grade layouts. Up to five question
 * buttons are coloured by correctness and open an explanation screen at their index. The same
 * answer list and ids feed the cached analytics PageInfo. On short screens the display metrics are
 * rewritten before super.onCreate, so everything built afterwards uses the adjusted density.
 */
package com.fenrozo.business.practice.quiz.result

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.homework.solve.R
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import app.base.BaseApplication
import app.practice.model.ChapterInfo
import app.practice.result.FinishResultAction
import app.practice.result.FontScaleListener
import app.practice.result.ResultViewModel
import app.practice.result.ShareResultAction
import app.base.page.BaseActivity
import tracking.report.EventReporter.getString as i18n
import tracking.report.EventReporter.throttle as throttleFirstClick
import tracking.page.PageInfo
import app.router.RouteBuilder
import java.util.Arrays
import unnamed.QuizResultClickAction

class QuizResultActivity : BaseActivity() {

    /**
     * Set from the intent in onCreate; getPageInfo and onClick read it, so both rely on onCreate
     * having passed the null check.
     */
    lateinit var chapterInfo: ChapterInfo
    @JvmField var dailyQuizId: Long = 0
    @JvmField var conceptQuizId: Long = 0
    @JvmField var chapterPracticeId: Long = 0
    private var durationMillis: Long = 0

    /**
     * The field starts at 1, but onCreate overwrites it with the intent extra, whose default is 0;
     * values 3 and 4 add a share icon, and 3 to 6 change the x3 label.
     */
    @JvmField var startType = 1
    private lateinit var viewModel: ResultViewModel
    /**
     * Pairs of question id and whether that question was answered correctly, in the view model's
     * order; index i drives question button i.
     */
    private lateinit var answerList: List<Pair<Long, Boolean>>

    enum class Grade {
        POOR, GREAT, EXCELLENT
    }

    /**
     * Always returns a new ResultViewModel whatever class is requested; in this file it is only
     * asked for ResultViewModel, which keeps the unchecked cast valid.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ResultViewModel() as T
        }
    }

    /**
     * Builds the page info once and caches it in curPageInfo, so later field changes are not
     * reflected. The practice type is daily when dailyQuizId is set, otherwise concept quiz when
     * conceptQuizId is set, else quiz. Zero subject, board, grade, chapter and duration values are
     * left out.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            val pageInfo = PageInfo.create("practice_finish")
            pageInfo.putParam(
                "practice_type",
                if (dailyQuizId != 0L) "daily" else if (conceptQuizId != 0L) "concept quiz" else "quiz"
            )
            if (chapterInfo.subject != 0) {
                pageInfo.putParam("subject", chapterInfo.subject.toString())
            }
            if (chapterInfo.board != 0) {
                pageInfo.params.values.put("board", chapterInfo.board)
            }
            if (chapterInfo.grade != 0) {
                pageInfo.params.values.put("class", chapterInfo.grade)
            }
            if (chapterInfo.chapterId != 0) {
                pageInfo.params.values.put("chapter_id", chapterInfo.chapterId)
            }
            if (durationMillis != 0L) {
                // Converted to whole seconds by truncation, for example 65432 ms becomes 65.
                pageInfo.params.values.put("duration", (durationMillis / 1000).toInt())
            }
            pageInfo.putParam("practice_id", chapterPracticeId.toString())
            // Example: answers (11,true), (12,false), (13,true) give item_list [11, 12, 13],
            // wrong_item_list [12], item_num 3, correct_num 2 and wrong_num 1.
            val itemList = LongArray(answerList.size)
            val wrongIdList = ArrayList<Long>()
            for (i in answerList.indices) {
                val item = answerList[i]
                itemList[i] = item.first
                if (!item.second) {
                    wrongIdList.add(item.first)
                }
            }
            pageInfo.params.values.put("item_num", itemList.size)
            pageInfo.putParam("item_list", Arrays.toString(itemList))
            pageInfo.putParam("wrong_item_list", wrongIdList.toString())
            pageInfo.params.values.put("correct_num", itemList.size - wrongIdList.size)
            pageInfo.params.values.put("wrong_num", wrongIdList.size)
            pageInfo.params.values.put("point_id", conceptQuizId)
            curPageInfo = pageInfo
        }
        return curPageInfo
    }

    fun onClick(view: View) {
        val id = view.id
        if (id == R.id.wj ||
            id == R.id.wl ||
            id == R.id.wn ||
            id == R.id.wp ||
            id == R.id.wr) {
            // The tag is the button's position 0 to 4, set in onCreate. It is forwarded as the
            // question index together with the same ids this screen received.
            val index = view.tag as Int
            val route = RouteBuilder.createHolder(this, "//practice/explanation")
            route.intent.putExtra("chapter_info", chapterInfo)
            route.intent.putExtra("key_daily_quiz_id", dailyQuizId)
            route.intent.putExtra("key_concept_quiz_id", conceptQuizId)
            route.intent.putExtra("chapter_practice_id", chapterPracticeId)
            route.intent.putExtra("switch_question_index", index)
            route.open()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val displayMetrics = application.resources.displayMetrics

        // Short screens are scaled so that the layout fits into a 638dp tall window
        if (!(displayMetrics.heightPixels / displayMetrics.density >= 560)) {
            // Scaling applies only when the height is under 560dp. The unscaled density and scaled
            // density are stored once in the companion object, so later instances still start from
            // those values, and FontScaleListener is registered only that first time.
            if (baseDensity == 0f) {
                baseDensity = displayMetrics.density
                baseScaledDensity = displayMetrics.scaledDensity
                application.registerComponentCallbacks(FontScaleListener(this))
            }
            // Example: 1280 px tall at density 2.5 is 512dp, so the target density becomes
            // 1280/638 ≈ 2.006 and densityDpi 320. scaledDensity keeps the original ratio of font
            // scale to density.
            val targetDensity = displayMetrics.heightPixels / 638f
            val targetScaleDensity = baseScaledDensity / baseDensity * targetDensity
            val targetDensityDpi = (160 * targetDensity).toInt()
            displayMetrics.density = targetDensity
            displayMetrics.scaledDensity = targetScaleDensity
            displayMetrics.densityDpi = targetDensityDpi
            // Both the application's and this activity's metrics are changed, so resources
            // resolved through either context use the same density.
            val displayMetrics2 = resources.displayMetrics
            displayMetrics2.density = targetDensity
            displayMetrics2.scaledDensity = targetScaleDensity
            displayMetrics2.densityDpi = targetDensityDpi
        }
        // Must follow the density change so views created from here on use the new metrics.
        super.onCreate(savedInstanceState)

        val intentChapterInfo = intent.getParcelableExtra<ChapterInfo>("chapter_info")
        // Without chapter info the activity finishes at once and the rest of setup, including the
        // lateinit fields, is skipped.
        if (intentChapterInfo == null) {
            finish()
            return
        } else {
            chapterInfo = intentChapterInfo
            chapterPracticeId = intent.getLongExtra("chapter_practice_id", 0)
            dailyQuizId = intent.getLongExtra("key_daily_quiz_id", 0)
            conceptQuizId = intent.getLongExtra("key_concept_quiz_id", 0)
            startType = intent.getIntExtra("key_start_type", 0)
            durationMillis = intent.getLongExtra("practice_duration_time", 0)
            viewModel = ViewModelProvider(this, ViewModelFactory()).get(ResultViewModel::class.java)
        }

        if (startType == 3 || startType == 4) {
            val toolBar = findViewById<CommonToolBar>(R.id.wy)!!
            val drawable = ContextCompat.getDrawable(BaseApplication.instance, R.drawable.ur)
            toolBar.setRightIcon(drawable, null)
            toolBar.setRightIconClick(ShareResultAction(toolBar, this))
        }
        if (startType == 3 || startType == 4 ||
            startType == 5 || startType == 6) {
            findViewById<TextView>(R.id.x3)!!.text = i18n(R.string.sp)
        }
        findViewById<CommonToolBar>(R.id.wy)?.setLeftIconClick(FinishResultAction(this))
        answerList = viewModel.buildAnswerStates(chapterPracticeId)
        // Cleared before refilling so the list holds only the wrong ids of the current answer
        // list.
        wrongItemIds.clear()
        answerList.forEach {
            if (!it.second) {
                wrongItemIds.add(it.first)
            }
        }
        // An empty list yields a rate of 0 rather than a division by zero. Integer division
        // truncates, so 2 of 3 correct gives 66.
        val answerCaseList = answerList.takeIf { it.isNotEmpty() }
        val correctRate = answerCaseList?.run {
            count { it.second } * 100 / answerCaseList.size
        } ?: 0
        findViewById<TextView>(R.id.wg)!!.text = getString(R.string.u5, "$correctRate%")

        // Each range excludes its lower bound. 5 of 5 correct gives 100 and EXCELLENT, 4 of 5
        // gives 80 and GREAT, and 3 of 5 gives 60 and POOR.
        val grade = when {
            80 < correctRate && 100 >= correctRate -> Grade.EXCELLENT
            60 < correctRate && 80 >= correctRate -> Grade.GREAT
            else -> Grade.POOR
        }

        when (grade) {
            Grade.EXCELLENT -> {
                findViewById<View>(R.id.x6)!!.setBackgroundResource(R.drawable.le)
                findViewById<ImageView>(R.id.ww)!!.setImageResource(R.drawable.li)
                findViewById<TextView>(R.id.wx)!!.setText(R.string.u7)
                findViewById<TextView>(R.id.wv)!!.setText(R.string.u6)
            }
            Grade.GREAT -> {
                findViewById<View>(R.id.x6)!!.setBackgroundResource(R.drawable.lf)
                findViewById<ImageView>(R.id.ww)!!.setImageResource(R.drawable.lj)
                findViewById<TextView>(R.id.wx)!!.setText(R.string.u9)
                findViewById<TextView>(R.id.wv)!!.setText(R.string.u8)
            }
            Grade.POOR -> {
                findViewById<View>(R.id.x6)!!.setBackgroundResource(R.drawable.lg)
                findViewById<ImageView>(R.id.ww)!!.setImageResource(R.drawable.ll)
                findViewById<TextView>(R.id.wx)!!.setText(R.string.ua)
                findViewById<TextView>(R.id.wv)!!.setText(R.string.u_)
            }
        }

        // Exactly five buttons are wired, so the else branch is unreachable for the range 0..4.
        // Each tag holds the index that onClick reads.
        val questions = (0..4).map {
            val id = when(it) {
                0 -> R.id.wj
                1 -> R.id.wl
                2 -> R.id.wn
                3 -> R.id.wp
                4 -> R.id.wr
                else -> throw IllegalArgumentException("No button found for index $it")
            }
            findViewById<TextView>(id)!!.apply {
                tag = it
                setOnClickListener(clickListener)
            }
        }
        (0..4).forEach {
            // Answers past the fifth get no button, and buttons without a matching answer are
            // hidden.
            if (it < answerList.size) {
                val drawableId = if (answerList[it].second) R.drawable.kv else R.drawable.kw
                questions[it].background = ContextCompat.getDrawable(this, drawableId)
            } else {
                questions[it].visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.x8)?.setOnClickListener(throttleFirstClick(QuizResultClickAction(0, this)))
        findViewById<TextView>(R.id.x3)?.setOnClickListener(throttleFirstClick(QuizResultClickAction(1, this)))
        // The x4 action is shown and made clickable only when at least one answer is wrong.
        if (wrongItemIds.isEmpty()) {
            findViewById<TextView>(R.id.x4)?.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.x4)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.x4)?.setOnClickListener(throttleFirstClick(QuizResultClickAction(2, this)))
        }
        // x3 is hidden only when there is no chapter id and neither quiz id is set.
        if (chapterInfo.chapterId == 0 && dailyQuizId == 0L && conceptQuizId == 0L) {
            findViewById<TextView>(R.id.x3)?.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.x3)?.visibility = View.VISIBLE
        }
    }

    /**
     * Property initialisers run at construction, so this listener already exists when onCreate
     * wires the buttons, even though it is declared below onCreate.
     */
    private val clickListener = throttleFirstClick {
        it?.let { view ->
            onClick(view)
        }
    }

    /**
     * Filled in onCreate with the ids answered wrongly, and it decides whether x4 is shown.
     */
    private val wrongItemIds = ArrayList<Long>()

    override fun getLayoutResId() = R.layout.hw

    override fun enterEventName(): String {
        return "practice_result_show"
    }

    companion object {
        /**
         * Zero means the unscaled density has not yet been recorded in this process.
         */
        private var baseDensity = 0f
        @JvmField var baseScaledDensity = 0f
    }

}
