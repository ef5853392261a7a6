/*
 * Shows an image, given as a Uri or a Bitmap with an Orientation, in a GestureCropImageView. The
 * confirmed crop is saved as a JPEG in the cache and handed back to ImageSelectorActivity.
 * onViewCreated lays out the views, wires the buttons and loads the image. It then posts
 * CropSetupRunnable, so setupCropView sizes the crop window once the image is displayed. Crop
 * window changes flow into updateCropHint, which places, rotates, shows or hides the hint beside
 * the window. direction drives rotation, sizing and hint placement throughout, and reload pops the
 * fragment, or defers the pop to onResume once state is saved.
 */
package app.crop.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.base.BaseApplication
import app.base.page.BaseFragment
import app.common.view.ClickHelper
import app.homework.solve.R
import app.homework.solve.media.model.ImageResult
import app.photo.naming.PhotoFileNames
import app.selector.ui.SelectConfig
import app.cropper.HandlePosition
import tracking.report.EventReporter
import app.ui.statusbar.StatusBarHelper
import app.util.DisplayHelper
import app.view.effect.ViewUtils
import com.fenrozo.common.cropper.CropImageView
import com.fenrozo.common.cropper.CropOverlayView
import com.fenrozo.common.cropper.GestureCropImageView
import com.fenrozo.common.uistandard.crop.CropHintView
import com.fenrozo.common.uistandard.imageview.PressImageView
import com.fenrozo.commonbusiness.imgselector.ui.ImageSelectorActivity
import tracking.page.TrackEvent
import tracking.page.TrackHandler
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

class CropFragment : BaseFragment() {
    /**
     * Read lazily from ScreenWidthProvider on first use and then kept for the life of this
     * instance.
     */
    private val screenWidth: Int by lazy(ScreenWidthProvider)

    /**
     * Size helpers for setupCropView; all sizes are in displayed-image pixels, before widthScale
     * and heightScale are applied.
     */
    companion object CropSizeHelper {
        // 8dp rounded to pixels, e.g. density 2.75 gives 22.5, truncated to 22; gap between the
        // crop window and the hint.
        private val hintMarginPx = (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt()
        // 24dp in pixels; the hint is hidden when its position would come closer than this to the
        // top or side edge.
        private val hintPaddingPx = (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()

        // The fields are set directly on the new instance, not through arguments; onViewCreated
        // reads back only direction from a saved bundle.
        fun newInstance(
                bitmap: Bitmap?,
                uri: Uri?,
                orientation: Orientation,
                config: SelectConfig?
        ): CropFragment {
            return CropFragment().apply {
                direction = orientation
                sourceBitmap = bitmap
                sourceUri = uri
                this.config = config
            }
        }

        fun swapSize(size: Size): Size = Size(size.height, size.width)

        // Raises width to at least a tenth of the screen width and height to at least a tenth of
        // sideLength. Int.MIN_VALUE inputs return exactly those floors, e.g. screen 1080 and
        // sideLength 900 give 108x90.
        fun sizeAtLeastTenth(size: Size, sideLength: Int): Size {
            val targetWidth = (DisplayHelper.getScreenWidth(BaseApplication.instance) * 0.1).toInt()
            val targetHeight = (sideLength * 0.1).toInt()
            return Size(
                    maxOf(targetWidth, size.width),
                    maxOf(targetHeight, size.height)
            )
        }

        // Caps width at sideLength and height at innerSide, so the size cannot exceed the
        // displayed image.
        fun clampSize(size: Size, sideLength: Int, innerSide: Int): Size {
            return Size(minOf(sideLength, size.width), minOf(innerSide, size.height))
        }

        // Width floor as in sizeAtLeastTenth; height is at least the larger of 5% of sideLength
        // and 24dp, e.g. sideLength 1200 at density 3 gives max(60, 72) = 72.
        fun paddedSize(size: Size, sideLength: Int): Size {
            val targetWidth = (DisplayHelper.getScreenWidth(BaseApplication.instance) * 0.1).toInt()
            val targetHeight = maxOf(
                    (sideLength * 0.05).toInt(),
                    size.height,
                    (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()
            )
            return Size(
                    maxOf(targetWidth, size.width),
                    targetHeight
            )
        }
    }

    private var reloadPending = false
    /**
     * Set by reload when state is already saved; onResume then repeats the reload and clears it.
     */
    private var pendingRestore = false
    /**
     * lateinit: must be set by newInstance or restored from the saved bundle before onViewCreated
     * reads it, otherwise access throws.
     */
    private lateinit var direction: Orientation
    private var sourceBitmap: Bitmap? = null
    private var sourceUri: Uri? = null
    private var croppedBitmap: Bitmap? = null
    private val pendingCallbacks = mutableListOf<Runnable>()

    var config: SelectConfig? = SelectConfig()
    private var resumed = false
    /**
     * Modes already reported by onCropMove, so each crop_type is sent at most once per fragment
     * instance.
     */
    private val reportedAdjusts = mutableSetOf<CropEditMode>()

    /**
     * Prefers external cache, then internal cache, then a fixed path under the package data
     * directory. Requires the fragment to be attached, since activity is asserted non-null.
     */
    private fun getCacheDirectory(): String {
        val context = activity!!
        var dir: File = context.externalCacheDir ?: context.cacheDir
            ?: File("/data/data/${context.packageName}/cache/")
        return dir.absolutePath
    }

    /**
     * Returns null when the view yields no cropped image. For the two horizontal orientations the
     * crop is rotated by minus direction.angle to turn it back. If createBitmap throws, the
     * unrotated crop is returned.
     */
    private fun cropRotatedImage(): Bitmap? {
        var image = requireView().findViewById<GestureCropImageView>(R.id.fs).getCroppedImage() ?: return null
        if (direction == Orientation.LEFT_HORIZONTAL || direction == Orientation.RIGHT_HORIZONTAL) {
            try {
                val matrix = Matrix().apply { setRotate(-direction.angle.toFloat()) }
                image = Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
            } catch (e: Exception) { }
        }
        return image
    }

    /**
     * Called once the image is displayed: hooks the crop window listeners, shows the overlay and
     * hint, then derives a window limit and an initial centred crop rect from the displayed image
     * size. Sizes are computed in image units and multiplied by widthScale and heightScale when
     * handed to the view.
     */
    fun setupCropView() {
        val imageView = requireView().findViewById<GestureCropImageView>(R.id.fs)
        imageView.setOnCropWindowChangedListener(
                object : CropImageView.OnCropWindowChangedListener {
                    override fun onCropWindowChanged() {
                        val rect = imageView.cropWindowRect
                        // Moves the view-relative crop rect into the parent's coordinates, where
                        // the hint's margins are measured.
                        rect.offset(
                                imageView.left.toFloat(),
                                (imageView.layoutParams as? ViewGroup.MarginLayoutParams)
                                        ?.topMargin
                                        ?.toFloat()
                                        ?: 0f
                        )
                        // false: while dragging, an overflowing hint shrinks and fades out instead
                        // of vanishing at once.
                        updateCropHint(rect, false)
                    }
                }
        )
        imageView.showCropOverlay = true
        imageView.setCropMoveGestuerListener(
                object : CropOverlayView.CropMoveGestureListener {
                    override fun onCropMove(handle: HandlePosition) {
                        this@CropFragment.onCropMove(handle)
                    }
                }
        )
        ViewUtils.setVisibility(requireView().findViewById<CropHintView>(R.id.a2m), View.VISIBLE)

        val imageWidth = imageView.showImageWidth.toInt()
        val imageHeight = imageView.showImageHeight.toInt()
        // Passing Int.MIN_VALUE through the helpers yields just their floors. Portrait example
        // with screen 1080, density 3, image 900x1200: paddedSize gives 108x72 and clampSize keeps
        // it. Horizontal orientations clamp against the swapped sides and swap back only while the
        // view's rotatedDegrees is 0.
        val maxSize = if (direction != Orientation.LEFT_HORIZONTAL &&
                direction != Orientation.RIGHT_HORIZONTAL
        ) {
            clampSize(paddedSize(Size(Int.MIN_VALUE, Int.MIN_VALUE), imageHeight), imageWidth, imageHeight)
        } else {
            clampSize(
                    sizeAtLeastTenth(Size(Int.MIN_VALUE, Int.MIN_VALUE), imageWidth),
                    imageHeight,
                    imageWidth
            ).let { size ->
                if (imageView.rotatedDegrees == 0) swapSize(size) else size
            }
        }
        imageView.setCropWindowLimit(
                (maxSize.width * imageView.widthScale).toInt(),
                (maxSize.height * imageView.heightScale).toInt()
        )

        // Portrait default is 92% of the image width by half that; for the 900x1200 image this
        // gives 828x414, which padding and clamping leave unchanged. Horizontal default is 90% of
        // the height by a fifth of that, floored and clamped, then swapped so the short side
        // becomes the width.
        val defaultCropSize = if (direction != Orientation.LEFT_HORIZONTAL &&
                direction != Orientation.RIGHT_HORIZONTAL
        ) {
            clampSize(
                    paddedSize(
                            Size(
                                    (imageWidth * 0.92f).toInt(),
                                    (imageWidth * 0.92f * 0.5f).toInt()
                            ),
                            imageHeight
                    ),
                    imageWidth,
                    imageHeight
            )
        } else {
            swapSize(
                    clampSize(
                            sizeAtLeastTenth(
                                    Size(
                                            (imageHeight * 0.9f).toInt(),
                                            (imageHeight * 0.9f * 0.2f).toInt()
                                    ),
                                    imageWidth
                            ),
                            imageHeight,
                            imageWidth
                    )
            )
        }

        imageView.setCropRect(
                Rect().apply {
                    // Centres the default size in the image. In the example the insets are
                    // (900-828)/2 = 36 and (1200-414)/2 = 393, and each edge is then scaled into
                    // view units.
                    val horizontalInset = ((imageWidth - defaultCropSize.width) / 2).toFloat()
                    left = (horizontalInset * imageView.widthScale).toInt()
                    val verticalInset = ((imageHeight - defaultCropSize.height) / 2).toFloat()
                    top = (verticalInset * imageView.heightScale).toInt()
                    right = left + (defaultCropSize.width * imageView.widthScale).toInt()
                    bottom = top + (defaultCropSize.height * imageView.heightScale).toInt()
                }
        )
    }

    /**
     * Groups the dragged handle into corner, edge or whole-window moves for the crop_type report.
     */
    private fun onCropMove(handle: HandlePosition) {
        val mode = when (handle) {
            HandlePosition.TOP_LEFT,
            HandlePosition.TOP_RIGHT,
            HandlePosition.BOTTOM_LEFT,
            HandlePosition.BOTTOM_RIGHT -> CropEditMode.CORNER_ADJUST
            HandlePosition.LEFT,
            HandlePosition.RIGHT,
            HandlePosition.TOP,
            HandlePosition.BOTTOM -> CropEditMode.BORDER_ADJUST
            HandlePosition.CENTER -> CropEditMode.CENTER_MOVE
        }
        if (!reportedAdjusts.contains(mode)) {
            reportedAdjusts.add(mode)
            val event = TrackEvent.create("camera_photo_crop")
            event.putInt("crop_type", mode.code)
            EventReporter.report(activity as? TrackHandler, event)
        }
    }

    /**
     * Places the hint next to the crop window, or hides it when that spot is too close to a screen
     * edge. The (top, left) margins apply before the view's rotation about its centre, so
     * horizontal modes add half-height and subtract half-width terms. When isAnimate is true, an
     * overflowing hint is hidden at once; otherwise it plays a 300 ms shrink with a 200 ms fade.
     */
    fun updateCropHint(cropRect: RectF, isAnimate: Boolean) {
        val hintView = requireView().findViewById<CropHintView>(R.id.a2m)
        val position = when (direction) {
            // The rotated hint's visual centre sits half its height plus the margin left of the
            // crop's left edge, level with the crop's centre.
            Orientation.LEFT_HORIZONTAL -> Pair(
                    (cropRect.centerY() - hintView.height / 2).toInt(),
                    (cropRect.left - hintView.height / 2 - hintView.width / 2).toInt() -
                            hintMarginPx
            )
            // Mirror of the left case: the visual centre sits half the hint height plus the margin
            // right of the crop's right edge.
            Orientation.RIGHT_HORIZONTAL -> Pair(
                    (cropRect.centerY() - hintView.height / 2).toInt(),
                    (cropRect.right + hintView.height / 2 - hintView.width / 2).toInt() +
                            hintMarginPx
            )
            else -> {
                // Above the window by the hint height plus the margin, centred and kept off the
                // left edge. E.g. top 400, centerX 540, hint 300x60, margin 22 give top 318, left
                // 390.
                val topPosition = (cropRect.top - hintView.height).toInt() - hintMarginPx
                var leftPosition = (cropRect.centerX() - hintView.width / 2).toInt()
                if (leftPosition < 0) leftPosition = 0
                Pair(topPosition, leftPosition)
            }
        }
        val top = position.first
        val left = position.second
        // The checks use the rotated footprint: for LEFT, left + (width - height)/2 is the visible
        // left edge; for RIGHT, left + (width + height)/2 is the visible right edge.
        val hideForOverflow = when (direction) {
            Orientation.LEFT_HORIZONTAL -> (hintView.width - hintView.height) / 2 + left < hintPaddingPx
            Orientation.RIGHT_HORIZONTAL -> (hintView.width + hintView.height) / 2 + left > screenWidth - hintPaddingPx
            else -> top < hintPaddingPx
        }
        if (hideForOverflow) {
            // Only a visible hint is hidden, so repeated overflowing calls do not restart the
            // animation.
            if (requireView().findViewById<CropHintView>(R.id.a2m).isVisible) {
                if (isAnimate) {
                    hintView.clearAnimation()
                    ViewUtils.setVisibility(hintView, View.GONE)
                } else {
                    val animationSet = AnimationSet(true).apply {
                        // Shrinks toward the hint's bottom centre, which is the pivot given here.
                        addAnimation(
                                ScaleAnimation(
                                        1f,
                                        0f,
                                        1f,
                                        0f,
                                        requireView().findViewById<CropHintView>(R.id.a2m).width / 2f,
                                        requireView().findViewById<CropHintView>(R.id.a2m).height.toFloat()
                                ).apply {
                                    interpolator = LinearInterpolator()
                                    duration = 300
                                }
                        )
                        addAnimation(
                                AlphaAnimation(1f, 0f).apply {
                                    interpolator = LinearInterpolator()
                                    duration = 200
                                }
                        )
                        setAnimationListener(HintAnimationListener(showOnStart = false, hideOnStart = true))
                    }
                    requireView().findViewById<CropHintView>(R.id.a2m).startAnimation(animationSet)
                }
            }
            return
        }
        // The margins computed above assume this rotation.
        hintView.rotation = direction.angle.toFloat()
        (hintView.layoutParams as FrameLayout.LayoutParams).apply {
            this.topMargin = top
            leftMargin = left
        }
        // Reassigning the same params makes the view request a new layout, so the changed margins
        // take effect.
        hintView.layoutParams = hintView.layoutParams
        // Only a gone hint is animated in; a hint already showing just moves.
        if (requireView().findViewById<CropHintView>(R.id.a2m).isGone) {
            val animationSet = AnimationSet(true).apply {
                addAnimation(
                        ScaleAnimation(
                                0f,
                                1f,
                                0f,
                                1f,
                                requireView().findViewById<CropHintView>(R.id.a2m).width / 2f,
                                requireView().findViewById<CropHintView>(R.id.a2m).height.toFloat()
                        ).apply {
                            interpolator = LinearInterpolator()
                        }
                )
                addAnimation(
                        AlphaAnimation(0f, 1f).apply {
                            interpolator = LinearInterpolator()
                        }
                )
                // Set on the AnimationSet, so both the scale and the fade run for 300 ms.
                duration = 300
                setAnimationListener(HintAnimationListener(showOnStart = true, hideOnStart = false))
            }
            requireView().findViewById<CropHintView>(R.id.a2m).startAnimation(animationSet)
        }
    }

    /**
     * Toggles the hint's visibility when an animation starts. At the end it clears the animation
     * only if the fragment is still added, because the view may be gone by then.
     */
    inner class HintAnimationListener(
            private val showOnStart: Boolean,
            private val hideOnStart: Boolean
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            if (showOnStart) ViewUtils.setVisibility(requireView().findViewById<CropHintView>(R.id.a2m), View.VISIBLE)
            if (hideOnStart) ViewUtils.setVisibility(requireView().findViewById<CropHintView>(R.id.a2m), View.GONE)
        }

        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            if (isAdded) {
                view?.findViewById<CropHintView>(R.id.a2m)?.clearAnimation()
            }
        }
    }

    /**
     * direction must be restored before it rotates the controls. The crop view's margin and width
     * are set before the image loads, so setupCropView later measures that layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            StatusBarHelper.setStatusBarColor(activity.window, resources.getColor(R.color.ex), 0)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        (savedInstanceState?.getSerializable("current_direction") as? Orientation)?.let { direction = it }
        val angle = direction.angle
        // Only the controls and the confirm button turn here; the image itself is rotated after
        // loading.
        if (angle != 0) {
            val rotation = angle.toFloat()
            requireView().findViewById<LinearLayout>(R.id.s2).rotation = rotation
            requireView().findViewById<PressImageView>(R.id.d_).rotation = rotation
            requireView().findViewById<LinearLayout>(R.id.s4).rotation = rotation
        }
        requireView().findViewById<CropHintView>(R.id.a2m).setWidthAtMost(screenWidth)
        requireView().findViewById<GestureCropImageView>(R.id.fs).setGuidelines(CropImageView.Guidelines.OFF)
        requireView().findViewById<GestureCropImageView>(R.id.fs).layoutParams =
                (requireView().findViewById<GestureCropImageView>(R.id.fs).layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            // keep the crop view below the status bar
                            topMargin = requireContext().resources.getIdentifier(
                                    "status_bar_height",
                                    "dimen",
                                    "android"
                            ).takeIf { it > 0 }
                                    ?.let { requireContext().resources.getDimensionPixelSize(it) }
                                    ?: 0
                            // Leaves 48dp of the screen width beside the crop view.
                            width = screenWidth -
                                    (BaseApplication.instance.resources.displayMetrics.density * 48 + 0.5f).toInt()
                        }
        // Stays hidden until setupCropView enables it once the image is in place.
        requireView().findViewById<GestureCropImageView>(R.id.fs).showCropOverlay = false
        // The listener gets fresh rects and zeroed float and boolean holders as its mutable
        // working state.
        requireView().findViewById<LinearLayout>(R.id.re)?.setOnTouchListener(
                CropTouchListener(
                        this,
                        RectF(),
                        Rect(),
                        Rect(),
                        Rect(),
                        Rect(),
                        Ref.FloatRef().apply { element = 0.0f },
                        Ref.FloatRef().apply { element = 0.0f },
                        Ref.BooleanRef().apply { element = false }
                )
        )
        // INVISIBLE, unlike GONE, keeps the hint measured and laid out.
        ViewUtils.setVisibility(requireView().findViewById<CropHintView>(R.id.a2m), View.INVISIBLE)
        // 0 rotates the image and 1 closes the screen, per CropButtonListener.
        requireView().findViewById<PressImageView>(R.id.ox).setOnClickListener(CropButtonListener(0, this))
        requireView().findViewById<PressImageView>(R.id.ou).setOnClickListener(CropButtonListener(1, this))
        // Confirm crops the image, hides the hint, writes the crop as a JPEG at quality 100 to a
        // new cache file, and finishes the selector activity with its path and size. A failed
        // write is only logged and the result is still returned. A null crop returns nothing, but
        // the resize event is still reported.
        ClickHelper.setOnClick(
                requireView().findViewById<PressImageView>(R.id.d_),
                EventReporter.wrapClick { _ ->
                    cropRotatedImage()?.let { result ->
                        ViewUtils.setVisibility(requireView().findViewById<CropHintView>(R.id.a2m), View.GONE)
                        croppedBitmap = result
                        val path = getCacheDirectory() + File.separator + PhotoFileNames.createImageFileName()
                        val file = File(path)
                        try {
                            BufferedOutputStream(FileOutputStream(file)).use { stream ->
                                result.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                stream.flush()
                                stream.close()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        (activity as ImageSelectorActivity).finishWithResult(
                                ImageResult(
                                        path,
                                        result.width,
                                        result.height,
                                        result.rowBytes.toLong(), 0L, null, false, 112
                                )
                        )
                    }
                    EventReporter.report(
                            activity as? TrackHandler,
                            TrackEvent.create("camera_photo_resize")
                    )
                }
        )
        // Source precedence: the Uri, then the Bitmap; with neither, the fragment closes itself.
        if (sourceUri != null) {
            requireView().findViewById<GestureCropImageView>(R.id.fs).setImageUriAsync(sourceUri)
            requireView().findViewById<GestureCropImageView>(R.id.fs).setOnSetImageUriCompleteListener(
                    object : CropImageView.OnSetImageUriCompleteListener {
                        override fun onSetImageUriComplete(view: CropImageView, uri: Uri?, error: Exception?) {
                            // The async load can finish after the view is destroyed, and then
                            // nothing is touched.
                            if (this@CropFragment.view == null ||
                                    this@CropFragment.lifecycle.currentState == Lifecycle.State.DESTROYED
                            ) return
                            // No bitmap after the load means decoding failed, so the screen is
                            // closed.
                            if (view.showBitmap == null) {
                                this@CropFragment.reload()
                            } else {
                                // Only the Uri path rotates the image by the orientation angle
                                // before setup.
                                view.rotateBy(this@CropFragment.direction.angle)
                                requireView().findViewById<GestureCropImageView>(R.id.fs).let {
                                    // Setup runs on the next animation frame, outside this
                                    // callback, with the image already in the view.
                                    ViewCompat.postOnAnimation(it, CropSetupRunnable(it, this@CropFragment))
                                }
                            }
                        }
                    }
            )
        } else if (sourceBitmap != null) {
            requireView().findViewById<GestureCropImageView>(R.id.fs).setImageBitmap(sourceBitmap)
            requireView().findViewById<GestureCropImageView>(R.id.fs).let {
                ViewCompat.postOnAnimation(it, CropSetupRunnable(it, this))
            }
        } else {
            this.reload()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = activity!!
        DisplayHelper.adjustLayout(
                requireView().findViewById<FrameLayout>(R.id.jo),
                context
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes each runnable in pendingCallbacks from the main handler, so none runs after
        // destruction.
        pendingCallbacks.forEach { BaseApplication.getMainHandler().removeCallbacks(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops main-handler callbacks and messages tokened with the hint view, then stops any
        // running hint animation.
        BaseApplication.getMainHandler().removeCallbacksAndMessages(requireView().findViewById<CropHintView>(R.id.a2m))
        if (requireView().findViewById<CropHintView>(R.id.a2m)?.animation != null) {
            requireView().findViewById<CropHintView>(R.id.a2m)?.clearAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Completes a reload that was deferred because state had already been saved.
        if (pendingRestore) {
            this.reload()
            pendingRestore = false
        }
        if (reloadPending) {
            reloadPending = false
        }
        if (!resumed) {
            resumed = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        sourceUri?.let { outState.putParcelable("crop_uri", it) }
        // Lets onViewCreated restore the orientation after recreation.
        outState.putSerializable("current_direction", direction)
    }

    /**
     * Closes the screen by popping the back stack. Popping after onSaveInstanceState would throw,
     * so in that case pendingRestore defers the pop to the next onResume.
     */
    fun reload() {
        if (isStateSaved) {
            pendingRestore = true
        } else {
            fragmentManager?.popBackStack()
        }
    }

    override fun fragmentLayoutId(): Int = R.layout.dr

    override fun enterEventName(): String = "page_show"
}
