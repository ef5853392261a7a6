/*
 * Helpers for the keyboard height and for showing or hiding the soft keyboard, with system
 * failures swallowed silently.
 */
package app.keyboard

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.base.BaseApplication
import app.cache.KevaRepoManager

object KeyboardUtils {
  var cachedActualHeight = 0
  var cachedHeight = 0

  fun getKeyboardHeight(context: Context, defaultValue: Int): Int {
    // The store is reread while the cache is empty or still holds the default, so a height saved
    // later replaces the default on the next call.
    if (cachedHeight == 0 || cachedHeight == defaultValue) {
      cachedHeight = KevaRepoManager.openRepo(context, "keyboard.info").keva.getInt("sp.key.keyboard.height", defaultValue)
    }
    // A stored zero falls back to the default.
    if (cachedHeight == 0) cachedHeight = defaultValue
    return cachedHeight
  }

  fun getDefaultKeyboardHeight(context: Context): Int {
    // The default is 275 dp rounded to pixels; for example, density 2.0 gives 550.5, which
    // truncates to 550.
    return getKeyboardHeight(context, (275 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt())
  }

  fun hideDialogKeyboard(dialog: Dialog?) {
    if (dialog == null) return
    try {
      ((dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(dialog.window?.decorView?.windowToken, 0))
    } catch (e: Exception) {
    }
  }

  fun showKeyboard(context: Context?, editText: View?) {
    if (context != null) {
      try {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
      } catch (e: Exception) {
      }
    }
  }

  fun dpToPx(context: Context, dp: Int): Int {
    return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
  }

  @JvmStatic
  fun hideKeyboardFromActivity(context: Context?) {
    if (context == null) return
    try {
      val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      // A context that is not an Activity throws on this cast, and the catch turns that into no
      // action.
      imm.hideSoftInputFromWindow((context as Activity).window.decorView.windowToken, 0)
    } catch (e: Exception) {
    }
  }
}
