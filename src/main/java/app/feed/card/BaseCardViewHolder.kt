/*
 * Base view holder for highlighted cards that opens a popup menu of actions on long press. Each
 * bind dismisses any open popup, restores the highlight background and, for highlighted items,
 * attaches touch and long-click listeners and rebuilds the menu rows from popupConfig options. The
 * touch listener keeps a copy of the latest touch so the long-click handler can place the popup at
 * its y position. While the popup is open, the card shows the normal background and the item's
 * buttons are hidden through visibleLiveData; dismissing restores both.
 */
package app.feed.card

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseApplication
import app.bookmark.list.ItemActionCallback
import tracking.report.EventReporter
import app.view.effect.ViewUtils
import app.feed.holder.BaseViewHolder2
import app.homework.solve.R
import com.fenrozo.common.uistandard.card.LCardView

abstract class BaseCardViewHolder<T : BaseSolutionItem>(itemView: View) : BaseViewHolder2<T>(itemView) {
    private val highlightDrawable = ContextCompat.getDrawable(BaseApplication.instance, R.drawable.u6)!!
    private val normalDrawable = context.resources.getDrawable(R.drawable.to)
    /**
     * Inflated once per holder and reused across binds; its card container is cleared and refilled
     * on every bind.
     */
    private var menuView: View? = LayoutInflater.from(context).inflate(R.layout.ck, null)
    @JvmField var popupWindow: PopupWindow? = null
    private var lastTouchEvent: MotionEvent? = null

    private var longClickListener: View.OnLongClickListener = View.OnLongClickListener {
        val callback = item?.popupConfig?.listener as? ItemActionCallback
        // The menu opens when there is no listener, or when the listener is an ItemActionCallback
        // whose isNotTabAll() is true; otherwise the long press is consumed without a menu.
        if (item?.popupConfig?.listener == null || (callback?.isNotTabAll() == true)) {
            // 长按显示操作菜单，菜单显示期间隐藏操作按钮
            item?.popupConfig?.listener?.visibleLiveData?.value = false
        } else {
            return@OnLongClickListener true
        }
        setBackground2(normalDrawable)


        // Fallback y when no touch was recorded: half the screen width minus 22dp, rounded; at
        // width 1080 and density 3 this is 540 - 66 = 474.
        var positionY = ViewUtils.getScreenWidth(context) / 2 - (BaseApplication.instance.resources.displayMetrics.density * 22 + 0.5f).toInt()
        lastTouchEvent?.let {
            // With a recorded touch, the popup sits 44dp above its y; for example, y = 300 at
            // density 2 gives 300 - 88 = 212.
            positionY = it.y.toInt() - (BaseApplication.instance.resources.displayMetrics.density * 44 + 0.5f).toInt()
        }
        popupWindow = PopupWindow(
            menuView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow?.setOnDismissListener {
            setBackground2(highlightDrawable)
            //关闭操作菜单，恢复操作按钮
            item?.popupConfig?.listener?.visibleLiveData?.value = true
        }
        popupWindow?.isOutsideTouchable = true
        // Being focusable and outside-touchable lets a tap outside the popup dismiss it, which
        // runs the listener that restores the background.
        popupWindow?.isFocusable = true

        popupWindow?.showAtLocation(itemView, Gravity.NO_GRAVITY, 0, positionY)
        return@OnLongClickListener true
    }

    abstract fun getClickableView(): View

    abstract fun setBackground2(drawable: Drawable)

    override fun onBindItemWithPayloads(newItem: T?, payloads: List<Any>) {
        // Dismissed first, so a popup opened for the previous item does not stay over a recycled
        // holder.
        popupWindow?.dismiss()
        setBackground2(highlightDrawable)
        val highlightedEnable = newItem?.isHighlighted == true
        val popupConfig = newItem?.popupConfig
        if (highlightedEnable) {
            getClickableView().setOnLongClickListener(longClickListener)
            getClickableView().setOnTouchListener(touchListener)
            if (popupConfig != null) {
                menuView?.findViewById<LCardView>(R.id.dt)?.run {
                    removeAllViews()
                    popupConfig.options.forEach { option ->
                        val itemView = LayoutInflater.from(this@BaseCardViewHolder.context).inflate(R.layout.cl, null) as TextView
                        itemView.text = option.title
                        itemView.setOnClickListener(EventReporter.wrapClickListener(PopupDismissAction(option, this, this@BaseCardViewHolder, popupConfig)))
                        addView(itemView)
                    }
                }
            }
        } else {
            // Listeners are cleared so a recycled holder showing a non-highlighted item loses the
            // long-press menu.
            getClickableView().setOnLongClickListener(null)
            getClickableView().setOnTouchListener(null)
        }
    }

    private val touchListener = View.OnTouchListener { _, event ->
        if (event?.action == MotionEvent.ACTION_UP ||
            event?.action == MotionEvent.ACTION_DOWN ||
            event?.action == MotionEvent.ACTION_MOVE
        ) {
            // MotionEvent.obtain returns a pooled copy, so the previous copy is recycled before it
            // is replaced; returning false lets the event go on to click and long-click handling.
            lastTouchEvent?.recycle()
            lastTouchEvent = MotionEvent.obtain(event)
        }
        return@OnTouchListener false
    }
}
