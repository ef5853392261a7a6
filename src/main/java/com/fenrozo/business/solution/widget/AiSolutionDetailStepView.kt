/*
 * Shows one step of a solution as LaTeX text: a title, a remark, a formula and, for the last step,
 * a formula for the answer. The constructor inflates the layout, sets its starting visibility and
 * widens the touch areas of three arrows. setIsLastStep switches between the rr and rs containers
 * and makes subPart and expandPart return null. animateRotation turns an arrow through
 * RotationUpdateListener. fold is only a stored flag: nothing here changes visibility from it, so
 * callers read and write it around their own expand logic.
 */
package com.fenrozo.business.solution.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import app.homework.solve.R

import app.keyboard.TouchDelegateHelper

import com.edu.ev.latex.android.LaTeXtView
import com.fenrozo.common.uistandard.imageview.PressImageView

/**
 * 类: [AiSolutionDetailStepView]
 * 描述: AI解题详情步骤View
 */
class AiSolutionDetailStepView : LinearLayout {

    // 是否折叠状态
    @JvmField var fold = true

    /**
     * Set only by setIsLastStep; while true, subPart and expandPart return null.
     */
    var lastStep = false

    @JvmOverloads
    constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context,
        attrs, defStyleAttr
    ) {
        // The layout is attached to this LinearLayout, so every findViewById below finds its
        // children.
        LayoutInflater.from(context).inflate(R.layout.`is`, this, true)
        findViewById<LaTeXtView>(R.id.a_m).visibility = VISIBLE
        findViewById<LaTeXtView>(R.id.a_m).widthWrapMode = true
        // The expandable part starts hidden and fully transparent, so a step shows folded until a
        // caller reveals it.
        findViewById<LinearLayout>(R.id.s8).visibility = GONE
        findViewById<LinearLayout>(R.id.s8).alpha = 0f
        findViewById<LaTeXtView>(R.id.a_n).widthWrapMode = true

        // Each arrow's touch area is widened by 16 on every side inside its own container (p3 in
        // rr, o6 in rs, od in qz).
        TouchDelegateHelper.getInstance(findViewById(R.id.p3), findViewById<LinearLayout>(R.id.rr)).expandTouchArea(16f, 16f, 16f, 16f)
        TouchDelegateHelper.getInstance(findViewById(R.id.o6), findViewById<LinearLayout>(R.id.rs)).expandTouchArea(16f, 16f, 16f, 16f)
        TouchDelegateHelper.getInstance(findViewById(R.id.od), findViewById<LinearLayout>(R.id.qz)).expandTouchArea(16f, 16f, 16f, 16f)
        fold = true
    }


    /** 播放折叠或展开的旋转动画 */
    fun animateRotation(
        imageView: ImageView = expandArrow,
        startRotation: Float,
        endRotation: Float,
        isAnim: Boolean
    ) {
        // Example: animateRotation(start = 0f, end = 180f, isAnim = true) decelerates the arrow
        // from 0 to 180 degrees.
        val animator =
            ValueAnimator.ofFloat(startRotation, endRotation)
        animator.interpolator = DecelerateInterpolator()

        // A zero duration makes the animator go straight to endRotation. Otherwise the
        // ValueAnimator default duration applies.
        if (!isAnim) animator.duration = 0
        // 在动画更新时更新ImageView的旋转角度
        animator.addUpdateListener(RotationUpdateListener(imageView, animator))
        animator.start()

    }

    /**
     * These getters call findViewById on every access and cache nothing.
     */
    val expandArrow: PressImageView get() = findViewById(R.id.p3)

    val lastItemFoldArrow: PressImageView get() = findViewById(R.id.o6)

    val nextStepArrow: PressImageView get() = findViewById(R.id.od)

    /**
     * Returns null for the last step, so callers must handle a missing view.
     */
    val subPart: LaTeXtView? get() = if (lastStep) null else findViewById(R.id.a_m)

    val expandPart: LinearLayout? get() = if (lastStep) null else findViewById(R.id.s8)

    private val cachedViews = HashMap<Int, View>()

    /** Looks a child view up by id once and keeps it for later calls; null when there is none. */
    fun findCachedView(id: Int): View? {
        // Ids that are not found are not stored, so each later call for them searches again.
        var view = cachedViews[id]
        if (view == null) {
            view = findViewById(id) ?: return null
            cachedViews[id] = view
        }
        return view
    }

    fun isFold(): Boolean {
        return fold
    }

    fun setFold(fold: Boolean) {
        this.fold = fold
    }

    /**
     * Exactly one of rr and rs is visible after this call, and lastStep matches the argument.
     */
    fun setIsLastStep(isLastStep: Boolean) {
        if (isLastStep) {
            findViewById<LinearLayout>(R.id.rr).visibility = View.GONE
            findViewById<LinearLayout>(R.id.rs).visibility = View.VISIBLE
            lastStep = true
        } else {
            findViewById<LinearLayout>(R.id.rr).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.rs).visibility = View.GONE
            lastStep = false
        }
    }

    /**
     * 设置步骤title内容
     */
    fun setStepName(stepName: String) {
        findViewById<LaTeXtView>(R.id.a_m)?.setLaTeXText(stepName)
    }

    /**
     * 设置步骤具体的内容
     */
    fun setStepRemark(remark: String) {
        findViewById<LaTeXtView>(R.id.a_n)?.setLaTeXText(remark)
    }

    /**
     * 设置公示内容
     */
    fun setStepFormula(formula: String?) {
        // A null or empty formula shows the literal "Then". For example, setStepFormula("")
        // renders "Then".
        val content = if (formula.isNullOrEmpty()) "Then" else formula
        findViewById<LaTeXtView>(R.id.a_k)?.widthWrapMode = true
        findViewById<LaTeXtView>(R.id.a_k)?.setLaTeXText(content)
    }

    /**
     * 设置最后一步取答案的公式
     */
    fun setLastStepFormula(formula: String?) {
        // A null or empty answer formula falls back to "Solved".
        val content = if (formula.isNullOrEmpty()) "Solved" else formula
        findViewById<LaTeXtView>(R.id.a8i)?.widthWrapMode = true
        findViewById<LaTeXtView>(R.id.a8i)?.setLaTeXText(content)
    }

    /**
     * 设置下一步的公式
     */
    fun setNextStepFormula(formula: String?) {
        // The fallback here is "Then", the same as in setStepFormula.
        val content = if (formula.isNullOrEmpty()) "Then" else formula
        findViewById<LaTeXtView>(R.id.a9a)?.widthWrapMode = true
        findViewById<LaTeXtView>(R.id.a9a)?.setLaTeXText(content)
    }


}
