/*
 * Shows a dialog for a math expression with no result; it cannot be cancelled by back or by an
 * outside touch. Its layout and rotation follow the tab direction stored by setup. setup is
 * expected before show; otherwise the orientation stays VERTICAL and show reports its display
 * event with a null handler. onCreateView dims and configures the window. onViewCreated then
 * inflates the content for the orientation into the container and rotates the frame. Every
 * dismissal, from the cancel text or elsewhere, ends in onDismiss, which runs the stored callback.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import app.homework.solve.R
import app.base.page.CallbackDialogFragment
import app.base.BaseApplication
import app.solve.tip.TabDirection

import com.fenrozo.common.uistandard.imageview.PressImageView

import app.view.effect.ViewUtils
import tracking.report.EventReporter
import tracking.page.TrackEvent
import tracking.page.TrackHandler

class MathResultDialog : CallbackDialogFragment() {

  /**
   * Picks both the inflated content layout and the rotation applied in onViewCreated.
   */
  var orientation: TabDirection = TabDirection.VERTICAL
  var onDismissCallback: (() -> Unit)? = null
  /**
   * Exposed as a plain field to Java callers instead of through getter and setter.
   */
  @JvmField
  var resultListener: TrackHandler? = null

  fun setup(
    orientation: TabDirection,
    onDismiss: () -> Unit,
    resultListener: TrackHandler,
  ) {
    this.orientation = orientation
    this.onDismissCallback = onDismiss
    this.resultListener = resultListener
  }

  /**
   * 自定义对话框样式
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run here, before the dialog is built, or the style is ignored.
    setStyle(STYLE_NORMAL, R.style.fr)
  }

  override fun show(manager: FragmentManager, tag: String?) {
    super.show(manager, tag)
    EventReporter.report(
      resultListener,
      TrackEvent.create("math_expression_no_result_show")
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val dialog = dialog
    // The no-title feature must be requested before any content is attached to the window.
    dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    this.dialog?.run {
      window?.let {
        // An alpha of 153 out of 255 gives roughly a 60 percent black dim behind the content.
        val color = Color.argb(153, 0, 0, 0)
        it.setBackgroundDrawable(ColorDrawable(color))
        it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      }
    }
    return inflater.inflate(R.layout.k5, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val context = context ?: return
    val wantRotateDialog = orientation == TabDirection.VERTICAL
    val contentView =
        if (wantRotateDialog) {
            LayoutInflater.from(context).inflate(R.layout.jz, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.jy, null).apply {
                val rightTip = findViewById<LinearLayout>(R.id.kf)
                val layoutParams = rightTip.layoutParams as FrameLayout.LayoutParams
                // The tip's height is the screen height minus 80dp, rounded. At density 3 on a
                // 2340px screen this is 2340 - 240 = 2100px.
                layoutParams.height = ViewUtils.screenHeight(BaseApplication.instance) -
                    (BaseApplication.instance.resources.displayMetrics.density * 80 + 0.5f).toInt()
                rightTip.layoutParams = layoutParams
            }
        }.also {
          // The j1 background is cleared whichever layout was chosen.
          view.findViewById<ViewGroup>(R.id.j1).background = null
        }
    val rotateAngle = orientation.degrees
    view.findViewById<FrameLayout>(R.id.iu).addView(
        contentView,
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    )
    // Rotation is applied to the outer j1 frame only when the orientation reports a non-zero
    // angle.
    if (rotateAngle != 0) {
      view.findViewById<FrameLayout>(R.id.j1).rotation = rotateAngle.toFloat()
    }
    ViewUtils.setVisibility(view.findViewById<PressImageView>(R.id.nj), View.GONE)
    val tvCancel = contentView.findViewById<TextView>(R.id.bl)
    // The click handler receives both the fragment and its root view; EventReporter.wrap passes
    // the listener on to the cancel text.
    tvCancel.setOnClickListener(EventReporter.wrap(NoResultClickHandler(this, view) as (View) -> Unit))
  }

  /**
   * The no-result action closes the dialog.
   */
  fun onNoResultClick() {
    // Allowing state loss lets the dialog close even after the host has saved its state, where a
    // plain dismiss would throw.
    dismissAllowingStateLoss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // The callback runs after the framework's own dismissal handling, on every dismissal path.
    onDismissCallback?.invoke()
  }

}
