/*
 * Handles the crop screen's two buttons. Case 0 rotates the image 90 degrees, reports the rotation
 * and moves the hint at once. Case 1 closes the screen through the fragment's reload.
 */
package app.crop.ui

import android.view.View
import android.view.ViewGroup
import app.homework.solve.R
import tracking.report.EventReporter
import com.fenrozo.common.cropper.GestureCropImageView
import tracking.page.TrackEvent
import tracking.page.TrackHandler

class CropButtonListener(private val which: Int, private val host: CropFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (which) {
            0 -> {
                val imageView = host.view?.findViewById<GestureCropImageView>(R.id.fs)
                imageView?.rotateBy(90)
                EventReporter.report(host.activity as? TrackHandler, TrackEvent.create("camera_photo_rotate"))
                // The crop rect is relative to the image view. Offsetting it by the view's left
                // and top margin gives the parent coordinates that updateCropHint expects.
                val cropRect = imageView!!.cropWindowRect
                cropRect.offset(
                        imageView.left.toFloat(),
                        (imageView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.toFloat() ?: 0f
                )
                host.updateCropHint(cropRect, true)
            }
            1 -> host.reload()
            else -> throw NullPointerException()
        }
    }
}
