/*
 * Confirm-dialog callback that picks a tab fragment by the shared wrongCount value, deletes its
 * selected history and records the delete click; the dialog closes even when wrongCount is null.
 */
package app.home.recent2

import app.homework.dialog.ConfirmDialog

class TabSelectedAction(private val dialog: ConfirmDialog, private val pagerAdapter: MelviViaCountDialog, private val count: Int) : (ConfirmDialog) -> Unit {
    override operator fun invoke(shownDialog: ConfirmDialog) {
        pagerAdapter.activity.getRecentViewModel().wrongCount?.value?.let {
            val frag: RecentTabFragment = pagerAdapter.activity.fragments.get(it) as RecentTabFragment
            frag.reload()
            frag.loadHistory(true, false)
        }
        dialog.dismiss()
    }

}
