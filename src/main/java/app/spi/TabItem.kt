package app.spi

import androidx.lifecycle.LiveData

/**
 * One bottom tab of the main screen: its position, title, icons and colours for the normal and
 * selected state, and the live values the tab layout shows on it.
 */
class TabItem(val index: Int, val normalColor: Int, val selectedColor: Int) {
    var title: String? = null
    var iconRes: Int? = null
    var selectedIconRes: Int? = null

    /** Shows the tab's "new" text while true. */
    var textVisible: LiveData<Boolean>? = null

    /** The count on the tab's badge. */
    var badgeCount: LiveData<Long>? = null

    /** Shows the tab's dot while the count is not zero. */
    var dotCount: LiveData<Long?>? = null
}
