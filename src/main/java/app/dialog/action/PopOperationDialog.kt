/*
 * Shows a centered pop-up with a remote image that opens a route when tapped, and reports how the
 * pop-up was closed. show() calls super.show() first, which runs onCreate on the first display, so
 * the lateinit views exist before the image controller and the click handler are attached. The
 * Fresco listener sets success once the final image is set, and reportClose reads that flag, so
 * each report tells whether the image had loaded. Tapping the picture and pressing back each send
 * one report; the close button is handed to DismissClickListener.
 */
package app.dialog.action

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import app.homework.solve.R

import tracking.report.EventReporter
import app.router.RouteBuilder

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

import tracking.page.TrackEvent

class PopOperationDialog(
    context: Context,
    private val popOperationId: Long,
    private val imageUrl: String,
    private val schemeUrl: String
): Dialog(context, R.style.ti) {

    /**
     * Stays false until Fresco delivers the final image, and is sent as is_success 1 or 0.
     */
    private var success = false

    override fun show() {
        super.show()
        val request = Fresco.newDraweeControllerBuilder().setUri(imageUrl).setAutoPlayAnimations(true)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    // Remembered for the close report
                    success = true
                }
            }).build()
        pictureView.controller = request
        // Taps do nothing when schemeUrl is empty; otherwise the route opens, a close with
        // is_click=1 is reported, and then the dialog dismisses.
        pictureView.setOnClickListener {
            if (schemeUrl.isNullOrEmpty().not()) {
                RouteBuilder.createHolder(context, schemeUrl).open()
                reportClose(true)
                dismiss()
            }
        }
    }

    lateinit var pictureView: SimpleDraweeView
    lateinit var closeButton: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.le,null) as ViewGroup
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val layoutParams = ViewGroup.LayoutParams(width, height)
        setContentView(rootView, layoutParams)

        pictureView = rootView.findViewById(R.id.a0c)
        closeButton = rootView.findViewById(R.id.nj)

        // The window is set to full width with content height and centered on screen.
        val attrs = window?.attributes?.apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.gravity = Gravity.CENTER
        }

        window?.attributes = attrs
        window?.setWindowAnimations(R.style.fn)

        closeButton.setOnClickListener(DismissClickListener(this))
    }

    fun reportClose(isClick: Boolean) {
        val tracking = TrackEvent.create("operation_tab_close")
        tracking.putLong("pop_operation_id", popOperationId)
        tracking.putInt("is_success", if (success) 1 else 0)
        tracking.putInt("is_click", if (isClick) 1 else 0)

        EventReporter.report(tracking)
    }

    /**
     * Back closes are reported with is_click=0, and success shows whether the image had loaded by
     * then.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        reportClose(false)
    }
}
