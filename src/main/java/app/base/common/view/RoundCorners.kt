package app.base.common.view

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View

/**
 * Rounds the corners of a view's plain-colour background. The unit is a TypedValue unit
 * (e.g. 1 = dp, 2 = sp) in which the radii are given.
 */
class RoundCorners private constructor(private val view: View, private val unit: Int) {

    /**
     * Radii in the order top-left, top-right, bottom-right, bottom-left. The background colour is
     * kept; a view without a plain colour background gets a transparent rounded one.
     */
    fun setRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): RoundCorners {
        val metrics = view.resources.displayMetrics
        val radii = floatArrayOf(topLeft, topRight, bottomRight, bottomLeft)
            .map { TypedValue.applyDimension(unit, it, metrics) }
        val drawable = when (val background = view.background) {
            is GradientDrawable -> background.mutate() as GradientDrawable
            is ColorDrawable -> GradientDrawable().apply { setColor(background.color) }
            else -> GradientDrawable()
        }
        drawable.cornerRadii = floatArrayOf(
            radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]
        )
        view.background = drawable
        return this
    }

    companion object {
        @JvmStatic
        fun of(view: View, unit: Int): RoundCorners = RoundCorners(view, unit)
    }
}
