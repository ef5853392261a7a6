/*
 * Extends RelativeLayout so that window focus changes, after normal dispatch, are also sent to
 * every listener in focusListeners.
 */
package app.ui.focus;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class sent a event to all [WindowFocusListener] while window focus changes.
 */
public class FocusAwareLayout extends RelativeLayout {

    /**
     * The list is null until set from outside this class. CopyOnWriteArrayList iterates over a
     * snapshot, so listeners can be added or removed during notification without
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<WindowFocusListener> focusListeners;

    public FocusAwareLayout(Context context) {
        super(context, null, 0);
    }

    public final void notifyWindowFocus(boolean hasFocus) {
        CopyOnWriteArrayList<WindowFocusListener> listeners = this.focusListeners;
        // A null or empty list means nothing is notified.
        if (listeners != null && listeners.size() > 0) {
            for (WindowFocusListener listener : listeners) {
                listener.onWindowFocusChanged(hasFocus);
            }
        }
    }

    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        // Super runs first, so child views get the focus change before the listeners do.
        super.dispatchWindowFocusChanged(hasFocus);
        this.notifyWindowFocus(hasFocus);
    }
}
