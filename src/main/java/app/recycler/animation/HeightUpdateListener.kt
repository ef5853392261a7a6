/*
 * Writes a ValueAnimator's current Int value into a view's layout-params height on each frame,
 * reassigning the params so layout runs again.
 */
package app.recycler.animation

import android.animation.ValueAnimator
import android.view.View

class HeightUpdateListener(val targetView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = targetView.layoutParams
        layoutParams.height = animation.animatedValue as Int
        targetView.layoutParams = layoutParams
    }
}
