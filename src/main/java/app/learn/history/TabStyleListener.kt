package app.learn.history

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseApplication
import app.homework.solve.R
import com.google.android.material.tabs.TabLayout

class TabStyleListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {
        // The cast throws ClassCastException unless the custom view is a TextView.
        val textView = tab.customView as TextView
        textView.setTextColor(ContextCompat.getColor(BaseApplication.instance, R.color.j0))
        textView.typeface = Typeface.DEFAULT
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Bold text with R.color.bq; onTabUnselected reverts to regular weight and R.color.j0.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val textView = tab.customView as TextView
        textView.setTextColor(ContextCompat.getColor(BaseApplication.instance, R.color.bq))
        textView.typeface = Typeface.DEFAULT_BOLD
    }
}
