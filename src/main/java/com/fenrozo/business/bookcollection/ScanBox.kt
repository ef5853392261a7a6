/*
 * Camera overlay that draws a scan frame from an inflated layout, a scan line sweeping down that
 * frame in a loop, and a translucent mask with a rounded hole cut over the frame. The inflated
 * root is never added as a child; this view measures, lays out and draws it by hand in onMeasure,
 * onLayout and onDraw. Once the scan line has been laid out, the sweep distance is set, the
 * animator started and the mask built. Detaching cancels the animator and recycles the mask;
 * reattaching after layout starts the animator and rebuilds the mask. getFrameRect scales the
 * frame's bounds to a given target size.
 */
package com.fenrozo.business.bookcollection

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.core.view.ViewCompat

import app.homework.solve.R
import app.base.BaseApplication
import app.camera.view.OverlayView

import app.view.effect.ViewUtils
import app.util.UiUtils

/**
 * overlayView style: scanLine
 */
internal class ScanBox : OverlayView {

    /**
     * Inflated with no parent, so it appears only through the manual measure, layout and draw
     * calls below.
     */
    private val rootView =
        LayoutInflater.from(context).inflate(R.layout.b1, null, false)
    private val scanLine = rootView.findViewById<ImageView>(R.id.nc)

    private val frameView = rootView.findViewById<View>(R.id.cm)

    /**
     * Distance the line is shifted at the end of a cycle: frame height minus line height. Example:
     * a 600 px frame and a 20 px line give 580, so at animated value 0.5 the line is shifted 290
     * px.
     */
    private var scanRange = 0

    /**
     * Built at most once per attach, at the view's size at that moment; later size changes do not
     * rebuild it.
     */
    private var cachedMask: Bitmap? = null

    /**
     * Runs from 0 to 1 every two seconds at constant speed and restarts without reversing, so the
     * line jumps back to the start each cycle. Every frame also invalidates this view so onDraw
     * repaints the hand-drawn root.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        duration = 2000
        interpolator = LinearInterpolator()
        addUpdateListener { animation ->
            scanLine?.translationY = scanRange * (animation.animatedValue as Float)
            invalidate()
        }
    }

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs)

    init {
        // Heights and this view's size are needed for the sweep distance and the mask, so if the
        // scan line has not been laid out yet, setup waits for its first layout change.
        if (ViewCompat.isLaidOut(scanLine) && !scanLine.isLayoutRequested) {
            scanRange = frameView.height - scanLine.height
            startScanAnimation()
            createMaskBitmap()
        } else {
            scanLine.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so this setup runs on the first layout pass only.
                    v.removeOnLayoutChangeListener(this)
                    scanRange = frameView.height - scanLine.height
                    startScanAnimation()
                    createMaskBitmap()
                }
            })
        }
    }

    private fun createMaskBitmap() {
        if (cachedMask == null) {
            // DST_OUT clears the destination wherever the shape is drawn, which cuts a transparent
            // hole in the filled bitmap.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            }
            cachedMask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                eraseColor(UiUtils.getColor(R.color.aj))
                // Fills the whole view with the mask color, then erases the frame's rectangle with
                // corners of 8 dp turned into pixels plus 0.5, e.g. 24.5 at density 3.
                Canvas(this).drawRoundRect(
                    frameView.left.toFloat(),
                    frameView.top.toFloat(),
                    frameView.right.toFloat(),
                    frameView.bottom.toFloat(),
                    BaseApplication.instance.resources.displayMetrics.density * 8F + 0.5f,
                    BaseApplication.instance.resources.displayMetrics.density * 8F + 0.5f,
                    paint
                )
            }
        }
    }

    override fun getFrameRect(targetSize: Int): Rect? {
        // Null until the frame has a real size. Each edge is scaled by targetSize over this view's
        // measured height: with a target of 1920 and a 960 px tall view, a frame top of 100
        // becomes 200.
        return if (frameView.width > 0 && frameView.height > 0) {
            Rect().also {
                val ratio = 1f * targetSize / measuredHeight
                it.left = (frameView.left * ratio).toInt()
                it.right = (frameView.right * ratio).toInt()
                it.top = (frameView.top * ratio).toInt()
                it.bottom = (frameView.bottom * ratio).toInt()
            }
        } else {
            null
        }
    }

    private fun startScanAnimation() {
        ViewUtils.setVisibility(scanLine, View.VISIBLE)
        // The guard keeps layout and attach setup from restarting a running sweep from zero.
        if (!animator.isStarted) {
            animator.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the sweep and rebuilds the mask released on detach, but only when the scan line
        // is already laid out.
        if (ViewCompat.isLaidOut(scanLine) && !scanLine.isLayoutRequested) {
            startScanAnimation()
            createMaskBitmap()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
        // Cleared after recycling so createMaskBitmap's null check builds a new one on the next
        // attach.
        cachedMask?.recycle()
        cachedMask = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The detached root gets the same bounds this view received.
        rootView.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The root is measured with this view's own specs, so the frame and line sizes exist for
        // the layout listener and for getFrameRect.
        rootView.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rootView.draw(canvas)
        // The mask is drawn after the root so it covers everything but the cut-out frame; until
        // the mask exists, only the root is drawn.
        cachedMask?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }
}
