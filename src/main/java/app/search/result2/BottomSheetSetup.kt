/*
 * Sizes a pager bottom sheet and the image view above it once the coordinator layout has a
 * measured height, so it is meant to run after layout, when that height is no longer 0. It stores
 * the container height on the activity and makes the sheet 64dp shorter than the container. It
 * sets the sheet's peek to whatever the image area, sized by the activity's peekHeight, leaves
 * free. It then picks a half-expanded ratio, and when the sheet would peek below half the screen
 * it adds bottom padding to the image. Last, it registers a callback and sets the sheet state.
 */
package app.search.result2

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.base.BaseApplication
import app.homework.solve.R
import com.fenrozo.business.solution.widget.MultiOriginQuestionView
import com.fenrozo.business.solution.widget.PagerBottomSheetBehavior

class BottomSheetSetup(
    val owner: QuestionImageObserver<*>,
    val sheetState: OriginalImageState
) : Runnable{
    override fun run() {
        owner.activity.containerHeight =
            owner.activity.findViewCached<CoordinatorLayout>(R.id.ef)!!.height
        // 64dp in pixels, rounded: at density 3, 192.5 truncates to 192, so a 2000px container
        // gives a 1808px sheet.
        val bottomSheetHeight = owner.activity.containerHeight - (
            BaseApplication.instance.resources.displayMetrics.density * 64 + 0.5f
        ).toInt()
        val bottomSheetPeek = owner.activity.findViewCached<LinearLayout>(R.id.r3)
        val bottomSheetLayoutParam = bottomSheetPeek!!.layoutParams as CoordinatorLayout.LayoutParams
        bottomSheetLayoutParam.height = bottomSheetHeight
        bottomSheetPeek.layoutParams = bottomSheetLayoutParam
        // This runs before any read of peekHeight below, so the peek and image sizes that follow
        // use the value the activity holds after this call.
        owner.activity.updatePeekHeight(sheetState.width, sheetState.height)
        val bottomSheetBehavior2: PagerBottomSheetBehavior<LinearLayout?> =
            PagerBottomSheetBehavior.from<LinearLayout?>(owner.activity.findViewCached<LinearLayout?>(R.id.r3))
        // The image area takes peekHeight from the top and the sheet peeks in the rest: a 2000px
        // container with peekHeight 1200 gives a peek of 800.
        bottomSheetBehavior2.peekHeight = owner.activity.containerHeight - owner.activity.peekHeight
        val originalImageView = owner.activity.findViewCached<MultiOriginQuestionView>(R.id.v3)
        if (originalImageView != null) {
            val layoutParams = originalImageView.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = owner.activity.peekHeight
            originalImageView.layoutParams = layoutParams
        }
        // set the expected expand height (not exactly the expanded height)
        if (bottomSheetBehavior2.peekHeight < getScreenHeight(owner.activity) / 2) {   // if peek height less than half screen
            // Half the screen height over the container height: screen 2400 and container 2000
            // give 2400 / 4000 = 0.6.
            bottomSheetBehavior2.halfExpandedRatio =
                getScreenHeight(owner.activity).toFloat() / (owner.activity.containerHeight * 2)

            // bottom padding height = whole height - half screen height
            owner.activity.bottomPadding = owner.activity.containerHeight - getScreenHeight(
                owner.activity
            ) / 2
            // With those numbers bottomPadding is 2000 - 1200 = 800, so a peekHeight of 1200 pads
            // the image by 400 at the bottom.
            if (owner.activity.needsBottomPadding) {
                val embeddedOriginalImageView =
                    owner.activity.findViewCached<MultiOriginQuestionView>(R.id.v3)
                // add padding to image
                embeddedOriginalImageView!!.setPadding(
                    0, 0, 0,
                    owner.activity.peekHeight - owner.activity.bottomPadding
                )
            }
        } else {
            // If the sheet already peeks at half the screen or more, the half-expanded ratio
            // equals the peek's share of the sheet height.
            bottomSheetBehavior2.halfExpandedRatio =
                bottomSheetBehavior2.peekHeight.toFloat() / bottomSheetHeight
        }
        bottomSheetBehavior2.addBottomSheetCallback(object : PagerBottomSheetBehavior.BottomSheetCallback() {
            private var state = 6

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // The callback is registered first, so it is attached when this state is applied.
        bottomSheetBehavior2.state = 6
    }
}

// Real display height; falls back to the resource metrics (or 1080) when it can't be read.
inline fun getScreenHeight(activity: Activity): Int {
    val metrics = DisplayMetrics()
    return try {
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        metrics.heightPixels
    } catch (e: Exception) {
        activity.resources.displayMetrics?.heightPixels ?: 1080
    }
}
