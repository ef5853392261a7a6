/*
 * A zoomable tile image view for a preview screen that shows an initial image and can later swap
 * in an original-quality file. setupImage stores the source, target size and callbacks, then loads
 * a local file through TileImageLoader or runs the thumbnail task. If the view has not been
 * measured yet, that load waits for a one-shot pre-draw listener. loadFullQualityImage, gated by
 * window attachment and pendingImageLoad, replaces the image with the local file or a locally
 * cached origin file resolved from the image key. Load errors go through loadErrorListener, and
 * detaching from the window recycles the view.
 */
package com.fenrozo.common.uistandard.imageview.preview

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import app.homework.solve.R
import app.image.tile.ImageUrlLoader
import app.image.tile.PrimaryTileLoader
import app.image.tile.SecondaryTileLoader
import app.image.tile.TileCallback
import app.image.tile.TileImageView
import app.image.tile.TileLoader
import app.image.tile.GlTextureLimit
import app.media.image.ImageInfo
import app.media.image.ImageUrlResolver
import com.facebook.common.util.UriUtil
import app.image.tile.TileImageLoader
import tracking.report.EventReporter
import androidx.lifecycle.LifecycleOwner
import androidx.core.view.ViewCompat
import image.zoom.ImageSource
import image.zoom.ScaleContext
import java.io.File
import java.io.InputStream

internal class LegendTouchTileImageView : TileImageView {
    @JvmField var imageSource: ImageInfo? = null
    @JvmField var finalCallback: Runnable? = null
    private var errorCallback: Runnable? = null
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    /**
     * A zero or negative target size sends setLocalMedia to its fallback of a sixth of the view's
     * size.
     */
    private var targetWidth: Int = 0
    private var targetHeight: Int = 0
    /**
     * loadFullQualityImage does nothing unless this is true, and nothing in this class sets it.
     */
    @JvmField var pendingImageLoad = false

    val activity: Activity
        get() = context as Activity

    private var processVisibilityCallback: ProcessVisibilityCallback? = null

    /**
     * On error it reports invisibility to the visibility callback, shows a fallback drawable, and
     * then runs the caller's error callback if one was given.
     */
    @JvmField val loadErrorListener: TileCallback = object : LoadErrorCallback {
        override fun onLoadError() {
            notifyVisibility(false)
            setErrorDrawable(
                EventReporter.getDrawable(
                    R.drawable.tj,
                    context
                )
            )
            if (errorCallback != null) errorCallback!!.run()
        }
    }

    /**
     * The lazy delegates build each task once, on first use, after construction has finished.
     */
    private val mThumbTask: Runnable by lazy { TileLoader(ThumbTaskFactory(this)) }
    val mFinalTask: Runnable by lazy { ImageUrlLoader(FinalTaskFactory(this)) }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        setBounceEdgeEffect(true)
        setBounceScaleEffect(true)
        setBounceFlingEffect(true)
        setPullDownToDismissStyle(ScaleContext.TransitionAndScale)
        // Multi-thread decoding is turned off on low-RAM devices; the activity getter also
        // requires an Activity context.
        setMultiThreadDecodeEnabled(
        !(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice)
    }

    /**
     * @param width target width for decoding a local file
     * @param height target height for decoding a local file
     */
    fun setupImage(
        lifecycleOwner: LifecycleOwner, source: ImageInfo,
        width: Int, height: Int, finalCallback: Runnable?, errorCallback: Runnable?) {
        // On a repeat setup, initialize() runs before the new source replaces the old one; the
        // first setup skips it.
        if (this.imageSource != null) {
            initialize()
        }
        this.imageSource = source
        this.lifecycleOwner = lifecycleOwner
        this.errorCallback = errorCallback
        this.finalCallback = finalCallback
        targetHeight = height
        targetWidth = width
        val imageWidth = if (source.version != 0 && source.version != 180) source.height else source.width
        val imageHeight = if (source.version != 0 && source.version != 180) source.width else source.height

        // Before layout, width and height are 0, and setLocalMedia's fallback divides them by 6,
        // so loading waits for the first pre-draw.
        if (this.width == 0 || this.height == 0) {
            this.viewTreeObserver.addOnPreDrawListener(OnPreDrawOnceListener(this, Runnable { loadInitialImage() }))
        } else {
            loadInitialImage()
        }
    }

    private fun loadInitialImage() {
        val uri = imageSource?.uri
        if (uri != null && uri.scheme == "file" && File(uri.path).exists()) {
            setLocalMedia(uri)
        } else {
            mThumbTask.run()
        }
    }

    /**
     * 加载原图
     */
    fun loadFullQualityImage() {
        if (!ViewCompat.isAttachedToWindow(this))
            return
        if (pendingImageLoad) {
            val uri = imageSource?.uri
            if (uri != null && uri.scheme == "file" && File(uri.path).exists()) {
                runWhenReady(object : Runnable {
                    override fun run() {
                        setImageFileSafely(uri)
                    }
                })
            } else {
                    // The key resolves to an origin-image URI, which is used only if it is a local
                    // file that exists. A remote or missing result, a null source or a null key
                    // leaves the current image unchanged.
                    imageSource?.let {  it.key?.let { key ->
                        var uri: Uri? =
                            ImageUrlResolver.INSTANCE.resolveUri(
                                key,
                                ImageUrlResolver.ImageType.ORIGIN, true
                            )
                        if (uri == null
                            || !UriUtil.isLocalFileUri(uri)
                            || !File(uri.path).exists()
                        ) {
                           uri = null
                        }
                        if (uri != null)
                            setImageFileSafely(uri)
                    }
                }
            }
        }
    }

    private fun setLocalMedia(uri: Uri) {
        // Fallback example: a 1080×1920 view requests a 180×320 decode through
        // SecondaryTileLoader.
        if (targetHeight > 0 && targetWidth > 0) {
            TileImageLoader.load(
                uri,
                targetWidth, targetHeight, 0, 0,
                this,
                activity,
                lifecycleOwner,
                PrimaryTileLoader(this, uri),
                loadErrorListener
            )
        } else {
            TileImageLoader.load(
                uri,
                width / 6, height / 6, 0, 0,
                this,
                activity,
                lifecycleOwner,
                SecondaryTileLoader(this, uri), loadErrorListener
            )
        }
    }

    /**
     * Returns false when both sides are below a quarter of the GL texture size limit.
     */
    fun canDecodeFully(width: Int, height: Int): Boolean {
        // Example with a limit of 4096 (quarter 1024): 800×900 gives false and 800×2000 gives
        // true; a limit of 0 always gives true.
        val maxTextureLength = GlTextureLimit.INSTANCE.glesTextureLimit
        return if (maxTextureLength == 0) true
        else !(width < maxTextureLength / 4 && height < maxTextureLength / 4)
    }

    fun isWithinMemoryLimit(mem: Int): Boolean {
        val limit = MEM_LIMIT
        // The comparison is strict, so a mem value equal to MEM_LIMIT (3,145,728) returns false.
        return mem < limit
    }

    fun loadWithCallback(callback: Runnable) {
        animateFromRectWithCallback(null, null, false, null, callback)
    }

    fun setProcessVisibilityCallback(callback: ProcessVisibilityCallback) {
        processVisibilityCallback = callback
    }

    fun notifyVisibility(visible: Boolean) {
        processVisibilityCallback?.onVisibilityChanged(visible)
    }

    /**
     * Error listener handed to the image loads; onLoadError runs when a load fails or has no key.
     */
    interface LoadErrorCallback : TileCallback {
        fun onLoadError()
    }

    /** Holds the view for the thumbnail task. */
    class ThumbTaskFactory(@JvmField val `this$0`: LegendTouchTileImageView)

    /** Holds the view for the full-image task. */
    class FinalTaskFactory(@JvmField val view: LegendTouchTileImageView)

    interface ProcessVisibilityCallback {
        fun onVisibilityChanged(visible: Boolean)
    }

    /**
     * It removes itself on the first pre-draw, so the runnable runs once, and returning true lets
     * that frame draw.
     */
    class OnPreDrawOnceListener(private val targetView: View, private val runnable: Runnable) : ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(view: View) {

        }

        override fun onViewDetachedFromWindow(view: View) {
            targetView.viewTreeObserver.removeOnPreDrawListener(this)
        }

        override fun onPreDraw(): Boolean {
            targetView.viewTreeObserver.removeOnPreDrawListener(this)
            runnable.run()
            return true
        }
    }

    fun reset2() {
        animateFromRect(null, null, false, null)
    }

    /**
     * A load result is still wanted only while the view is attached to a window.
     */
    fun isActive(): Boolean = ViewCompat.isAttachedToWindow(this)

    fun hasActivity(): Boolean {
        return activity != null
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Recycling follows super so tile resources are freed once the view has left the window.
        recycle()
    }

    private fun setImageFileSafely(source: Uri) {
        val file = File(source.path)
        // Files over 5,242,880 bytes decode as RGB_565, two bytes per pixel instead of four; a 6
        // MB file switches, a 4 MB one keeps the default.
        if (file.exists() && file.length() > 5 * 1024 * 1024) {
            setPreferredBitmapConfig(Bitmap.Config.RGB_565)
        }
        setImageFile(object : ImageSource() {
            override fun open(): InputStream? {
                // Each open() gives a new stream from the content resolver for the same URI.
                return context.contentResolver.openInputStream(source)
            }

            override fun release() {

            }

        })
    }

    companion object {
        /**
         * 3 × 1024 × 1024 = 3,145,728, the exclusive upper bound used by isWithinMemoryLimit.
         */
        private val MEM_LIMIT = 3 * 1024 * 1024
    }
}
