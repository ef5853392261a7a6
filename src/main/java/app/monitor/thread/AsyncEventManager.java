/*
 * Runs tasks and a periodic tick on one dispatcher thread, created once through the holder class.
 * post and postDelayed wrap a non-null Runnable in a message. tickTask calls each registered
 * TimeListener with the current time, then reschedules itself 30 seconds later while running is
 * true.
 */
package app.monitor.thread;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class AsyncEventManager {
    private AsyncEventManager() {
        dispatcher = new TimedMessageDispatcher("AsyncEventManager-Thread");
        dispatcher.start();
    }

    public TimedMessageDispatcher dispatcher;
    public volatile boolean running = true;
    public CopyOnWriteArraySet<TimeListener> listeners = new CopyOnWriteArraySet();

    public static final class AsyncEventManagerHolder {
        /**
         * Class initialization creates the manager and starts its thread once, on first use of
         * INSTANCE.
         */
        public static final AsyncEventManager INSTANCE = new AsyncEventManager();
    }

    public void post(Runnable action) {
        if (action == null) {
            return;
        }
        dispatcher.sendDelayed(dispatcher.obtainMessage(action), 0L);
    }

    public void postDelayed(Runnable action, long delayMillis) {
        if (action == null) {
            return;
        }
        dispatcher.sendDelayed(dispatcher.obtainMessage(action), delayMillis);
    }

    public void addListener(TimeListener listener) {
        if (listener != null) {
            try {
                listeners.add(listener);
                if (running) {
                    // Removing before posting keeps a single pending tick, so each added listener
                    // restarts the 30-second wait.
                    dispatcher.removeCallbacks(tickTask);
                    dispatcher.postDelayed(tickTask, 30 * 1000L);
                }
            } catch (Throwable th) {
            }
        }
    }

    public final Runnable tickTask = new Runnable() {
        public void run() {
            try {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    // A RuntimeException from one listener is ignored, so the others still run and
                    // the tick is rescheduled.
                    try {
                        ((TimeListener) iterator.next()).onTimeEvent(System.currentTimeMillis());
                    } catch (RuntimeException runtimeException) {
                    }
                }
                if (running) {
                    // Reusing this same Runnable keeps one tick chain that removeCallbacks can
                    // cancel; an OutOfMemoryError before here ends the chain.
                    dispatcher.sendDelayed(dispatcher.obtainMessage(this), 30 * 1000L);
                }
            } catch (OutOfMemoryError outOfMemoryError) {
            }
        }
    };
}
