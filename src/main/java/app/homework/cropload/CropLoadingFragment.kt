/*
 * Plays a fixed, scripted crop-and-search sequence and then hands a search result to
 * SearchResultHandler. onViewCreated shows the drawable pe in a GestureCropImageView with a locked
 * crop window, then places the nu ImageView at the window's bottom-right corner and fades it in.
 * When that fade ends, animateCropBottom grows the window's bottom edge, then swaps nu for nv and
 * calls startRevealAnimation, which starts the scan and fetchItemDetail. Every animator and
 * delayed Runnable is stored in animators and pendingCallbacks so onStop can cancel them.
 * startTime, set when the scan starts, lets the finish paths keep the loading state on screen for
 * about one second.
 */
package app.homework.cropload

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.ViewCompat

import app.homework.solve.R
import app.base.page.BaseFragment
import app.search2.SearchSubmission
import app.common.result.ExecutorHub
import app.base.BaseApplication
import app.bitmap2.BitmapUtils
import f.a.c.b.storage.StorageUtils
import app.util.DisplayHelper
import app.view.effect.ViewUtils
import app.toast.ToastUtils
import app.search.result.SearchResultHandler
import app.common.ext.CommonExt

import com.welsato.h.item.proto.`PB_Item$GetItemDetailReq`
import com.welsato.h.model_item.proto.`Model_Item$Item`
import com.welsato.h.model_item_search.proto.`Model_ItemSearch$ItemSearchStatus`
import com.welsato.h.service.proto.Pb_In_Service
import com.fenrozo.common.cropper.GestureCropImageView
import com.fenrozo.common.uistandard.imageview.PressImageView
import com.fenrozo.common.uistandard.loading.CommonLoadingView
import io.reactivex.disposables.Disposable

class CropLoadingFragment : BaseFragment() {

    /**
     * Subscription for the item-detail request; disposed in onDestroyView and set to null once
     * either result callback runs.
     */
    private var disposable: Disposable? = null
    /**
     * Wall-clock millis taken when the scan animation starts; finishWithItem and
     * showErrorAndFinish measure the one-second minimum from this.
     */
    private var startTime: Long = 0
    /**
     * Every animator started here is added so onStop can strip its listeners and cancel it.
     */
    private val animators = arrayListOf<Animator>()
    /**
     * Delayed Runnables posted to a main handler, kept so onStop can remove them before they fire.
     */
    private val pendingCallbacks = arrayListOf<Runnable>()
    /**
     * Last crop window rectangle read from the crop view; animateCropBottom edits it in place and
     * writes it back each frame.
     */
    private var cropRect: RectF? = null

    override fun fragmentLayoutId(): Int = R.layout.k1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same decoded bitmap sizes the crop window below, so the window is placed in bitmap
        // pixels, not screen pixels.
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.pe)
        requireView().findViewById<GestureCropImageView>(R.id.fs).setImageBitmap(bitmap)
        val w = bitmap.width
        val h = bitmap.height.toFloat()
        // Worked example for a 1000x2000 bitmap: bgHeight = 388, cropWidth = 893, cropHeight = 232
        // (388 * 0.6 = 232.8, truncated).
        val bgHeight = (h * .194f).toInt();
        val cropWidth = (w * .893f).toInt();
        val cropHeight = (bgHeight * .6f).toInt();
        // The aspect ratio is set before the crop rect so the rect below matches it exactly.
        requireView().findViewById<GestureCropImageView>(R.id.fs).setAspectRatio(cropWidth, cropHeight);

        requireView().findViewById<GestureCropImageView>(R.id.fs)
            .setCropRect(Rect().apply {
                // Integer division centres the window horizontally; in the example, (1000 - 893) /
                // 2 = 53, which gives left 53, top 796, right 946 and bottom 1028.
                left = (w - cropWidth) / 2
                top = (h * .398f).toInt()
                right = left + cropWidth
                bottom = top + cropHeight
            });
        requireView().findViewById<GestureCropImageView>(R.id.fs).setShowCropOverlay(true)
        // Disabling both the view and its overlay stops touches from moving the window, so only
        // the animations below change it.
        requireView().findViewById<GestureCropImageView>(R.id.fs).isEnabled = false
        requireView().findViewById<GestureCropImageView>(R.id.fs).cropOverlayView.isEnabled =
            false


        requireView().findViewById<GestureCropImageView>(R.id.fs).let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            // The platform status_bar_height dimension is looked up by name; if it is not found or
            // there is no context, the top margin falls back to 0.
            val resourceId = context?.resources?.getIdentifier("status_bar_height", "dimen", "android") ?: 0
            lp.topMargin = if (context != null && resourceId > 0) {
                context?.resources?.getDimensionPixelSize(resourceId) ?: 0
            } else {
                0
            }
            // Width is the screen width minus 48dp rounded to pixels; at density 3 that is 144 px,
            // so a 1080 px screen gives 936.
            lp.width = DisplayHelper.getScreenWidth(BaseApplication.instance) - (48 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()

            it.layoutParams = lp
        }

        // Position the indicator now if the crop view is already laid out, otherwise after its next layout
        if (ViewCompat.isLaidOut(requireView().findViewById<GestureCropImageView>(R.id.fs)) && !requireView().findViewById<GestureCropImageView>(R.id.fs).isLayoutRequested) {

            // Window coordinates of the view plus the crop window's right and bottom edges give
            // its bottom-right corner; subtracting 8dp (16 px at density 2) lets nu overlap that
            // corner.
            val lTopLocation = intArrayOf(0, 0)
            requireView().findViewById<GestureCropImageView>(R.id.fs).getLocationInWindow(lTopLocation)
            cropRect = requireView().findViewById<GestureCropImageView>(R.id.fs).cropWindowRect
            val left = lTopLocation[0] + (cropRect?.left ?: 0f) + (cropRect?.width() ?: 0f) - (8 * BaseApplication.instance.resources.displayMetrics.density + 0.5f)
            val top = lTopLocation[1] + (cropRect?.top ?: 0f) + (cropRect?.height() ?: 0f) - (8 * BaseApplication.instance.resources.displayMetrics.density + 0.5f)
            requireView().findViewById<ImageView>(R.id.nu).let {
                val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = left.toInt()
                lp.topMargin = top.toInt()

                it.layoutParams = lp
            }

            // nu fades to full opacity after a one-second delay over 500 ms; only its end callback
            // starts animateCropBottom, so the crop window stays still until the fade finishes.
            val animator = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.nu), "alpha", 1f)
            animator.duration = 500
            animator.startDelay = 1000
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                // bgHeight - cropHeight is the growth in pixels; in the example 388 - 232 = 156.
                override fun onAnimationEnd(animation: Animator?) {
                    animateCropBottom(bgHeight - cropHeight)
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
            animators.add(animator)
            animator.start()
        } else {
            requireView().findViewById<GestureCropImageView>(R.id.fs).addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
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
                        // The listener removes itself first, so it runs once even if the view is
                        // laid out again.
                        requireView().findViewById<GestureCropImageView>(R.id.fs).removeOnLayoutChangeListener(this)

                        val lTopLocation = intArrayOf(0, 0)
                        requireView().findViewById<GestureCropImageView>(R.id.fs).getLocationInWindow(lTopLocation)
                        // Same corner computation as the laid-out branch, using the layout that
                        // has just completed.
                        cropRect = requireView().findViewById<GestureCropImageView>(R.id.fs).cropWindowRect
                        val left = lTopLocation[0] + (cropRect?.left ?: 0f) + (cropRect?.width() ?: 0f) - (8 * BaseApplication.instance.resources.displayMetrics.density + 0.5f)
                        val top = lTopLocation[1] + (cropRect?.top ?: 0f) + (cropRect?.height() ?: 0f) - (8 * BaseApplication.instance.resources.displayMetrics.density + 0.5f)
                        requireView().findViewById<ImageView>(R.id.nu).let {
                            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                            lp.leftMargin = left.toInt()
                            lp.topMargin = top.toInt()

                            it.layoutParams = lp
                        }

                        val animator = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.nu), "alpha", 1f)
                        animator.duration = 500
                        animator.startDelay = 1000
                        animator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                animateCropBottom(bgHeight - cropHeight)
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                            }

                            override fun onAnimationStart(animation: Animator?) {
                            }
                        })
                        animators.add(animator)
                        animator.start()
                    }
                }
            )
        }

    }

    /**
     * Captures the crop window's current bottom and nu's top margin once, then moves both by the
     * same animated offset. This keeps nu on the corner while the window grows by height pixels
     * over 1000 ms.
     */
    private fun animateCropBottom(height: Int) {
        cropRect = requireView().findViewById<GestureCropImageView>(R.id.fs).cropWindowRect
        val oldBottom = cropRect!!.bottom
        val oldTopMargin = (requireView().findViewById<ImageView>(R.id.nu).layoutParams as ViewGroup.MarginLayoutParams).topMargin
        val animator = ValueAnimator.ofInt(0, height)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                // `as Int` binds tighter than `+`, so the animated offset is added to the captured
                // bottom; at an offset of 78 the bottom is oldBottom + 78.
                cropRect?.bottom = oldBottom + animator.animatedValue as Int
                // Writing the edited rect back is what redraws the window; editing cropRect alone
                // would not move it.
                requireView().findViewById<GestureCropImageView>(R.id.fs).setCropWindowRect(cropRect)
                requireView().findViewById<ImageView>(R.id.nu).let {
                    val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = oldTopMargin + animator.animatedValue as Int

                    it.layoutParams = lp
                }
            }

        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // When the growth finishes, nu fades out and nv fades in at the same time over 500 ms;
            // the reveal step waits only for nv's fade.
            override fun onAnimationEnd(animation: Animator?) {
                val animator = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.nu), "alpha", 0f)
                animator.duration = 500
                animators.add(animator)
                animator.start()

                requireView().findViewById<ImageView>(R.id.nv).let {
                    val animator3 = ObjectAnimator.ofFloat(it, "alpha", 1f)
                    animator3.duration = 500
                    animators.add(animator3)
                    animator3.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            startRevealAnimation()
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationStart(animation: Animator?) {
                        }
                    })
                    animator3.start()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        animator.duration = 1000
        animators.add(animator)
        animator.start()
    }

    /**
     * Shrinks the d_ image to 0.95 scale, then restores it after 200 ms to give a press effect. On
     * restore it turns on the loading view, swaps d_ to drawable pj, starts the scan and sends the
     * request.
     */
    private fun startRevealAnimation() {
        ViewUtils.scaleTo(requireView().findViewById<PressImageView>(R.id.d_), .95f)
        val runnable = object : Runnable {
            override fun run() {
                ViewUtils.resetScale(requireView().findViewById<PressImageView>(R.id.d_))
                requireView().findViewById<CommonLoadingView>(R.id.a2n).setLoading(true)
                requireView().findViewById<PressImageView>(R.id.d_)
                    .setImageResource(R.drawable.pj)

                // The scan needs a laid-out crop view, so it starts now or on the next layout;
                // startTime is set at the same moment in both branches.
                if (ViewCompat.isLaidOut(requireView().findViewById<GestureCropImageView>(R.id.fs)) && !requireView().findViewById<GestureCropImageView>(R.id.fs).isLayoutRequested) {
                    requireView().findViewById<GestureCropImageView>(R.id.fs).startScanAnimation(0);

                    startTime = System.currentTimeMillis()
                } else {
                    requireView().findViewById<GestureCropImageView>(R.id.fs).addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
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
                                requireView().findViewById<GestureCropImageView>(R.id.fs).removeOnLayoutChangeListener(this)

                                requireView().findViewById<GestureCropImageView>(R.id.fs).startScanAnimation(0);

                                startTime = System.currentTimeMillis()
                            }
                        }
                    )
                }

                // The request is sent right away, even while the scan is still waiting for layout.
                fetchItemDetail()
            }
        }
        // Registered before posting so onStop can remove the Runnable if the fragment stops within
        // the 200 ms.
        pendingCallbacks.add(runnable)
        ExecutorHub.INSTANCE.getMainHandler().postDelayed(
            runnable,
            200
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Adjusts the jo FrameLayout for the status bar once the activity exists; skipped when
            // there is no activity.
            DisplayHelper.adaptStatusBar(requireView().findViewById<FrameLayout>(R.id.jo), it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the item-detail result from reaching finishWithItem or
        // showErrorAndFinish after the view is gone.
        disposable?.dispose()
    }

    override fun onStop() {
        super.onStop()
        // Removing posted Runnables stops pending delayed steps from running after the fragment
        // stops.
        for (it in pendingCallbacks) {
            BaseApplication.getMainHandler().removeCallbacks(it)
        }
        for (it in animators) {
            // Listeners are removed before cancel because cancel also calls onAnimationEnd, which
            // would otherwise start the next step in the chain.
            it.removeAllListeners()
            it.cancel()
        }
        requireView().findViewById<GestureCropImageView>(R.id.fs).stopScanAnimation()
    }

    /**
     * Requests the item detail with a fixed id. On success, the map step decodes drawable pg and
     * writes it as a quality-90 JPEG to a temp file named after that id. It then pairs the
     * response with the file's absolute path. Success goes to finishWithItem; any error, including
     * one thrown in map, goes to showErrorAndFinish.
     */
    private fun fetchItemDetail() {
        disposable = CommonExt.applySchedulers(Pb_In_Service.getItemRxJava(`PB_Item$GetItemDetailReq`().apply {
            itemId = 178923725L
        }).map {
            val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.pg)
            val tempFile = StorageUtils.INSTANCE.createTempFile("178923725.jpeg")
            BitmapUtils.INSTANCE.saveBitmap(
                bitmap,
                tempFile.file,
                Bitmap.CompressFormat.JPEG,
                90
            )
            Pair(it, tempFile.file.absolutePath)
        }).subscribe({
            finishWithItem(it.first.item, it.second)
        }, {
            showErrorAndFinish()
        })
    }

    /**
     * Waits until at least 1000 ms have passed since startTime before it hands over the result.
     * For example, 400 ms elapsed gives a 600 ms delay, while 1200 ms elapsed gives -200 and runs
     * at once.
     */
    private fun finishWithItem(item: `Model_Item$Item`?, s: String?) {
        disposable = null
        val endTime = 1000 - (System.currentTimeMillis() - startTime)
        // Builds a COMPLETED submission whose item list holds the response item, or is empty when
        // it is null, with s as the image path.
        val searchResult = SearchSubmission(null,
            `Model_ItemSearch$ItemSearchStatus`.COMPLETED, null,
            item?.let { arrayListOf(item) } ?: arrayListOf<`Model_Item$Item`>(),
            s, null, null, null, null, null, null, null, null, null, 0, 0, null, null, 262117
        )
        if (endTime <= 0) {
            // Without a context the result is not delivered, but the activity is still finished.
            context?.let {
                SearchResultHandler.INSTANCE.handleSearchResult(it, searchResult, arrayListOf(), false)
            }
            activity?.finish()
        } else {
            val runnable = object : Runnable {
                override fun run() {
                    context?.let {
                        SearchResultHandler.INSTANCE.handleSearchResult(it, searchResult, arrayListOf(), false)
                    }
                    activity?.finish()
                }
            }
            BaseApplication.getMainHandler().postDelayed(runnable, endTime)
            // Added after posting; onStop can still remove it because it only runs later on the
            // main handler.
            pendingCallbacks.add(runnable)
        }
    }

    /**
     * Uses the same one-second rule as finishWithItem, but shows the a_m string as a toast instead
     * of delivering a result, then finishes the activity.
     */
    private fun showErrorAndFinish() {
        disposable = null
        val endTime = 1000 - (System.currentTimeMillis() - startTime)
        if (endTime <= 0) {
            ToastUtils.showWithAppContext(BaseApplication.instance.getString(R.string.a_m))
            activity?.finish()
        } else {
            val runnable = object : Runnable {
                override fun run() {
                    ToastUtils.showWithAppContext(BaseApplication.instance.getString(R.string.a_m))
                    activity?.finish()
                }
            }
            BaseApplication.getMainHandler().postDelayed(runnable, endTime)
            pendingCallbacks.add(runnable)
        }
    }

    /**
     * Factory method that returns a new instance with no arguments.
     */
    companion object Factory {
        fun create(): CropLoadingFragment {
            return CropLoadingFragment()
        }
    }

}
