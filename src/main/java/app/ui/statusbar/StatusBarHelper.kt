/*
 * Adjusts an activity window's status bar and navigation bar. Colors are flattened through
 * mixColorWithAlpha, which darkens a color toward black and makes it opaque. applyStatusBarOverlay
 * sets the bar color and then places a translucent black view of status-bar height on the content
 * root, pushing a target view down by the same height. Both setStatusBarColor and
 * setStatusBarDarkMode assign systemUiVisibility outright, so whichever is called last decides the
 * flags.
 */
package app.ui.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import app.homework.solve.R

/**
 * For full screen apps
 */
object StatusBarHelper {

    /**
     * Set the navigation bar translucent
     *
     * @param statusWindow this method is used in Activity, so window is equal activity.getWindow()
     */
    fun setTranslucentStatus(statusWindow: Window?) {
        // Adds the translucent navigation flag only, on API 19 and above; the status bar flags are
        // left as they are.
        if (Build.VERSION.SDK_INT >= 19) {
            // 透明导航栏
            statusWindow!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    /**
     * Set the status bar text in dark mode
     * 修改状态栏文字图标颜色为暗色（黑色）
     * @param activityWindow this method is used in Activity, so window is equal activity.getWindow()
     */
    fun setStatusBarDarkMode(activityWindow: Window?) {

        // Window must be non-null. Each step below is tried on its own, and its failure is
        // swallowed, so a device without that vendor API simply skips that step.
        val cls = activityWindow!!.javaClass

        try { // MIUI
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams)
            val method = cls.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            method.invoke(activityWindow, darkModeFlag, darkModeFlag)
        } catch (e: Exception) {

        }

        try { // Flyme
            // Sets a hidden bit in the window attributes through reflection, then assigns the
            // attributes back so that the window applies the change.
            val winParams = activityWindow.attributes
            //MEIZU_FLAG_DARK_STATUS_BAR_ICON 可以让状态栏文字颜色变成黑色
            val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(winParams)
            value = value or bit
            meizuFlags.setInt(winParams, value)
            activityWindow.attributes = winParams
        } catch (e: Exception) {

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activityWindow.decorView
            // Replaces every earlier systemUiVisibility flag with these two, which removes for
            // example the LAYOUT_STABLE flag set by setStatusBarColor.
            val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = option
        }
    }

    /**
     * Set the color of the navigation bar
     */
    fun setNavigationBarColor(activity: Activity, color: Int, alpha: Int) {
        val window = activity.window
        if (Build.VERSION.SDK_INT >= 19) {
            // The result is opaque; alpha darkens the color rather than making the bar
            // see-through.
            window.navigationBarColor = mixColorWithAlpha(color, alpha)
        }
    }

    /**
     * 全屏模式下,用一个view去填充statusBar,并自动将目标view下移一段距离
     *
     * @param activity 目标Activity
     * @param target   手动指定目标view,如果没有传null即可
     * @param color    statusBar的背景色
     * @param alpha    背景色透明度
     */
    fun applyStatusBarOverlay(activity: Activity,
                              target: View? = null,
                              color: Int = 0,
                              alpha: Int = 0x00) {
        // The status bar height comes from the platform dimen resource, and the same identifier is
        // used again below for the target's margin.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }

        val window = activity.window
        val identifier = activity.resources
                .getIdentifier("status_bar_height",
                        "dimen",
                        "android")
        val statusBarHeight = activity.resources.getDimensionPixelSize(identifier)

        // With alpha 0 the color is used unchanged, and the call also switches the decor view to
        // the fullscreen and stable layout flags.
        setStatusBarColor(window, color, 0)
        val rootView = activity.findViewById<View>(android.R.id.content) as ViewGroup
        //填充statusBar逻辑
        val statusBarOverlay = rootView.findViewById<View>(R.id.ab8)
        // The overlay is found by its id, so repeated calls reuse one view and only update its
        // visibility and its black, alpha-weighted background; note that the color argument goes
        // to the status bar, not to this view.
        if (statusBarOverlay != null) {
            val vis = statusBarOverlay.visibility
            if (vis == View.GONE) {
                statusBarOverlay.visibility = View.VISIBLE
            }
            statusBarOverlay.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        } else {
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    statusBarHeight)
            val coverView = View(activity)
            coverView.layoutParams = lp
            coverView.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
            coverView.id = R.id.ab8
            rootView.addView(coverView)
        }

        target?.run {
            //添加标志,如果标志为true,说明已经做过该操作,不再做了
            val tag = getTag(-123)
            // Tag key -123 marks a view that was already shifted, so the top margin grows by the
            // bar height only once; the target's layout params must be MarginLayoutParams.
            val hasAppliedOverlay = tag != null && tag as Boolean
            if (!hasAppliedOverlay) {
                val marginParams = layoutParams as ViewGroup.MarginLayoutParams
                val left = marginParams.leftMargin
                val top = marginParams.topMargin
                val right = marginParams.rightMargin
                val bottom = marginParams.bottomMargin
                marginParams.setMargins(left,
                        top + activity.resources.getDimensionPixelSize(identifier),
                        right,
                        bottom)
                layoutParams = marginParams
                setTag(-123, true)
            }
        }
    }

    /**
     * 根据比例算出两种颜色合成后的颜色的值
     *
     * @param bgColor  背景色
     * @param fgAlpha  前景alpha(0~0xFF
     * @return 算出的颜色值
     */
    fun mixColorWithAlpha(
            bgColor: Int,
            fgAlpha: Int): Int {
        // Zero alpha returns the input untouched, including its alpha bits, which is the only case
        // where the result may be non-opaque.
        if (fgAlpha == 0) {
            return bgColor
        }

        // Each channel is scaled by 1 - fgAlpha/255 and rounded: 0xFF8040 with fgAlpha 0x80 gives
        // p of about 0.498 and the result 0xFF7F4020, while fgAlpha 0xFF gives black; the input's
        // own alpha bits are dropped.
        var r = (bgColor shr 16) and 0xff
        var g = (bgColor shr 8) and 0xff
        var b = bgColor and 0xff
        val p = 1 - fgAlpha.toFloat() / 0xff
        r = (r * p + 0.5).toInt()
        g = (g * p + 0.5).toInt()
        b = (b * p + 0.5).toInt()

        // the result is always opaque
        return 0xff000000.toInt() or (r shl 16) or (g shl 8) or b
    }

    /**
     * 获得statusBar高度
     * @param context context
     * @return return statusBar height
     */
    fun getStatusBarHeight(context: Context?): Int {
        // Context must be non-null; the height is read from the same platform dimen that
        // applyStatusBarOverlay uses.
        val identifier = context!!.resources
                .getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(identifier)
    }

    /**
     * 设置渐变的statusBar,完全透明不支持
     *
     * @param window window
     * @param color  渐变color
     * @param fgAlpha  渐变alpha
     */
    fun setGradientStatusBar(window: Window,
                             color: Int,
                             fgAlpha: Int) {
        // Runs only above API 23, which also covers the API 23 requirement of setLayerInsetTop.
        if (Build.VERSION.SDK_INT <= 23) {
            return
        }
        val dis = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dis)
        window.let {
            val statusGradient = GradientDrawable().apply {
            }
            val background = GradientDrawable().apply {
                shape = 0
                setColor(mixColorWithAlpha(color, fgAlpha))
            }
            val backgroundLayer = LayerDrawable(arrayOf(statusGradient, background)).apply {
                // The colored layer is inset from the top by the full display height in pixels,
                // and the first layer is an empty drawable with nothing set on it.
                setLayerInsetTop(1, dis.heightPixels)
            }
            it.setBackgroundDrawable(backgroundLayer)
        }
    }

    /**
     * 设置statusBarColor
     * @param window window
     * @param color  颜色
     * @param alpha  透明度
     */
    fun setStatusBarColor(window: Window, color: Int, alpha: Int) {
        window.let {
            // Overwrites systemUiVisibility, so calling this after setStatusBarDarkMode drops its
            // light-status-bar flag.
            it.statusBarColor = mixColorWithAlpha(color, alpha)
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }
}
