/*
 * Shows text that may contain HTML-like tags and LaTeX formulas, and renders the formulas as image
 * spans off the main thread. setLaTeXText caches the source and handles empty, tag-free or
 * entity-only text synchronously. Other text goes through LatexTagHandler on a computation thread
 * and has its layout precomputed before setSpanText shows it on the main thread. Changes to width,
 * max height, padding or text size re-run setLaTeXText from the cache, and each run disposes the
 * previous one. Rendering errors reach both the view listener and the global callback.
 */
package com.edu.ev.latex.android

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import app.homework.solve.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.schedulers.Schedulers
import latex.atom.platform.AppContext
import app.parser.error.ErrorHandler
import app.html.sizing.DpiMode
import app.html.sizing.LatexTagHandler
import lib.formula.render.text.view.html.LatexParser
import lib.formula.render.text.view.listener.TextTapListener
import app.span.BaselineBitmapDrawable
import app.span.FormulaImageSpan
import app.span.LinkSpan
import app.callback.ClickTarget
import app.latex.LatexErrorListener
import androidx.core.text.PrecomputedTextCompat
import io.reactivex.plugins.RxJavaPlugins

/**
 * Extension of TextView that supports LaTeX rendering.
 */
class LaTeXtView(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /***
     * 公式加载错误重试图标
     */
    private var retryIconDrawable: Drawable? = null

    init {
        AppContext.instance.initContext(context)
        //设置字体特性
        if (AppContext.instance.fonts().isNotEmpty()) {
            fontFeatureSettings = AppContext.instance.fonts()
        }
        // Hides the highlight that a movement method would draw behind a pressed span.
        setHighlightColor(Color.TRANSPARENT)

        //取出图片
        retryIconDrawable = resources.getDrawable(R.drawable.h4)
    }

    /**
     * 设置 Spanned 文本内容
     */
    fun setSpanText(spannable: Spannable) {
        AppContext.instance.log()
        // Each formula span gets the retry icon, this view as drawable callback so that
        // invalidateDrawable redraws it, and the image tap target current at this moment; setting
        // imageTapListener later does not reach spans already shown.
        val spans = spannable.getSpans(
            0, spannable.length,
            FormulaImageSpan::class.java
        )
        for (span in spans) {
            span.imageDrawable = retryIconDrawable
            span.bitmapDrawable.callback = this
            span.clickTarget = imageTapListener
        }
        val linkSpans = spannable.getSpans(0, spannable.length, LinkSpan::class.java)
        // Link spans stay in the text, but their listener is cleared so taps do nothing.
        for (span in linkSpans) {
            //禁止超链接点击
            span.setListener(null)
        }
        setText(spannable)
    }

    /****
     * 渲染失败回调
     */
    interface Listener {
        fun onError(e: Throwable)
    }

    //手动处理标签
    var customTagParseHandler: ((tag: String,
                                 output: Editable, idx: Int, params: HashMap<String, String>) -> Unit)? =
        null
    /**
     * Width from the last onSizeChanged; it is 0 before the first layout, and while it stays 0
     * setLaTeXText renders nothing unless widthWrapMode is on.
     */
    private var lastWidth = 0

    /**
     * 缓存
     */
    private var latexText: CharSequence? = null

    //渲染的监听器
    var laTeXtViewListener: Listener? = null

    /**
     * 宽度最大模式
     */
    var widthWrapMode = false

    /**
     * 错误通知类
     */
    private val errorHandler: ErrorHandler = object : ErrorHandler {

        /**
         * 捕获错误信息
         */
        override fun onError(e: Throwable) {
            this@LaTeXtView.reportError(e)
        }
    }

    /**
     * 公式尺寸策略
     */
    var snapshotImageSizeStrategy = DpiMode.DPI_NEAREST

    /**
     * 错误回调
     */
    fun reportError(e: Throwable) {
        e.printStackTrace()
        // The global callback must implement LatexErrorListener, or the cast throws. The view listener
        // and the global callback both receive the error.
        laTeXtViewListener?.let { listener ->
            listener.onError(e)
        }
        AppContext.instance.callback()?.let { callback ->
            (callback as LatexErrorListener).onError(e)
        }
    }

    /**
     * 事件分发机制
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only without a movement method: on ACTION_DOWN the touch is mapped to a text offset and
        // formula spans there restore their image. For example, a touch at (50, 30) with left
        // padding 8, top padding 4 and no scroll is looked up at (42, 26).
        if (movementMethod == null && event != null) {
            val action: Int = event.action
            if (action == MotionEvent.ACTION_DOWN) {
                //按下
                if (text !is Spanned) {
                    return super.dispatchTouchEvent(event)
                }
                // 统计触摸的位置
                var x = event.x.toInt()
                var y = event.y.toInt()
                // x, y减去内边距
                x -= totalPaddingLeft
                y -= totalPaddingTop
                // x, y加上滚动偏移
                x += scrollX
                y += scrollY
                // Layout的方法，根据坐标获取文字的位置
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                val spans = (text as Spanned)
                    .getSpans(off, off, FormulaImageSpan::class.java)
                spans.forEach { span ->
                    span.restoreImage();
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 设置图片点击
     */
    var imageTapListener: ClickTarget? = null

    var textTapListener: TextTapListener?
        get() = null
        set(value) {}

    /**
     * 公式图片刷新时重绘
     */
    override fun invalidateDrawable(dr: Drawable) {
        // Formula bitmaps, registered through setSpanText, trigger a redraw of the whole view.
        if (dr is BaselineBitmapDrawable) {
            invalidate()
        } else {
            super.invalidateDrawable(dr)
        }
    }

    /**
     * 尺寸变化时通知
     */
    override fun onSizeChanged(
        width: Int,
        height: Int,
        oldwidth: Int,
        oldheight: Int
    ) {
        super.onSizeChanged(width, height, oldwidth, oldheight)
        // Only a width change re-renders; a change in height alone keeps the current spans.
        if (lastWidth != width) {
            lastWidth = width
            latexText?.let {
                setLaTeXText(it)
            }
        }
    }

    /**
     * 启用图片点击
     */
    fun setEnabledImageTap(b: Boolean) {
        // Both tap switches install or remove the same LinkMovementMethod; while it is installed,
        // dispatchTouchEvent skips its own formula hit test.
        setMovementMethod(if (b) LinkMovementMethod.getInstance() else null)
    }

    /**
     * 启用文本点击
     */
    fun setEnabledTextTap(b: Boolean) {
        setMovementMethod(if (b) LinkMovementMethod.getInstance() else null)
    }

    /**
     * 设置最大
     */
    override fun setMaxHeight(height: Int) {
        super.setMaxHeight(height)
        // Re-renders from the cache because the formula size limits depend on max height, padding
        // and text size.
        latexText?.let { setLaTeXText(it) }
    }

    /**
     * 设置填充
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        latexText?.let { setLaTeXText(it) }
    }

    /**
     * 设置字号
     */
    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        latexText?.let { setLaTeXText(it) }
    }

    /**
     * 设置重试图标
     */
    fun setRetryIconDrawable(drawable: Drawable?) {
        retryIconDrawable = drawable
    }

    //当前的渲染任务
    private var disposable: Disposable? = null

    /**
     * 设置文本并异步渲染其中的公式
     */
    fun setLaTeXText(latex: CharSequence?) {
        AppContext.instance.log()
        //先取消以往的渲染
        disposable?.dispose()

        this.latexText = latex
        //空文本直接显示
        if (latex == null || latex.isEmpty()) {
            setText(latex)
            return
        }
        //没有标签
        if (!latex.contains("<") || !latex.contains(">")) {
            // Text like "x &gt; 1" has no tags but has entities. Without character styles it is
            // decoded synchronously.
            if (latex.contains("&") && latex.contains(";")) {
                val spannable = SpannableString(latex)
                // Input that carries character styles does not return here and falls through to
                // the asynchronous render below.
                val cSpans = spannable.getSpans(
                    0, latex.length,
                    CharacterStyle::class.java
                )
                if (cSpans.isNotEmpty()) {
                    //包含一些标记
                } else {
                    setText(LatexParser.htmlToString(latex.toString(), null))
                    return
                }
            } else {
                //都不是，取消渲染
                setText(latex as CharSequence?)
                return
            }
        }

        //没有宽度的时候不处理
        if (!widthWrapMode && lastWidth == 0) return

        // Size limits for formulas: maxHeight 500 with top and bottom padding 10 gives 480, and a
        // width of 720 with start and end padding 16 gives 688 (maxWidth replaces the width in
        // widthWrapMode).
        val paddingH = maxHeight - paddingTop - paddingBottom
        val paddingW = (if (widthWrapMode) maxWidth else lastWidth) - paddingStart - paddingEnd
        //获得文本的样式
        val style: Int = typeface?.style ?: 0
        //获取处理标签类
        val tagHandler = LatexTagHandler(
            context, textSize, style,
            paddingW, paddingH, errorHandler, this.customTagParseHandler
        )
        tagHandler.dpiMode = snapshotImageSizeStrategy
        ObjectHelper.requireNonNull(latex, "item is null")
        // Parsing and precomputing run on a computation thread and the result is delivered on the
        // main thread; failures go to reportError, and keeping the Disposable lets the next call
        // cancel this run.
        disposable = RxJavaPlugins.onAssembly(SingleJust(latex))//用于异步的解析
            //解析公式
            .map(Renderer(tagHandler))
            //预处理
            .map(object : Function<Any, Any> {
                override fun apply(o: Any): Any {
                    // Uses the view's text metrics as they are when the step runs; the cast
                    // expects toSpannable to return a SpannableStringBuilder.
                    return PrecomputedTextCompat.create(o as SpannableStringBuilder, textMetricsParamsCompat)
                }
            })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any?> {
                override fun accept(o: Any?) {
                    // PrecomputedTextCompat is Spannable, so setSpanText can still find and wire
                    // the formula spans in it.
                    setSpanText(o as PrecomputedTextCompat)
                }
            }) { p0: Throwable ->
                reportError(p0)
            }
    }

    /**
     * Adapts LatexTagHandler.toSpannable to the Rx map step; it runs on the computation thread.
     */
    private class Renderer(private val tagHandler: LatexTagHandler) : Function<Any, Any> {
        override fun apply(obj: Any): Any? {
            return tagHandler.toSpannable(obj as CharSequence)
        }
    }
}
