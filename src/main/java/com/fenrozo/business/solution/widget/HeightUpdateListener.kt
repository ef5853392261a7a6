/*
 * Writes each animated Int value into mRoot's layout height and requests layout. In mode 0 it also
 * wires the reaction buttons once the animation completes.
 */
package com.fenrozo.business.solution.widget

import android.animation.ValueAnimator

/**
 * @description: 按动画值更新反馈区域的高度，0为展开，1为收起
 */
class HeightUpdateListener(val position:Int,private val detailView: DetailReactionView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (position) {
            0 -> {
                detailView.mRoot.layoutParams.height = (animation.animatedValue as Int)
                detailView.mRoot.requestLayout() // Request layout after updating height

                // An expansion that collapseView cancels never reaches fraction 1, so the buttons
                // stay unwired. Any mode other than 0 or 1 throws.
                if (animation.animatedFraction == 1f) {
                    // Animation finished, setup click listeners
                    detailView.setupClickListeners()
                }
            }
            1 -> {
                detailView.mRoot.layoutParams.height =  (animation.animatedValue as Int)
                detailView.mRoot.requestLayout() // Request layout after updating height
            }
            else -> throw NullPointerException()
        }
    }
}
