/*
 * Moves a drawable sideways on each animation frame: the held animator's current Int value becomes
 * the left edge, while top, bottom and width stay unchanged.
 */
package app.animation

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable

class DrawableSlideUpdater(
    val animator: ValueAnimator,
    val drawable: Drawable,
    duration: Long
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animator.animatedValue as Int
        drawable.setBounds(
            value, drawable.bounds.top, value + drawable.bounds.width(),
            drawable.bounds.bottom
        )
    }
}
