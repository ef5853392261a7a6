/*
 * Stand-in for the captcha/risk-verification (Turing) SDK's worker: a background thread with a
 * handler, made once.
 */
package sdk.turing.core;

import android.os.Handler;
import android.os.HandlerThread;

/** The SDK's background thread and its handler. */
public final class LiveDataObserverE {
    public final Handler handler;

    private LiveDataObserverE() {
        HandlerThread thread = new HandlerThread("turing-worker");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** Holds the one worker. */
    public static final class Holder {
        public static final LiveDataObserverE instance = new LiveDataObserverE();

        private Holder() {
        }
    }
}
