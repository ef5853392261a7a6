/*
 * Shows a question image loaded through Fresco and overlays one numbered, tappable view per
 * question rectangle, each placed by scaling image-pixel coordinates to the view's width. setImage
 * sizes the image view from the given dimensions, either at once if the view already has a size or
 * after its next layout pass, and loads a local file when it exists or the remote URL otherwise.
 * When the final image is set and questionPoints is present, each point list becomes a rectangle
 * in image pixels; assigning those rectangles rebuilds the overlay views, and the size and
 * positions are then recomputed. The scale field links applyImageSize and layoutItems, so the size
 * must be applied before items are laid out. Taps go through onItemClick, which updates each
 * item's selected flag and background and then notifies selectListener.
 */
package com.fenrozo.business.solution.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import app.base.BaseApplication
import app.homework.solve.R
import app.preview.original.OriginalViewKeys
import app.search.result2.OriginalImageState
import com.bytedance.common.utility.Logger
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.model_item_search.proto.`Model_ItemSearch$SSPoint`
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.BasePostprocessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import java.io.File
import kotlin.math.max
import kotlin.math.min

class MultiOriginQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning this replaces every overlay view: old views leave the container, and one j6 view
     * per rectangle is added with a 1-based number label and a click handler bound to its index.
     * Because views are recreated, any current selection is lost.
     */
    var questionRectFs: List<RectF>? = null
        set(value) {
            field = value
            itemViews.forEach { container.removeView(it) }
            itemViews.clear()
            value!!.forEachIndexed { i, shape ->
                val shapeView = LayoutInflater.from(context).inflate(R.layout.j6, null).apply {
                    setOnClickListener {
                        onItemClick(i)
                    }
                    findViewById<TextView>(R.id.a9c).text = (i + 1).toString()
                }
                itemViews.add(shapeView)
                container.addView(shapeView)
            }
            layoutItems()
        }
    /**
     * Read only when the final image arrives, so it must be set before loading finishes; each
     * inner list yields one rectangle.
     */
    var questionPoints: List<List<`Model_ItemSearch$SSPoint`>>? = null
    var selectListener: ((Int) -> Unit)? = null
    var imageLoadListener: ((Bitmap) -> Unit)? = null
    /**
     * Created lazily by findCachedView on first lookup.
     */
    var viewCache: HashMap<Int, View?>? = null
    private val itemViews: MutableList<View> = mutableListOf()
    private val selectedBackground = R.drawable.o0
    private val unselectedBackground = R.drawable.o2
    /**
     * Factor from image pixels to view pixels, written by applyImageSize and read by layoutItems;
     * it stays 1 until a valid image size is applied.
     */
    private var scale: Float = 1f

    private val container: ViewGroup

    init {
        LayoutInflater.from(context).inflate(R.layout.jf, this, true)
        container = this@MultiOriginQuestionView.findViewById(R.id.iu)

        val uri =
            Uri.parse("res://${BaseApplication.instance.packageName}/${R.drawable.tv}")
        val defaultDraweeController =
            Fresco.newDraweeControllerBuilder().apply {
                setUri(uri)
                setAutoPlayAnimations(true)
            }.build()
        findCachedView(R.id.a0d)
            .let { it as SimpleDraweeView }.controller =
            defaultDraweeController
    }

    fun setImage(state: OriginalImageState) {
        // && binds tighter than ||, so any positive width is enough; otherwise the view must be
        // laid out with no pending layout request.
        if (width > 0 || ViewCompat.isLaidOut(this@MultiOriginQuestionView) && !isLayoutRequested) {
            applyImageSize(state)
            layoutItems()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it run only once, on the first layout
                    // change.
                    removeOnLayoutChangeListener(this)
                    applyImageSize(state)
                    layoutItems()
                }
            })
        }
        val localPath = state.localPath
        // The local file is used only if it exists on disk; otherwise this falls back to
        // state.imageUrl, and a null result makes loadImage do nothing.
        val fileUrl =
            if (localPath != null) {
                File(localPath)
                    .takeIf { it.exists() }
                    ?.let { "file://$localPath" }
            } else {
                null
            }
        loadImage(fileUrl ?: state.imageUrl)
    }

    fun applyImageSize(state: OriginalImageState) {
        if (state.height > 0 && state.width > 0) {
            // Scale fits the image to the view width; for a view 1080 wide and an image of 2160 by
            // 3000, scale is 0.5 and the image view becomes 1500 high.
            scale = width.toFloat() / state.width.toFloat()
            val imgHeight = (state.height * scale).toInt()
            findCachedView(R.id.a0e)
                .let { it as SimpleDraweeView }
                .updateLayoutParams<FrameLayout.LayoutParams> {
                    height = imgHeight
                }
        }
    }

    fun loadImage(url: String?) {
        if (url != null) {
            val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).apply {
                // Hands each decoded bitmap to imageLoadListener before it is displayed.
                setPostprocessor(object : BasePostprocessor() {
                    override fun process(bitmap: Bitmap) {
                        imageLoadListener?.invoke(bitmap)
                    }
                })
            }.build()
            val newDraweeController = Fresco.newDraweeControllerBuilder().apply {
                setImageRequest(imageRequest)
                setAutoPlayAnimations(true)
                setCallerContext(OriginalViewKeys())
                setControllerListener(object : BaseControllerListener<Any>() {
                    override fun onFinalImageSet(id: String?, imageInfo: Any?, animatable: Animatable?) {
                        // Without image info, width and height stay 0, so every rectangle
                        // collapses to zero and applyImageSize leaves the scale unchanged.
                        val imageObject = imageInfo as ImageInfo?
                        var width = 0
                        var height = 0
                        if (imageObject != null) {
                            width = imageObject.width
                            height = imageObject.height
                        }
                        questionPoints?.let { areas ->
                            questionRectFs =
                                areas.map { it.pointsToRectF(width, height) }
                            applyImageSize(
                                OriginalImageState(null, null, width, height)
                            )
                            layoutItems()
                        }
                        Logger.e(
                            "MultiOriginQuestionView",
                            "loadImg, valid image, onFinalImageSet $id"
                        )
                    }

                    override fun onSubmit(id: String?, callerContext: Any?) {
                        Logger.e(
                            "MultiOriginQuestionView",
                            "loadImg, valid image, onSubmit $id"
                        )
                    }

                    override fun onFailure(id: String?, throwable: Throwable?) {
                        Logger.e(
                            "MultiOriginQuestionView",
                            "loadImg, valid image, onFailure $id"
                        )
                    }
                })
            }.build()
            findCachedView(R.id.a0e)
                .let { it as SimpleDraweeView? }
                ?.controller = newDraweeController
        }
    }

    /**
     * Returns the bounding box of the points, scaled by w and h, and needs at least one point
     * because of this[0]; for example, (0.1, 0.2) and (0.5, 0.6) with w 1000 and h 800 give left
     * 100, top 160, right 500 and bottom 480.
     */
    fun List<`Model_ItemSearch$SSPoint`>.pointsToRectF(w: Int, h: Int): RectF {
        val rectF = RectF()
        rectF.left = this[0].x.toFloat()
        rectF.top = this[0].y.toFloat()
        for (p in this) {
            rectF.left = min(rectF.left, p.x.toFloat())
            rectF.top = min(rectF.top, p.y.toFloat())
            // Right and bottom start at 0 rather than at the first point, so they never end up
            // below 0.
            rectF.right = max(rectF.right, p.x.toFloat())
            rectF.bottom = max(rectF.bottom, p.y.toFloat())
        }
        rectF.left *= w
        rectF.right *= w

        rectF.top *= h
        rectF.bottom *= h

        return rectF
    }

    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().apply {
            viewCache = this
        }
        // A null result goes through the elvis again, so ids that are not found are looked up on
        // every call.
        return cache[id] ?: findViewById<View>(id).apply {
            cache[id] = this
        }
    }

    fun layoutItems() {
        questionRectFs?.forEachIndexed { i, rectF ->
            val element = rectF
            val viewWidth = (element.width() * scale).toInt()
            val viewHeight = (element.height() * scale).toInt()
            val viewX = (element.left * scale).toInt()
            val viewY = (element.top * scale).toInt()
            // Matches by index, relying on the questionRectFs setter keeping itemViews and the
            // rectangles the same length.
            val shapeView = itemViews[i]
            // 20dp rounded to pixels, for example 60 at density 3, used as the smallest item
            // height; the width is not clamped.
            val padding20px = (BaseApplication.instance.resources.displayMetrics.density * 20 + 0.5f).toInt()
            (shapeView.layoutParams as FrameLayout.LayoutParams).apply {
                width = viewWidth
                height = if (viewHeight < padding20px) padding20px else viewHeight
                leftMargin = viewX
                topMargin = viewY
                shapeView.layoutParams = this
            }
        }
    }

    /**
     * Changes the highlight without calling selectListener, unlike onItemClick.
     */
    fun selectItem(index: Int) {
        deselectOthers(index)
        highlightItem(index)
    }

    fun deselectOthers(exceptIndex: Int) {
        itemViews.forEachIndexed { index, editQuestionImageItemView ->
            if (index != exceptIndex) {
                editQuestionImageItemView.isSelected = false
                editQuestionImageItemView.findViewById<ViewGroup>(R.id.a11)
                    .setBackgroundResource(unselectedBackground)
            }
        }
    }

    fun highlightItem(index: Int) {
        val selectedView = itemViews.getOrNull(index)
        selectedView?.apply {
            selectedView.isSelected = true
            selectedView.findViewById<ViewGroup>(R.id.a11)
                .setBackgroundResource(selectedBackground)
        }
    }

    /**
     * Indexes outside itemViews are ignored entirely, with no deselection and no callback.
     */
    fun onItemClick(index: Int) {
        val selectedView = itemViews.getOrNull(index)
        selectedView?.run {
            deselectOthers(index)
            highlightItem(index)
            selectListener?.invoke(index)
        }
    }

    fun getItemHeight(position: Int): Int {
        // Returns the laid-out height, so it is 0 before layout as well as for an index out of
        // range.
        return itemViews.getOrNull(position)?.height ?: 0
    }

    fun scrollToItem(position: Int) {
        val view: View? = itemViews.getOrNull(position)
        view?.run {
            val x: Int = getLeft()
            // Scrolls to 4dp above the item but no higher than 4dp from the top; at density 2.5
            // (10px), a top of 300 gives 290 and a top of 5 gives 10.
            val y: Int = max(
                getTop() - (4 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt(),
                (4 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
            )
            Logger.d("MultiOriginQuestionView", "x: $x   y :$y")
            findCachedView(R.id.a3l).let { it as ScrollView }.smoothScrollTo(x, y)
        }
    }
}
