/*
 * Copies each animated Float into the ImageView's rotation.
 */
package com.fenrozo.business.solution.widget

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * 类: [RotationUpdateListener]
 * 描述: 将动画的当前值设置为ImageView的旋转角度
 */
class RotationUpdateListener(private val view: ImageView,
                             private val animator: ValueAnimator) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The value is read from the stored animator, not from the callback argument; in
        // animateRotation both are the same instance.
        val rotation = animator.animatedValue as Float
        view.rotation = rotation
    }
}
