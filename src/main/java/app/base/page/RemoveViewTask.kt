/*
 * Runnable that detaches a view from its parent ViewGroup, doing nothing if detached.
 */
package app.base.page

import android.view.View
import android.view.ViewGroup

class RemoveViewTask(private val view: View) : Runnable {
    override fun run() {
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }
}
