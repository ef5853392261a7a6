/*
 * Confirm-dialog callback that picks a tab fragment by the shared wrongCount value, records a
 * non-delete click on it, then closes the dialog.
 */
package app.home.recent2

import app.homework.dialog.ConfirmDialog

class TabDeselectedAction(private val dialog: ConfirmDialog, private val pagerAdapter: MelviViaCountDialog, private val count: Int) : (ConfirmDialog) -> Unit {
    override operator fun invoke(shownDialog: ConfirmDialog) {
        pagerAdapter.activity.getRecentViewModel().wrongCount?.value?.let {
            (pagerAdapter.activity.fragments.get(it) as RecentTabFragment).loadHistory(false, false)
        }
        dialog.dismiss()
    }

}
