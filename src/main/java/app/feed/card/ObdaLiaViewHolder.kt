/*
 * Binds one entry of a video list: a cover image through a Fresco controller, a LaTeX title, a
 * formatted duration and a watch-progress bar, plus a wrapped click action and impression tracking
 * on the ImpressionConstraintLayout. The impression tracker is built once in init and tied to the
 * lifecycle of the AppCompatActivity found by walking the view's Context chain. onBindItem does
 * the full bind, while onBindItemWithPayloads with a non-empty payload list only reruns
 * getVideoDurationMs and updateProgress. When the item enables popups, the drawables, the popup
 * layout and the long-click and touch listeners are created on the first such bind and reused on
 * later binds of the recycled holder, but the option rows are rebuilt every time.
 */
package app.feed.card

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.homework.solve.R

import app.base.BaseApplication
import app.obdalia.ObdaLiaEntity
import tracking.report.EventReporter
import app.feed.holder.BaseViewHolder2
import app.feed.presenter.AdapterItem
import app.exposure.tracker.ImpressionLifecycleTracker
import app.time.TimeFormatter
import app.view.effect.ViewUtils

import com.edu.ev.latex.android.LaTeXtView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrozo.common.uistandard.card.LCardView
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout
import com.fenrozo.commonbusiness.feed.common.ObdaLiaViewItem
import com.ss.ttvideoengine.model.VideoRef

import org.json.JSONObject

/**
 * Chapter视频列表项ViewHolder
 *
 * 显示视频封面、标题、时长和播放进度
 *
 * @param view 列表项视图
 */
class ObdaLiaViewHolder(
    view: View
) : BaseViewHolder2<AdapterItem>(view) {

    /** 弹窗相关初始化标记 */
    var initialized = false
    /** 高亮背景Drawable */
    @JvmField var highlightDrawable: Drawable? = null
    /** 选中背景Drawable */
    @JvmField var selectedDrawable: Drawable? = null

    /** 弹窗布局视图 */
    @JvmField var popupLayout: View? = null
    /** 弹窗窗口实例 */
    @JvmField var popupWindow: PopupWindow? = null

    /** 上次触摸事件 */
    @JvmField var lastTouchEvent: MotionEvent? = null

    /**
     * Both listeners are created once, on the first bind whose item enables popups, and each
     * receives this holder. They are attached to the ImpressionConstraintLayout while popups are
     * enabled and set to null there otherwise.
     */
    var longClickListener: View.OnLongClickListener? = null
    var touchListener: View.OnTouchListener? = null

    /**
     * Guards the ripple wrapping in onBindItem, so rebinding a recycled holder does not wrap an
     * already wrapped background a second time.
     */
    private var rippleApplied = false

    /**
     * Assigned in init. It uses the Activity lifecycle when an AppCompatActivity is found and the
     * no-argument constructor otherwise.
     */
    val impressionTracker: ImpressionLifecycleTracker

    init {
        // 沿Context链查找所在的Activity，用其生命周期创建曝光跟踪器
        var currentContext: Context? = view.context
        var activity: AppCompatActivity? = null
        // Each pass unwraps one ContextWrapper layer through baseContext. The loop ends at the
        // first AppCompatActivity, at a Context that is not a wrapper (which is logged), or when
        // baseContext is null; in the last two cases activity stays null.
        while (currentContext != null) {
            if (currentContext is AppCompatActivity) {
                activity = currentContext
                break
            }
            if (currentContext !is ContextWrapper) {
                Log.w("ViewUtils", "find non-ContextWrapper in view: $currentContext")
                break
            }
            currentContext = currentContext.baseContext
        }
        impressionTracker = if (activity != null) {
            ImpressionLifecycleTracker(activity.lifecycle)
        } else {
            ImpressionLifecycleTracker()
        }
    }

    /**
     * 获取视频时长（毫秒）
     *
     * 视频模型为空时使用实体中的时长，否则从VideoRef解析视频时长
     *
     * @param entity 视频实体
     * @return 视频时长（毫秒）
     */
    fun getVideoDurationMs(entity: ObdaLiaEntity): Int {

        val videoRef = VideoRef()
        // With no videoModel JSON, entity.videoDuration is taken as seconds, so 90 becomes 90000.
        // Otherwise the JSON is parsed into a VideoRef and its mVideoDuration is scaled the same
        // way.
        if(TextUtils.isEmpty(entity.videoModel)){
            return entity.videoDuration * 1000
        }
        EventReporter.safeCall({
            videoRef.extractFields(JSONObject(entity.videoModel ?: ""))
        })
        return videoRef.mVideoDuration * 1000
    }

    /**
     * 绑定视图项
     *
     * 1. 注册曝光监听
     * 2. 加载封面图片
     * 3. 设置标题和时长
     * 4. 更新播放进度
     * 5. 设置点击和长按事件
     *
     * @param item 列表项数据
     */
    override fun onBindItem(item: AdapterItem?) {
        // The cast accepts null, so a null item passes it and is then rejected by the early
        // return. Any other non-null AdapterItem type makes the cast throw ClassCastException.
        item as ObdaLiaViewItem?
        if (item == null) return
        val entity = item.getEntity()

        val cardLayout = itemView.findViewById<ImpressionConstraintLayout>(R.id.ei)
        // Registered on every bind, with a VideoPlaybackListener built for the current item.
        impressionTracker.trackImpression(
            null,
            cardLayout,
            VideoPlaybackListener(item),
            null
        )
        // A new controller is built on each bind so the SimpleDraweeView switches to this entity's
        // coverUrl. Auto-play lets animated covers run without a separate start call.
        val builder = Fresco.newDraweeControllerBuilder()
        builder.setUri(entity.coverUrl)
        builder.setAutoPlayAnimations(true)
        val controller: AbstractDraweeController<*, *> = builder.build()
        itemView.findViewById<SimpleDraweeView>(R.id.a3i).controller = controller
        itemView.findViewById<LaTeXtView>(R.id.a74).setLaTeXText(entity.title)

        val lastWatchAt = entity.lastWatchAt
        // The duration is computed once, in milliseconds, and feeds both the progress bar and the
        // duration label.
        val videoDuration = getVideoDurationMs(entity)
        updateProgress(lastWatchAt, videoDuration)
        itemView.findViewById<TextView>(R.id.aan).setText(TimeFormatter.formatDuration(videoDuration.toLong()))

        // The click action gets this holder and the current item, and is wrapped by
        // EventReporter.wrapClick.
        itemView.findViewById<ImpressionConstraintLayout>(R.id.ei).setOnClickListener(
            EventReporter.wrapClick(VideoItemAction(this, item))
        )

        val ripple: Drawable? = itemView.findViewById<ImageView>(R.id.oo).background
        // The background is read back from the ImageView and wrapped with
        // ViewUtils.rippleBackground only the first time. The flag stays set for the holder's
        // lifetime.
        if (ripple != null && !rippleApplied) {
            rippleApplied = true
            itemView.findViewById<ImageView>(R.id.oo).setBackground(
                ViewUtils.rippleBackground(ripple)
            )
        }

        if (item.isPopupEnabled()) {
            if (!initialized) {
                initialized = true
                highlightDrawable = ContextCompat.getDrawable(BaseApplication.instance, R.drawable.u6)
                selectedDrawable = ContextCompat.getDrawable(BaseApplication.instance, R.drawable.to)
                popupLayout = LayoutInflater.from(context).inflate(R.layout.ck, itemView as? ViewGroup, false)
                longClickListener = ChapterLongClickListener(this)
                touchListener = TouchPositionListener(this)
            }
            // Dismissed on every bind, so a popup left open for the item previously bound to this
            // recycled holder does not stay on screen.
            popupWindow?.dismiss()
            // applyHighlight picks foreground or background according to the API level.
            highlightDrawable?.let { applyHighlight(it) }
            itemView.findViewById<ImpressionConstraintLayout>(R.id.ei).setOnLongClickListener(longClickListener)
            itemView.findViewById<ImpressionConstraintLayout>(R.id.ei).setOnTouchListener(touchListener)

            val popupConfig: PopupConfig? = item.getPopupConfig()
            // Options are added only when the item supplies a config and the popup layout was
            // inflated. The card is cleared first, so rebinding shows exactly this config's
            // options.
            if (popupConfig != null && popupLayout != null) {
                val card = popupLayout!!.findViewById<LCardView>(R.id.dt)
                if (card != null) {
                    // 清空旧选项，避免重复添加
                    card.removeAllViews()
                    // 遍历选项创建 TextView 并设置点击事件
                    for (option in popupConfig.getOptions()) {
                        // Each option inflates its own TextView with the card as parent for layout
                        // params, but not attached (false), so it is then added once by addView.
                        val textView = LayoutInflater.from(context)
                            .inflate(R.layout.cl, card, false) as TextView
                        textView.setText(option.getTitle())
                        // Each row's click carries its option, the card, this holder and the whole
                        // config.
                        textView.setOnClickListener(
                            EventReporter.wrapClick(PopupShowAction(option, card, this, popupConfig))
                        )
                        card.addView(textView)
                    }
                }
            }
        } else {
            // With popups disabled, any open popup is dismissed and both listeners are removed, so
            // a holder recycled from a popup-enabled item stops reacting to long press and touch.
            // The cached drawables and layout are kept.
            popupWindow?.dismiss()
            itemView.findViewById<ImpressionConstraintLayout>(R.id.ei).setOnLongClickListener(null)
            itemView.findViewById<ImpressionConstraintLayout>(R.id.ei).setOnTouchListener(null)
        }
    }

    /**
     * 带payload绑定
     *
     * payload为空时完整绑定，否则仅更新播放进度
     *
     * @param item 列表项数据
     * @param payloads 刷新载荷
     */
    override fun onBindItemWithPayloads(item: AdapterItem?, payloads: List<Any?>) {
        item as ObdaLiaViewItem?
        if (payloads.isEmpty()) {
            onBindItem(item)
        } else {
            // A non-empty payload list refreshes only the progress bar; the cover, title, duration
            // text and listeners keep their earlier binding. A null item is ignored.
            item?.let {
                val entity = it.getEntity()
                val lastWatchAt = entity.lastWatchAt
                val videoDuration = getVideoDurationMs(entity)
                updateProgress(lastWatchAt, videoDuration)
            }
        }
    }

    /**
     * 更新播放进度条
     *
     * @param lastWatchAt 最后观看位置
     * @param videoDuration 视频总时长（毫秒）
     */
    fun updateProgress(lastWatchAt: Int, videoDuration: Int) {
        // Both values must be positive. Otherwise the bar becomes INVISIBLE and keeps its space in
        // the layout; an unwatched entry with lastWatchAt 0 is one example.
        if (lastWatchAt > 0 && videoDuration > 0) {
            itemView.findViewById<ProgressBar>(R.id.xe).visibility = View.VISIBLE
            // The percentage is truncated toward zero: 30000 over 120000 gives 25, and 1 over 3
            // gives 33. lastWatchAt is used as given, so it must be in milliseconds like
            // videoDuration for the ratio to be a percentage.
            val progress = (lastWatchAt.toFloat() / videoDuration * 100).toInt()
            itemView.findViewById<ProgressBar>(R.id.xe).progress = progress
        } else {
            itemView.findViewById<ProgressBar>(R.id.xe).visibility = View.INVISIBLE
        }
    }

    fun applyHighlight(drawable: Drawable) {
        // From API 23 (M), any View supports setForeground. There the drawable is layered over the
        // ImpressionConstraintLayout and the R.id.j5 FrameLayout is hidden. Older versions show
        // that FrameLayout and use the drawable as the layout's background instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            itemView.findViewById<FrameLayout>(R.id.j5).visibility = View.GONE
            itemView.findViewById<ImpressionConstraintLayout>(R.id.ei).setForeground(drawable)
        } else {
            itemView.findViewById<FrameLayout>(R.id.j5).visibility = View.VISIBLE
            itemView.findViewById<ImpressionConstraintLayout>(R.id.ei).setBackground(drawable)
        }
    }
}
