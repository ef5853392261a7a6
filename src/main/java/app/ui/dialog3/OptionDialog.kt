/*
 * Builds a bottom-anchored dialog that lists one row per DialogConfig, either as a card-like sheet
 * or, when fullScreen is set, as a white full-screen page with a header and close button. onCreate
 * inflates the root, sizes the window and picks one of those two modes; it then fills the title
 * and inflates each item row into itemContainer. In full-screen mode it also runs a one-time,
 * brand-dependent notch check whose result is kept in NotchHelper and shared by later dialogs. The
 * notch height then becomes a horizontal inset on the close button, the title and every row.
 * show() adds the immersive window flags around the base show call.
 */
package app.ui.dialog3

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseApplication
import app.view.effect.ViewUtils
import app.common.view.ViewLayoutUtils
import app.display.NotchHelper
import app.homework.solve.R
import app.keyboard.TouchDelegateHelper
import app.util.AppUtils
import com.bytedance.common.utility.Logger

class OptionDialog(      context: Context, private val title: String?, private val items: List<DialogConfig>,
                         private val fullScreen: Boolean) :
    Dialog(context, R.style.h7) {

    /**
     * The lateinit views are assigned in onCreate, so reading them before the dialog is created
     * throws.
     */
    lateinit var itemContainer: ViewGroup
    lateinit var rootView: ViewGroup
    lateinit var titleView: TextView
    lateinit var headerContainer: FrameLayout
    lateinit var closeButton: ImageView

    @JvmField val checkedColor = ContextCompat.getColor(context, R.color.b0)
    @JvmField val normalColor = ContextCompat.getColor(context, R.color.j0)
    @JvmField val disabledColor = ContextCompat.getColor(context, R.color.j8)
    /**
     * Row views are appended in the same order as items, so a position here matches the same
     * position in the list.
     */
    @JvmField val itemViews = mutableListOf<View>()

    override fun show() {
        if (fullScreen) {
            val window = window?: return
            // The window is kept unfocusable while it is shown and the hide-navigation flag is
            // set, and focus is given back only after that.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            super.show()
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            window.decorView.setOnSystemUiVisibilityChangeListener(ImmersiveModeListener(window))
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        } else {
            super.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent; the layout params passed to setContentView below decide its
        // size instead.
        val root = LayoutInflater.from(context).inflate(R.layout.mc, null)
        rootView = root as ViewGroup
        setContentView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            if(fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT))

        itemContainer = rootView.findViewById(R.id.s3)
        headerContainer = rootView.findViewById(R.id.ju)
        titleView = itemContainer.findViewById(R.id.aaj)
        closeButton = rootView.findViewById(R.id.nj)
        var itemContainerScrollView = rootView.findViewById<ViewGroup>(R.id.a3m)
        val attributes = window?.attributes
        // The window spans the full width and sits at the bottom; its height matches the content
        // unless fullScreen is set.
        attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        window?.attributes = attributes
        window?.setWindowAnimations(R.style.fm)

        // Horizontal inset in pixels for the notch; it stays 0 unless fullScreen is set and a
        // notch was found.
        var statusBarH = 0
        if (!fullScreen) {
            headerContainer.setVisibility(View.GONE)
            rootView.setBackground(ViewLayoutUtils.getDrawable(R.drawable.s4, context))
            // Converts 12 dp to pixels with rounding: at density 3.0, 3.0 * 12 + 0.5 = 36.5, which
            // truncates to 36.
            ViewLayoutUtils.setPaddingTop(titleView,
                (BaseApplication.instance.resources.displayMetrics.density * 12 + 0.5f).toInt())

            findViewById<LinearLayout?>(R.id.r9)?.let {
                ViewUtils.setVisibility(it, View.VISIBLE)
            }
            findViewById<ScrollView?>(R.id.a3m)?.let {
                ViewLayoutUtils.setMarginTop(it,
                    (BaseApplication.instance.resources.displayMetrics.density * 0 + 0.5f).toInt())
            }
        } else {
            // Full-screen mode drops the sheet background and the title padding, pushes the scroll
            // area 24 dp down and hides the view that the sheet mode shows.
            rootView.setBackgroundColor(Color.WHITE)
            ViewLayoutUtils.setPaddingTop(titleView, 0)
            findViewById<ScrollView?>(R.id.a3m)?.let {
                ViewLayoutUtils.setMarginTop(it,
                    (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt())
            }
            findViewById<LinearLayout?>(R.id.r9)?.let {
                ViewUtils.setVisibility(it, View.GONE)
            }

            // Enlarges the close button's tap area inside the header, since the icon itself is
            // small to hit.
            TouchDelegateHelper.getInstance(closeButton, headerContainer).expandTouchArea(32f, 32f, 32f, 24f)
            closeButton.setOnClickListener(AppUtils.createClickListener {
                dismiss()
            })

            // 刘海屏检测，记录是否有刘海及其高度
            if (context != null && !NotchHelper.checked) {
                val brand = Build.BRAND
                // The status bar height is stored first, so a brand that finds no notch height of
                // its own keeps this value.
                NotchHelper.notchHeight = ViewUtils.getStatusBarHeight(context)
                // For the first two brand strings, the vendor utility class is called by
                // reflection; any failure is only logged and leaves hasNotchInScreen false.
                if (brand.equals("Honor", ignoreCase = true) || brand.equals("huawei", ignoreCase = true)) {
                    var hasNotchInScreen = false
                    try {
                        val notchSizeUtil = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                        hasNotchInScreen = notchSizeUtil.getMethod("hasNotchInScreen").invoke(notchSizeUtil) as Boolean
                    } catch (e: ClassNotFoundException) {
                        Logger.e("test", "hasNotchInScreen ClassNotFoundException")
                    } catch (e: NoSuchMethodException) {
                        Logger.e("test", "hasNotchInScreen NoSuchMethodException")
                    } catch (e: Exception) {
                        Logger.e("test", "hasNotchInScreen Exception")
                    }
                    NotchHelper.hasNotch = hasNotchInScreen
                    if (NotchHelper.hasNotch) {
                        var notchSize = intArrayOf(0, 0)
                        try {
                            val notchSizeUtil = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                            notchSize = notchSizeUtil.getMethod("getNotchSize").invoke(notchSizeUtil) as IntArray
                        } catch (e: ClassNotFoundException) {
                            Logger.e("test", "getNotchSize ClassNotFoundException")
                        } catch (e: NoSuchMethodException) {
                            Logger.e("test", "getNotchSize NoSuchMethodException")
                        } catch (e: Exception) {
                            Logger.e("test", "getNotchSize Exception")
                        }
                        // The second element of the returned array is used as the height; if the
                        // call failed, the default array gives 0 here.
                        var notchHeight = notchSize[1]
                        // A missing or zero height falls back to 28 dp converted through
                        // ViewUtils.dp2px.
                        if (notchHeight <= 0) {
                            notchHeight = ViewUtils.dp2px(context, 28.0f).toInt()
                        }
                        NotchHelper.notchHeight = notchHeight
                    }
                } else if (brand.equals("Xiaomi", ignoreCase = true)) {
                    NotchHelper.hasNotch = NotchHelper.hasXiaomiNotch()
                    if (NotchHelper.hasNotch) {
                        // The height comes from the system status_bar_height dimen; an identifier
                        // of 0 means the resource was not found, and the height is then 0.
                        val notchHeight = if (NotchHelper.hasXiaomiNotch()) {
                            val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                            if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
                        } else 0
                        NotchHelper.notchHeight = notchHeight
                    }
                } else if (brand.equals("OPPO", ignoreCase = true)) {
                    val orientation = context.resources.configuration.orientation
                    // Any Throwable from the feature query counts as no notch.
                    NotchHelper.hasNotch = try {
                        context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
                    } catch (e: Throwable) {
                        false
                    }
                } else if (brand.equals("vivo", ignoreCase = true)) {
                    // The reflective feature check returns false on any exception; a false result
                    // then falls back to the package feature query below.
                    val featureSupported = try {
                        val ftFeature = Class.forName("android.util.FtFeature")
                        ftFeature.getDeclaredMethod("isFeatureSupport", Int::class.javaPrimitiveType)
                            .invoke(ftFeature, 32) as Boolean
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    NotchHelper.hasNotch = if (!featureSupported) {
                        try {
                            context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
                        } catch (e: Throwable) {
                            false
                        }
                    } else true
                }
                // Set whether or not any brand branch matched, so later dialogs reuse the stored
                // NotchHelper values and skip this detection.
                NotchHelper.checked = true
            }
            if (NotchHelper.hasNotch) {
                val statusBarHeightDip =
                    if (context != null && NotchHelper.checked) {
                        NotchHelper.notchHeight.toFloat() / context.resources.displayMetrics.density
                    } else if (context == null || NotchHelper.checked) {
                        0f
                    } else {
                        ViewUtils.getStatusBarHeight(context)
                            .toFloat() / context.resources.displayMetrics.density
                    }
                statusBarH = (BaseApplication.instance.resources.displayMetrics.density * statusBarHeightDip + 0.5f).toInt()
                // Each side gets 16 dp plus the notch inset: at density 2.75 and a notch of 80 px,
                // that is 44 + 80 = 124 px on the close button and the title.
                ViewLayoutUtils.setMarginLeft(closeButton,
                    (BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt() + statusBarH)
                ViewLayoutUtils.setMarginRight(closeButton,
                    (BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt() + statusBarH)
                ViewLayoutUtils.setMarginLeft(titleView,
                    (BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt() + statusBarH)
                ViewLayoutUtils.setMarginRight(titleView,
                    (BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt() + statusBarH)
            }
        }

        // A null or empty title hides the title view entirely instead of showing a blank line.
        if (!title.isNullOrEmpty()) {
            titleView.setVisibility(View.VISIBLE)
            titleView.setText(title)
        } else {
            titleView.setVisibility(View.GONE)
        }
        // This view, when present in the layout, is a second way to close the dialog.
        findViewById<TextView?>(R.id.a6q)?.setOnClickListener(
            AppUtils.createClickListener { dismiss() })

        for ((index, item) in items.withIndex()) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.ma, null)
            // Every row is padded left and right by the same notch inset as the header, so its
            // content lines up with the title.
            itemView.setPadding(
                itemView.paddingLeft + statusBarH,
                itemView.paddingTop,
                itemView.paddingRight + statusBarH,
                itemView.paddingBottom)
            val title = itemView.findViewById<TextView>(R.id.aaj)
            val message = itemView.findViewById<TextView>(R.id.a_w)
            val btn = itemView.findViewById<TextView>(R.id.aax)
            val icon = itemView.findViewById<ImageView>(R.id.nh)

            title.setText(item.title)
            // An empty message leaves the message view with its layout default visibility.
            if (!item.message.isNullOrEmpty()) {
                message.setText(item.message)
                message.setVisibility(View.VISIBLE)
            }
            // NORMAL shows the action button with buttonText; CHECK hides the button, uses
            // checkedColor and shows the icon only when showCloseButton is true; any other style
            // keeps the layout defaults.
            when(item.style) {
                ButtonStyle.NORMAL -> {
                    btn.setVisibility(View.VISIBLE)
                    btn.setText(item.buttonText)
                }
                ButtonStyle.CHECK -> {
                    title.setTextColor(if (item.showCloseButton) checkedColor else normalColor)
                    btn.setVisibility(View.GONE)
                    icon.setVisibility(if (item.showCloseButton) View.VISIBLE else View.GONE)
                }
                else -> {
                }
            }

            // A drawable is placed at the start of the title with an 8 dp gap; without one,
            // earlier drawables and padding are cleared.
            if (item.iconResId != null) {
                title.setCompoundDrawablesWithIntrinsicBounds(item.iconResId, 0, 0, 0)
                title.compoundDrawablePadding =
                    (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt()
            } else {
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                title.compoundDrawablePadding =
                    (BaseApplication.instance.resources.displayMetrics.density * 0 + 0.5f).toInt()
            }

            // 标题设置加粗显示
            if (item.titleVisible) {
                title.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                title.setTypeface(Typeface.DEFAULT)
            }

            // A tap first calls onDialogShown with this dialog and only then dismisses it, if
            // closeBeforeOnClick is set, so the callback runs while the dialog is still showing.
            itemView.setOnClickListener {
                item.onDialogShown?.invoke(this)

                if (item.closeBeforeOnClick) {
                    dismiss()
                }
            }

            // Added to both lists in the same order as items, so itemViews stays aligned with the
            // rows on screen.
            itemViews.add(itemView)
            itemContainer.addView(itemView)
        }
    }

}
