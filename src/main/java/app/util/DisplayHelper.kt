package app.util

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseApplication

/**
 * Screen and window sizes for the screens, and the top inset that keeps a view below a
 * transparent status bar.
 */
object DisplayHelper {

    /** The same object, for callers that keep it as a helper. */
    @JvmField
    val helper: DisplayHelper = this

    /** The application's display metrics; [app] is any handle on the application. */
    @JvmStatic
    fun getDisplayMetrics(app: Any?): DisplayMetrics = BaseApplication.instance.resources.displayMetrics

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun pxToDp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density

    /** Height of the system status bar, 0 when the system does not say. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = systemDimen(context, "status_bar_height")

    /** Height of the navigation bar, 0 when the system does not say. */
    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int = systemDimen(activity, "navigation_bar_height")

    /** What the system bars take off the activity's window height: the navigation bar. */
    @JvmStatic
    fun getActivityInset(activity: Activity): Int {
        val decor = activity.window?.decorView ?: return 0
        return (getScreenHeight(activity) - decor.height).coerceAtLeast(0)
    }

    /** Colours the text with a colour resource of the application; [app] is any handle on it. */
    @JvmStatic
    fun setTextColor(app: Any?, colorRes: Int, textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(BaseApplication.instance, colorRes))
    }

    /** Pads the top of [view] by the status bar height, for a page drawn under the status bar. */
    @JvmStatic
    fun adjustLayout(view: View?, activity: Activity) {
        view ?: return
        view.setPadding(view.paddingLeft, getStatusBarHeight(activity), view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun adjustStatusBar(view: View?, activity: Activity) = adjustLayout(view, activity)

    @JvmStatic
    fun applyInsets(view: View?, activity: Activity) = adjustLayout(view, activity)

    @JvmStatic
    fun applyStatusBarInset(view: View?, activity: Activity) = adjustLayout(view, activity)

    @JvmStatic
    fun adaptStatusBar(view: View?, activity: Activity) = adjustLayout(view, activity)

    @JvmStatic
    fun setupPressEffect(view: View?, activity: Activity) = adjustLayout(view, activity)

    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
