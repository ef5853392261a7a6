/*
 * Receives the Toast whose window could not be added.
 */
package app.toast;

import android.widget.Toast;

public interface ToastListener {
    void onBlocked(Toast toast);
}
