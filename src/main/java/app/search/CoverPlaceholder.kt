/*
 * Supplies R.drawable.so as the drawable; SearchFragment sets an instance as its status
 * controller's actions.
 */
package app.search

import app.homework.solve.R
import loadstatus.config.DrawableProvider

class CoverPlaceholder: DrawableProvider() {
    override fun getDrawableId(): Int {
        return R.drawable.so
    }

}
