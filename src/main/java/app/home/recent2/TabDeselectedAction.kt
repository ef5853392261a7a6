package app.home.recent2

import app.homework.dialog.ConfirmDialog

/**
 * Cancel action: records the click without deleting anything.
 */
class TabDeselectedAction(private val dialog: ConfirmDialog, private val pagerAdapter: TabPagerAdapter) : (ConfirmDialog) -> Unit {
    override operator fun invoke(shownDialog: ConfirmDialog) {
        pagerAdapter.host.tabModel.currentTab?.value?.let {
            (pagerAdapter.host.fragments.get(it) as RecentTabFragment).loadHistory(false, false)
        }
        // The dialog is dismissed even when there is no current tab.
        dialog.dismiss()
    }

}
