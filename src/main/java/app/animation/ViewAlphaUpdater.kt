/*
 * Fades a view by copying the held animator's current Float value into the view's alpha on every
 * animation update.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

class ViewAlphaUpdater(val animator: ValueAnimator, val view: View, duration: Long) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha = animator.animatedValue as Float
        view.alpha = alpha
    }


}
