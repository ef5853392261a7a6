/*
 * Dialog fragment that runs a caller-supplied no-argument callback each time the dialog is
 * dismissed. When the fragment manager has already saved its state, it skips showing instead of
 * failing.
 */
package app.base.page;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CallbackDialogFragment extends DialogFragment {
    public Function0<Unit> dismissCallback;
    public HashMap _$_findViewCache;

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing a show after state is saved would throw, so the call is dropped. Any other
        // exception from show is printed and swallowed.
        if (!manager.isStateSaved()) {
            try {
                super.show(manager, tag);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public final void setDismissCallback(Function0<Unit> callback) {
        this.dismissCallback = callback;
    }

    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs after the base dismissal. With no callback set, nothing extra happens.
        Function0<Unit> callback = this.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
