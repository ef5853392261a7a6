/*
 * Binds one solution card whose title is shown either as an image or as LaTeX text. It is an image
 * when the item has a solution and the trimmed title parses as an http or https URI with a host.
 * For text, an Observable built from the title runs on ExecutorHub's async scheduler and delivers
 * Int values on the main thread to a HeightAdjuster holding this holder. That subscription is kept
 * in disposable and released in onDeferredBind. The same bind also sets the chapter and module
 * labels with their divider, a wrapped click action carrying onClick, a card width of screen width
 * minus 32dp, and a result icon.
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
import app.feed.presenter.AdapterItem
import app.html.sizing.DpiMode
import app.view.VisibilityUtils.setVisibility
import app.util.DisplayHelper

import com.edu.ev.latex.android.LaTeXtView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrozo.common.uistandard.card.LCardView
import com.fenrozo.commonbusiness.feed.common.SolutionTextViewItem

import io.reactivex.Observable

import java.net.URI
import tracking.report.EventReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SolutionTextViewHolder(
    view: View
) : BaseCardViewHolder<SolutionTextViewItem>(view) {
    /**
     * Looked up once at construction. It serves as both the click target and the view that
     * receives the highlight drawable.
     */
    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.jj)
    var retrySubject: Consumer<Int>? = null
    var disposable: Disposable? = null
    /**
     * Evaluated once per holder; setBackground2 branches on it.
     */
    val supportsForeground = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M

    override fun getView(): View {
        return itemView
    }

    override fun onBindItemWithPayloads(item: SolutionTextViewItem?, payloads: List<Any>) {
        super.onBindItemWithPayloads(item as SolutionTextViewItem?, payloads)
        // The base call stores the item, which is then read back from this.item. A null item ends
        // the bind with nothing changed.
        val solutionItem = this.item as SolutionTextViewItem? ?: return
        val content = solutionItem.title

        val isUrl = if (solutionItem.hasSolution) {
            val trimmed = (content as CharSequence).trim().toString()
            try {
                val uri = URI.create(trimmed)
                uri.host != null && (uri.scheme == "http" || uri.scheme == "https")
            } catch (e: Exception) {
                false
            }
        } else false

        if (isUrl) {
            setVisibility(itemView.findViewById(R.id.aaj), View.GONE)
            setVisibility(itemView.findViewById(R.id.a0j), View.VISIBLE)
            itemView.findViewById<SimpleDraweeView>(R.id.a0j).setImageURI(content)
        } else {
            // A new HeightAdjuster and subscription are created on every text bind. onDeferredBind
            // is where they are disposed and cleared.
            retrySubject = HeightAdjuster(this)
            disposable = Observable.create(TextHeightSource<Int>(content))
                .subscribeOn(ExecutorHub.INSTANCE.getAsyncScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(retrySubject!!)

            setVisibility(itemView.findViewById(R.id.a0j), View.GONE)
            setVisibility(itemView.findViewById(R.id.aaj), View.VISIBLE)
            // The size strategy and retry icon are set before setLaTeXText, so they are in place
            // when the text is rendered.
            itemView.findViewById<LaTeXtView>(R.id.aaj).snapshotImageSizeStrategy =
                DpiMode.DPI_HIGHER
            itemView.findViewById<LaTeXtView>(R.id.aaj).setRetryIconDrawable(
                ContextCompat.getDrawable(
                    BaseApplication.instance, R.drawable.t7
                ))
            itemView.findViewById<LaTeXtView>(R.id.aaj).setLaTeXText(content)
        }

        val labelLayout = itemView.findViewById<LinearLayout>(R.id.sb)
        labelLayout.visibility = if (solutionItem.addPadding) View.VISIBLE else View.GONE

        val chapter = solutionItem.difficulty
        val moudle = solutionItem.searchCurrency

        // The R.id.abk view is shown only when both labels are present. With only a chapter, just
        // a_o shows; with only a module, just a_p shows; with neither, all three are hidden.
        if (chapter != null) {
            itemView.findViewById<TextView>(R.id.a_o).text = chapter
            itemView.findViewById<TextView>(R.id.a_o).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.a_o).visibility = View.GONE
        }
        if (moudle != null) {
            itemView.findViewById<TextView>(R.id.a_p).text = moudle
            itemView.findViewById<TextView>(R.id.a_p).visibility = View.VISIBLE
            if (chapter != null) {
                itemView.findViewById<View>(R.id.abk).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.abk).visibility = View.GONE
            }
        } else {
            itemView.findViewById<TextView>(R.id.a_p).visibility = View.GONE
            itemView.findViewById<View>(R.id.abk).visibility = View.GONE
        }

        val routeUrl = solutionItem.onClick
        // The click action receives this holder and the item's onClick value, wrapped by
        // EventReporter.wrapClick.
        rootLayout.setOnClickListener(
            EventReporter.wrapClick(SolutionTextClickAction(this, routeUrl))
        )

        val screenWidth = DisplayHelper.getScreenWidth(context)
        // For example, a 1080-pixel screen at density 3.0 subtracts (96 + 0.5).toInt() = 96,
        // leaving 984. The + 0.5f rounds the dp conversion to the nearest pixel.
        itemView.findViewById<LCardView>(R.id.dt).layoutParams.width =
            screenWidth - (32 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()

        val showFinished = solutionItem.isExpanded
        val isRight = solutionItem.isSelected

        val iconView = itemView.findViewById<ImageView>(R.id.p0)
        // findViewById returns null when the layout has no R.id.p0, and in that case the icon step
        // is skipped.
        if (iconView != null) {
            // isExpanded decides whether the icon shows, and isSelected picks s9 over sa.
            if (showFinished) {
                setVisibility(iconView, View.VISIBLE)
                iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        BaseApplication.instance,
                        if (isRight) R.drawable.s9 else R.drawable.sa
                    )
                )
            } else {
                setVisibility(iconView, View.GONE)
            }
        }
    }

    override fun getClickableView(): View = rootLayout

    override fun setBackground2(drawable: Drawable) {
        // Foreground-capable devices hide the R.id.j5 FrameLayout and layer the drawable over
        // rootLayout. Others show that FrameLayout and replace rootLayout's background.
        if (supportsForeground) {
            itemView.findViewById<FrameLayout>(R.id.j5).visibility = View.GONE
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                rootLayout.foreground = drawable
            }
        } else {
            itemView.findViewById<FrameLayout>(R.id.j5).visibility = View.VISIBLE
            rootLayout.background = drawable
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After the base detach handling, the LaTeXtView is asked for a new layout pass.
        itemView.findViewById<LaTeXtView>(R.id.aaj).requestLayout()
    }

    override fun onDeferredBind() {
        // Disposing stops delivery of any pending value to the HeightAdjuster. Clearing both
        // fields drops the holder's references to that subscription and consumer.
        disposable?.dispose()
        disposable = null
        retrySubject = null
    }
}
