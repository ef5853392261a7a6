/*
 * Shows a dialog over a translucent dark backdrop that cannot be cancelled, and hosts one of two
 * content layouts chosen by the configured TabDirection. The dialog rotates its container by that
 * direction's degrees. Callers call configure before the view is created, so that the orientation
 * and the dismiss callback are set in time. onCreateView sets up the dialog window, onViewCreated
 * builds and attaches the content, and onDismiss passes the dismissal on to the stored callback.
 */
package app.solve.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import app.base.BaseApplication
import app.base.page.CallbackDialogFragment
import tracking.report.EventReporter
import app.view.effect.ViewUtils
import app.homework.solve.R
import app.solve.tip.TabDirection

import com.fenrozo.common.uistandard.imageview.PressImageView

class OrientationDialog : CallbackDialogFragment() {
    /**
     * Defaults to VERTICAL; onViewCreated reads it to pick the layout and the rotation.
     */
    private var orientation = TabDirection.VERTICAL

    private var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.fr)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the title and blocks back presses and outside touches, so neither of them closes
        // the dialog.
        dialog!!.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        dialog?.window?.apply {
            // An alpha of 0x99 over black gives a backdrop that is about 60% opaque.
            setBackgroundDrawable(ColorDrawable(Color.argb(0x99, 0, 0, 0)))
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        return inflater.inflate(R.layout.k5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is built if the fragment has no context.
        context?.let{ context ->
            val contentView = if (orientation == TabDirection.VERTICAL) {
                LayoutInflater.from(context).inflate(R.layout.jx, null)
            } else {
                LayoutInflater.from(context).inflate(R.layout.jw, null).apply {
                    // Shorten the content by 80dp
                    val resultSpaceView = findViewById<LinearLayout>(R.id.ke)
                    val layoutParams = resultSpaceView.layoutParams as FrameLayout.LayoutParams
                    val height = ViewUtils.getScreenSize(BaseApplication.instance)
                    // Converts 80dp to pixels with rounding; for example, density 2.75 gives
                    // 220.5, which truncates to 220.
                    val offsetMargin = (BaseApplication.instance.resources.displayMetrics.density * 80 + 0.5f).toInt()
                    // The cast above requires this view's parent to be a FrameLayout.
                    layoutParams.height = height - offsetMargin
                    resultSpaceView.layoutParams = layoutParams
                }
            }

            // Removes the container's own background, so the window backdrop shows behind it.
            view.findViewById<ViewGroup>(R.id.j1).background = null
            val rotation = orientation.degrees
            view.findViewById<FrameLayout>(R.id.iu).addView(contentView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // A zero-degree direction leaves the container unrotated.
            if (rotation != 0) {
                view.findViewById<FrameLayout>(R.id.j1).rotation = rotation.toFloat()
            }

            // Hides the nj image in this dialog.
            ViewUtils.setVisibility(view.findViewById<PressImageView>(R.id.nj), View.GONE)
            // The kg text is the tap target, and its click is routed through EventReporter with a
            // CropGuideTapAction bound to this dialog.
            contentView.findViewById<TextView>(R.id.kg).setOnClickListener(
                EventReporter.toClickListener(CropGuideTapAction(this))
            )
        }
    }

    /**
     * Runs the configured callback after the base dismissal, whatever triggered it; nothing
     * happens if configure was never called.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        dismissCallback?.invoke()
    }

    /**
     * Must run before onViewCreated, since the orientation is read only there.
     */
    fun configure(orientation: TabDirection, dismiss: () -> Unit) {
        this.orientation = orientation
        dismissCallback = dismiss
    }
}
