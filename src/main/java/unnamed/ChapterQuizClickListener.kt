/*
 * Routes a view click by its integer code: 0 forwards the click to the holder's pager card, and 1
 * opens the module's practice entry.
 */
package unnamed

import android.app.Activity
import android.view.View
import app.learn.maintab.conceptvideo.ChapterQuizModuleHolder
import com.fenrozo.business.learn.maintab.viewitem.ChapterQuizModuleViewItem

class ChapterQuizClickListener(val failureCode: Int, val quizModule: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (failureCode) {
            0 -> (quizModule as ChapterQuizModuleHolder).pagerCard.handleClick()
            // A null module skips the call, and the view's context must be an Activity for the
            // cast to succeed.
            1 -> (quizModule as ChapterQuizModuleViewItem?)?.openPracticeEntry(view.context as Activity)
            else -> throw NullPointerException()
        }
    }
}
