/*
 * Holds process-wide static state for web dialogs, a set of dialog keys and a map from each
 * WebView to its dialog; clearDialogs empties only the map.
 */
package app.web.dialog;

import android.webkit.WebView;

import com.fenrozo.business.web.dialog.WebDialog;

import androidx.collection.ArraySet;

import java.util.HashMap;

public final class WebDialogManager {
    public static final WebDialogManager INSTANCE = new WebDialogManager();
    public static final ArraySet<String> dialogKeys = new ArraySet<>();
    public static final HashMap<WebView, WebDialog> dialogs = new HashMap<>();

    public final void clearDialogs() {
        dialogs.clear();
    }
}
