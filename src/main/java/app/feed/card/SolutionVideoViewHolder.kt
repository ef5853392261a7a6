/*
 * Binds one video solution card and mirrors the text solution holder, adding a duration label. The
 * title is shown as an image when the item has a solution and the trimmed title is an http or
 * https URI with a host, and otherwise as LaTeX text. In the text case, an OffsetObservable over
 * the title runs on ExecutorHub's async scheduler and reports Int values on the main thread to a
 * VideoHeightUpdater holding this holder. That subscription is kept in disposable until
 * onDeferredBind disposes it. The bind also sets the chapter and module labels with their divider,
 * the result icon, a wrapped SolutionVideoClickAction and finally the card width.
 */
package app.feed.card

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.homework.solve.R

import app.common.result.ExecutorHub
import app.base.BaseApplication
import tracking.report.EventReporter
import app.feed.presenter.AdapterItem
import app.view.VisibilityUtils.setVisibility
import app.util.DisplayHelper

import com.edu.ev.latex.android.LaTeXtView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrozo.common.uistandard.card.LCardView
import com.fenrozo.commonbusiness.feed.common.SolutionVideoViewItem

import io.reactivex.Observable

import java.net.URI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 视频讲解 ViewHolder
 */
class SolutionVideoViewHolder(
    view: View
) : BaseCardViewHolder<SolutionVideoViewItem>(view) {

    /**
     * Found once when the holder is built. It is returned by getClickableView and takes the
     * highlight drawable.
     */
    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.jj)
    var retrySubject: Consumer<Int>? = null
    var disposable: Disposable? = null
    /**
     * Fixed for the holder's lifetime and read by setBackground2.
     */
    val supportsForeground = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M

    /**
     * 获取 itemView
     */
    override fun getView(): View = itemView

    /**
     * 带 Payload 绑定数据
     */
    override fun onBindItemWithPayloads(item: SolutionVideoViewItem?, payloads: List<Any>) {
        // 调用父类绑定
        super.onBindItemWithPayloads(item as SolutionVideoViewItem?, payloads)

        // The base call stores the item, which is then read back from this.item. A null item
        // returns before any view is touched.
        val videoItem = this.item as SolutionVideoViewItem? ?: return
        // Nutmeg holds the title and is used both for the URL test and as the displayed image URI
        // or LaTeX text.
        val Nutmeg = videoItem.title

        // 根据 url 标记判断内容是否为 http(s) 链接
        val isUrl = if (videoItem.hasSolution) {
            val trimmed = (Nutmeg as CharSequence).trim().toString()
            try {
                // Malformed input makes URI.create throw, and the catch turns that into text. A
                // URI with a scheme but no host, such as mailto:x, also fails the test because
                // host is null.
                val uri = URI.create(trimmed)
                uri.host != null && (uri.scheme == "http" || uri.scheme == "https")
            } catch (e: Exception) {
                false
            }
        } else false
        if (isUrl) {
            // url 类型，显示图片，隐藏文本
            setVisibility(itemView.findViewById(R.id.aaj), View.GONE)
            setVisibility(itemView.findViewById(R.id.a0j), View.VISIBLE)
            itemView.findViewById<SimpleDraweeView>(R.id.a0j).setImageURI(Nutmeg)
        } else {
            // 文本类型，显示 LaTeX 文本
            retrySubject = VideoHeightUpdater(this)
            // Each text bind builds a fresh consumer and subscription and stores them in the two
            // fields, which onDeferredBind later disposes and nulls.
            disposable = Observable.create(OffsetObservable<Int>(Nutmeg))
                .subscribeOn(ExecutorHub.INSTANCE.getAsyncScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(retrySubject!!)
            setVisibility(itemView.findViewById(R.id.a0j), View.GONE)
            setVisibility(itemView.findViewById(R.id.aaj), View.VISIBLE)
            // The high-DPI snapshot strategy and retry icon are set before the text, so the first
            // render already uses them.
            itemView.findViewById<LaTeXtView>(R.id.aaj).snapshotImageSizeStrategy =
                app.html.sizing.DpiMode.DPI_HIGHER
            itemView.findViewById<LaTeXtView>(R.id.aaj).setRetryIconDrawable(
                ContextCompat.getDrawable(
                    BaseApplication.instance, R.drawable.t7
                ))
            itemView.findViewById<LaTeXtView>(R.id.aaj).setLaTeXText(Nutmeg)
        }

        val labelLayout = itemView.findViewById<LinearLayout>(R.id.sb)
        // addPadding only toggles the LinearLayout between VISIBLE and GONE.
        labelLayout.visibility = if (videoItem.addPadding) View.VISIBLE else View.GONE

        // 处理 chapter / module 标题
        val chapter = videoItem.difficulty
        val moudle = videoItem.searchCurrency

        // The R.id.abk view appears only when both the chapter and module are non-null. With one
        // label, only that TextView shows; with none, all three are GONE.
        if(chapter != null){
            itemView.findViewById<TextView>(R.id.a_o).text = chapter
            itemView.findViewById<TextView>(R.id.a_o).visibility = View.VISIBLE
        }else {
            itemView.findViewById<TextView>(R.id.a_o).visibility = View.GONE
        }
        if(moudle != null){
            itemView.findViewById<TextView>(R.id.a_p).text = moudle
            itemView.findViewById<TextView>(R.id.a_p).visibility = View.VISIBLE
            if( chapter != null ){
                itemView.findViewById<View>(R.id.abk).visibility = View.VISIBLE
            }else{
                itemView.findViewById<View>(R.id.abk).visibility = View.GONE
            }
        }else{
            itemView.findViewById<TextView>(R.id.a_p).visibility = View.GONE
            itemView.findViewById<View>(R.id.abk).visibility = View.GONE
        }

        val routeUrl = videoItem.onClick
        // 设置点击事件
        rootLayout.setOnClickListener(
            EventReporter.wrapClick(SolutionVideoClickAction(this, routeUrl))
        )

        // The duration string is shown as supplied by the item, without formatting.
        itemView.findViewById<TextView>(R.id.a7r).text = videoItem.duration
        val showFinished = videoItem.isExpanded
        val isRight = videoItem.isSelected
        val iconView = itemView.findViewById<ImageView>(R.id.p0)
        // The null check lets layouts without R.id.p0 skip the icon. When shown, isSelected
        // chooses s9 and otherwise sa.
        if (iconView != null) {
            if (showFinished) {
                setVisibility(iconView, View.VISIBLE)
                itemView.findViewById<ImageView>(R.id.p0).setImageDrawable(
                    ContextCompat.getDrawable(
                        BaseApplication.instance,
                        if (isRight) R.drawable.s9 else R.drawable.sa
                    )
                )
            } else{
                setVisibility(iconView, View.GONE)
            }
        }

        // 卡片宽度为屏幕宽度减去 32dp
        val screenWidth = DisplayHelper.getScreenWidth(context)
        // For example, a 720-pixel screen at density 2.0 subtracts (64 + 0.5).toInt() = 64, giving
        // 656. The width is written into the existing layout params object.
        itemView.findViewById<LCardView>(R.id.dt).layoutParams.width =
            screenWidth - (32 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun getClickableView(): View = rootLayout

    /**
     * 设置高亮背景
     */
    override fun setBackground2(drawable: Drawable) {
        // On API 23 and above, the drawable becomes rootLayout's foreground and the R.id.j5
        // FrameLayout is hidden. Below that, the FrameLayout is shown and the drawable replaces
        // the background.
        if (supportsForeground) {
            itemView.findViewById<FrameLayout>(R.id.j5).visibility = View.GONE
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                rootLayout.foreground = drawable
            }
        } else{
            itemView.findViewById<FrameLayout>(R.id.j5).visibility = View.VISIBLE
            rootLayout.background = drawable
        }
    }

    /**
     * 取消订阅并清理
     */
    override fun onDeferredBind() {
        // Disposing ends delivery to the VideoHeightUpdater. Nulling both fields releases the
        // consumer that holds this holder.
        disposable?.dispose()
        disposable = null
        retrySubject = null
    }
}
