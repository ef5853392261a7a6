/*
 * A touch listener that hides the soft keyboard using the window token of
 * LoginRequestOtpFragment's R.id.hh field, and reports every touch it receives as consumed.
 */
package app.login.otp;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.homework.solve.R;

import app.base.BaseApplication;

public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final LoginRequestOtpFragment fragment;

    public HideKeyboardTouchListener(LoginRequestOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The service is taken from the application instance, and any result that is not an
        // InputMethodManager becomes null, so the hide step is skipped.
        Object systemService = BaseApplication.Companion.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!(systemService instanceof InputMethodManager)) {
            systemService = null;
        }
        InputMethodManager inputMethodManager2 = (InputMethodManager) systemService;
        if (inputMethodManager2 != null) {
            // When R.id.hh is not found, the token stays null and is still passed to
            // hideSoftInputFromWindow.
            EditText editText = (EditText) this.fragment._$_findCachedViewById(R.id.hh);
            IBinder iBinder = null;
            if (editText != null) {
                iBinder = editText.getWindowToken();
            }
            inputMethodManager2.hideSoftInputFromWindow(iBinder, 0);
        }
        return true;
    }
}
