package core.infra.view.ext

import android.view.View

/**
 * Sets the view's visibility only when it differs from the current one, so an unchanged
 * visibility causes no relayout.
 */
fun View.updateVisibility(visibility: Int) {
    if (this.visibility != visibility) {
        this.visibility = visibility
    }
}
