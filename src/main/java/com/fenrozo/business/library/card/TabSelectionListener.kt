/*
 * Restyles RoundTabContainer tabs as they gain or lose selection and records each selection for
 * PopularBookCard. A selected tab shows its curve and marker view, and its position and the
 * subject id from its view tag are stored in "home_popular_books" under "last_position" and
 * "last_subject_id". PopularBookCard.onUpdateContent reads these to restore the tab.
 */
package com.fenrozo.business.library.card

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.homework.solve.R
import com.google.android.material.tabs.TabLayout
import com.fenrozo.common.uistandard.tab.RoundTabContainer
import app.base.BaseApplication
import app.cache.KevaRepoManager
import core.ext.ui.helper.resColor

class TabSelectionListener : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    /**
     * Reselecting a tab leaves its styling and the stored values as they were.
     */
    @SuppressLint("RestrictedApi")
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    @SuppressLint("RestrictedApi")
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Tabs whose custom view is not a RoundTabContainer are left unstyled by the safe cast.
        val container = tab?.customView as? RoundTabContainer
        container?.findViewById<TextView>(R.id.a_q)
            ?.setTextColor(BaseApplication.instance.resources.getColor(R.color.j0))
        container?.setShowCurve(false)
        container?.findViewById<View>(R.id.abm)?.visibility = View.INVISIBLE
    }

    @SuppressLint("RestrictedApi")
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val container = tab?.customView as? RoundTabContainer
        container?.findViewById<TextView>(R.id.a_q)?.setTextColor(R.color.j0.resColor)
        container?.setShowCurve(true)
        container?.findViewById<View>(R.id.abm)?.visibility = View.VISIBLE
        tab?.let {
            val repo =
                KevaRepoManager.openRepo(BaseApplication.instance, "home_popular_books")
            repo.keva.storeInt("last_position", it.position)
        }
        tab?.let {
            val repo =
                KevaRepoManager.openRepo(BaseApplication.instance, "home_popular_books")
            // A tag that is not an Int is stored as 0, which PopularBookCard treats as no saved
            // subject and falls back to the first tab.
            repo.keva.storeInt("last_subject_id", it.customView?.tag as? Int ?: 0)
        }
    }

}
