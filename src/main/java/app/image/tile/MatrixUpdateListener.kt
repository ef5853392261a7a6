/*
 * Copies each animated Matrix value into the tile view's image matrix on every animation frame.
 */
package app.image.tile

import android.animation.ValueAnimator
import android.graphics.Matrix

class MatrixUpdateListener(private val target: TileImageView) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    target.setImageMatrix(Matrix(animation.animatedValue as Matrix))
  }
}
