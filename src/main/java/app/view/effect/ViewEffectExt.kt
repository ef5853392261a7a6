package app.view.effect

import android.view.View

/**
 * Makes the view half transparent while pressed and hands clicks to [listener]
 * (see [ViewUtils.setAlphaOnPress]).
 */
fun View.setAlphaOnPress(listener: View.OnClickListener) {
    ViewUtils.setAlphaOnPress(this, listener)
}
