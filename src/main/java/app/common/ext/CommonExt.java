package app.common.ext;

import io.reactivex.Observable;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

/**
 * Small shared helpers of the video and search screens: app strings, sending a track event up a
 * handler chain, the io/main schedulers for requests, and cache file names.
 */
public final class CommonExt {

    private CommonExt() {
    }

    public static String getString(int resId) {
        return EventReporter.getString(resId);
    }

    /** Lets the handler chain add its page params, then sends the event; a null handler is allowed. */
    public static void sendEvent(TrackHandler handler, TrackEvent event) {
        EventReporter.report(handler, event);
    }

    /** Runs the request on the io scheduler and delivers on the main thread. */
    public static <T> Observable<T> applySchedulers(Observable<T> source) {
        return EventReporter.applySchedulers(source);
    }

    /** The same scheduling for a request whose disposable the view model keeps and disposes. */
    public static <T> Observable<T> bindAutoDispose(Observable<T> source) {
        return EventReporter.applySchedulers(source);
    }

    /** A file name that any text (often a url) maps to: its hex MD5. */
    public static String toFileName(String text) {
        return EventReporter.hash(text);
    }
}
