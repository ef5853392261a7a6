/*
 * Sends each non-null ObdaLia to one SearchFragment tracking method, chosen by type: 0 calls
 * trackVideoImpression, 1 calls trackCourseModuleShow, and any other type does nothing.
 */
package app.search

import androidx.lifecycle.Observer
import com.welsato.h.learning_in.proto.`PB_Learning_In$ObdaLia` as ObdaLia

class VideoObserver(private val type: Int, private val fragment: SearchFragment) :
        Observer<ObdaLia> {

    override fun onChanged(t: ObdaLia?) {
        when (type) {
            0 -> {
                t?.apply {
                    fragment.trackVideoImpression(this)
                }
            }
            1 -> {
                t?.apply {
                    fragment.trackCourseModuleShow(this)
                }
            }
        }
    }
}
