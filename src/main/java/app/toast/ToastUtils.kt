/*
 * Shows a custom toast built from layout R.layout.lm with a message and an optional icon. Each
 * show method funnels into showInternal, which posts the work to the main handler. Each new toast
 * cancels the one kept in lastToast, so only the latest stays visible. Gravity picks top, center
 * or bottom placement.
 */
package app.toast

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.base.BaseApplication
import app.homework.solve.R

object ToastUtils {
  /**
   * Read and written only inside the posted runnable, so only on the main thread.
   */
  private var lastToast: Toast? = null

  /** The object itself, as Java callers name it. */
  @JvmField
  val instance: ToastUtils = this

  @JvmStatic fun showWithAppContext(msg: CharSequence) {
    showInternal(BaseApplication.instance, msg.toString(), null, Toast.LENGTH_SHORT)
  }

  @JvmStatic fun show(context: Context, message: CharSequence) {
    showInternal(context, message.toString(), null, Toast.LENGTH_SHORT)
  }

  @JvmStatic fun showWithDuration(context: Context, message: CharSequence, duration: Int) {
    showInternal(context, message.toString(), null, duration)
  }

  /** Same as [showWithAppContext]. */
  @JvmStatic fun show(message: CharSequence) {
    showWithAppContext(message)
  }

  /** Same as [showWithDuration]. */
  @JvmStatic fun show(context: Context, message: CharSequence, duration: Int) {
    showWithDuration(context, message, duration)
  }

  /** Same as [showWithAppContext]. */
  @JvmStatic fun showToast(message: CharSequence) {
    showWithAppContext(message)
  }

  /** Same as [showWithDuration]. */
  @JvmStatic fun showToast(context: Context, message: CharSequence, duration: Int) {
    showWithDuration(context, message, duration)
  }

  /**
   * The icon is a drawable resource id, loaded with no theme before posting.
   */
  @JvmStatic fun showWithIcon(context: Context, message: CharSequence, icon: Int, duration: Int, gravity: Gravity = Gravity.DEFAULT) {
    val drawable = context.resources.getDrawable(icon, null as Resources.Theme?)
    showInternal(context, message.toString(), drawable, duration, gravity)
  }

  private fun showInternal(
    context: Context?,
    message: String,
    icon: Drawable?,
    duration: Int,
    gravity: Gravity = Gravity.DEFAULT,
    bottomMargin: Int? = null
  ) {
    // A null context makes the call a silent no-op.
    if (context == null) return
    // Posting lets callers on any thread show a toast, while the view work happens on the main
    // thread.
    BaseApplication.getMainHandler().post {
      // The toast and its view are built from the application context, whatever context the caller
      // passed.
      val appContext = context.applicationContext
      val toast = Toast(appContext)
      val view = View.inflate(appContext, R.layout.lm, null)
      val iconView = view.findViewById<ImageView>(R.id.icon)
      // Without an icon the image view is GONE, so it takes no space in the layout.
      if (icon != null) {
        iconView.setImageDrawable(icon)
        iconView.setVisibility(View.VISIBLE)
      } else {
        iconView.setVisibility(View.GONE)
      }
      val tnArgs = SafeToastContext(appContext, toast)
      // Only on API 25 is the view's mContext swapped for the SafeToastContext wrapper; if reflection
      // fails, only a stack trace is printed and the toast is still shown.
      if (Build.VERSION.SDK_INT == 25) {
        try {
          val f = View::class.java.getDeclaredField("mContext")
          f.isAccessible = true
          f[view] = tnArgs
        } catch (t: Throwable) {
          t.printStackTrace()
        }
      }
      toast.view = view
      val textView = view.findViewById<TextView>(R.id.text)
      textView.text = message
      toast.duration = duration
      // Cancelling the previous toast keeps rapid calls from queuing a backlog of messages.
      if (lastToast != null) {
        lastToast!!.cancel()
      }
      val toastGravity: Int
      val yOffset: Int
      // Top and center default to no offset. Any other value means bottom with 24 dp, unless
      // bottomMargin is given; for example, density 3.0 gives 72.5, which truncates to 72.
      when (gravity) {
        app.toast.Gravity.TOP -> {
          toastGravity = android.view.Gravity.TOP
          yOffset = bottomMargin ?: 0
        }
        app.toast.Gravity.CENTER -> {
          toastGravity = android.view.Gravity.CENTER
          yOffset = bottomMargin ?: 0
        }
        else -> {
          toastGravity = android.view.Gravity.BOTTOM
          yOffset = bottomMargin ?: (24f * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        }
      }
      toast.setGravity(toastGravity, 0, yOffset)
      toast.show()
      lastToast = toast
    }
  }
}
