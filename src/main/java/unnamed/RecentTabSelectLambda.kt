/*
 * Handles a confirm-dialog callback by reloading the recent fragment indexed by the view model's
 * wrongCount value. Code 0 also applies that value as the filter and passes isDelete true. The
 * dialog is then dismissed, even when no value is set.
 */
package unnamed

import app.home.recent2.RecentTabFragment
import app.home.recent2.MelviViaDialogLambda
import app.homework.dialog.ConfirmDialog

class RecentTabSelectLambda(
    val failureCode: Int,
    val quizModule: Any,
    val tabHolder: Any
) : Function1<ConfirmDialog, Unit> {

    override fun invoke(dialog: ConfirmDialog) {
        // Any other code throws here, before any cast, reload or dismissal.
        if (failureCode != 0 && failureCode != 1) throw NullPointerException()

        val activity = (tabHolder as MelviViaDialogLambda).activity
        val tab = activity.getRecentViewModel().wrongCount?.value

        // Refresh the currently selected tab, if any
        if (tab != null) {
            // The same value serves as the index into the activity's fragments and, for code 0, as
            // the filter.
            val fragment = activity.fragments[tab] as RecentTabFragment

            if (failureCode == 0) {
                fragment.setFilter(tab)
                fragment.loadHistory(isDelete = true, userConform = true)
            } else {
                fragment.loadHistory(isDelete = false, userConform = true)
            }
        }

        (quizModule as ConfirmDialog).dismiss()
    }
}
