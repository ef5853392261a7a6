package app.learn.history

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseApplication
import app.homework.solve.R
import com.google.android.material.tabs.TabLayout

class TabStyleListener : TabLayout.c<TabLayout.g> {
    override fun c(tab: TabLayout.g) {
        // The cast throws ClassCastException unless f holds a TextView.
        val textView = tab.f as TextView
        textView.setTextColor(ContextCompat.getColor(BaseApplication, R.color.j0))
        textView.typeface = Typeface.DEFAULT
    }

    override fun a(tab: TabLayout.g) {
    }

    /**
     * Bold text with R.color.bq; c reverts to regular weight and R.color.j0.
     */
    override fun b(tab: TabLayout.g) {
        val textView = tab.f as TextView
        textView.setTextColor(ContextCompat.getColor(BaseApplication, R.color.bq))
        textView.typeface = Typeface.DEFAULT_BOLD
    }
}
