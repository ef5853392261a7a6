package app.latex;

import com.bytedance.common.utility.Logger;
import com.edu.ev.latex.android.LaTeXtView;

import app.monitor.report.EventDispatcher;

import org.json.JSONObject;
import tracking.page.TrackEvent;
import tracking.report.EventReporter;

/**
 * Publish LaTex parse error event to track
 */
public final class LatexErrorListener implements LaTeXtView.Listener {

    public final long itemId;

    public LatexErrorListener(long itemId) {
        this.itemId = itemId;
    }

    /**
     * Log the latex parse error and send it to app log and monitor log
     */
    public void onError(Throwable throwable) {
        // The same itemId goes to the event, the log and the monitor report.
        try {
            TrackEvent event = TrackEvent.create("homework_parse_error");
            event.putLong("item_id", this.itemId);
            EventReporter.report(event);
            Logger.e("LaTeXtView", "LaTeXtView parse error:" + this.itemId);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itemId", this.itemId);
            EventDispatcher.dispatch("latex_error", 1, jsonObject, null, null);
        } catch (Throwable e) {
            // Checked exceptions, such as the JSONException that put may throw, reach the caller
            // unwrapped and undeclared.
            throw sneakyThrow(e);
        }
    }

    // rethrows the original throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and never fails; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
