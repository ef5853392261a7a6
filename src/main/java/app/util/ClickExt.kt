package app.util

import android.view.View

/**
 * A click listener that runs this function with the clicked view.
 */
fun ((View) -> Any?).asClicker(): View.OnClickListener = View.OnClickListener { view -> this(view) }
