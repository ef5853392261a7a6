/*
 * Dismiss listener for a BaseDialog: on dismissal it first removes the dialog from its lifecycle's
 * observers, when a lifecycle is set, then forwards the event to each listener in the dialog's
 * dismissListeners, in iteration order.
 */
package app.homework.dialog;

import android.content.DialogInterface;

import com.fenrozo.common.uistandard.dialog.BaseDialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Iterator;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final BaseDialog dialog;

    public DismissDispatcher(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseDialog dialog = this.dialog;
        Lifecycle lifecycle = dialog.lifecycle;
        if (lifecycle != null) {
            lifecycle.removeObserver(dialog);
        }
        Iterator<DialogInterface.OnDismissListener> it2 = this.dialog.dismissListeners.iterator();
        while (it2.hasNext()) {
            it2.next().onDismiss(dialogInterface);
        }
    }
}
