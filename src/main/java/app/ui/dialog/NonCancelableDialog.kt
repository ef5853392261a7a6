/*
 * Shows a dialog that back presses and outside touches cannot cancel, either wrapping its content
 * or filling the screen with the navigation bar hidden. onCreate inflates the layout and sizes the
 * window; show adds the immersive setup only in full-height mode.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.homework.solve.R
import app.ui.dialog3.ImmersiveModeListener

class NonCancelableDialog(
    context: Context,
    @JvmField val clickListener: View.OnClickListener,
    private val fullHeight: Boolean
) : Dialog(
    context, R.style.te
) {
    private var messageView: TextView? = null

    override fun show() {
        if (!fullHeight) {
            super.show()
            return
        }

        // Without a window, full-height mode returns without showing anything.
        if (window == null) {
            return
        }

        // The window is shown unfocusable, the hide-navigation flag is applied, and focus is
        // restored last, so the dialog taking focus does not bring the navigation bar back before
        // the flag is set.
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()

        window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window!!.decorView.setOnSystemUiVisibilityChangeListener(ImmersiveModeListener(window!!))


        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mContainerView = LayoutInflater.from(context).inflate(R.layout.fj, null) as ViewGroup
        setContentView(
            mContainerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (fullHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        messageView = mContainerView.findViewById(R.id.aas)

        val dialogWindow = window
        val layoutParams = dialogWindow?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height =
            if (fullHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER

        dialogWindow?.attributes = layoutParams
        dialogWindow?.setWindowAnimations(R.style.fn)

        // Taps on the message view are handled by a DelegatingClickListener built around this
        // dialog.
        messageView!!.setOnClickListener(DelegatingClickListener(this))
        setCancelable(false)
    }
}
