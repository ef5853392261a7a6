/*
 * Calls each registered TimeListener every 5 seconds on its own dispatcher thread, created once
 * through the holder class; it has the same tick scheme as AsyncEventManager, without the post
 * methods.
 */
package app.monitor.thread;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class LogSendManager {
    public TimedMessageDispatcher dispatcher;
    public volatile boolean running = true;
    public CopyOnWriteArraySet<TimeListener> listeners = new CopyOnWriteArraySet();

    private LogSendManager() {
        dispatcher = new TimedMessageDispatcher(
                "LogSendManager-Thread");
        dispatcher.start();
    }

    public static final class LogSendManagerHolder {
        public static final LogSendManager INSTANCE = new LogSendManager();
    }

    public void addListener(TimeListener listener) {
        if (listener != null) {
            try {
                listeners.add(listener);
                if (running) {
                    // Cancelling and then reposting keeps one pending tick, so every added
                    // listener resets the 5-second countdown.
                    dispatcher.removeCallbacks(tickTask);
                    dispatcher.postDelayed(tickTask, 5 * 1000L);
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
                    // Runtime exceptions from a listener are swallowed, so the loop and the
                    // reschedule continue.
                    try {
                        ((TimeListener) iterator.next()).onTimeEvent(System.currentTimeMillis());
                    } catch (RuntimeException e) {
                    }
                }
                // Clearing running stops the chain after the current tick; an OutOfMemoryError
                // caught below also skips the reschedule.
                if (running) {
                    dispatcher.sendDelayed(dispatcher.obtainMessage(this), 5 * 1000L);
                }
            } catch (OutOfMemoryError outOfMemoryError) {
            }
        }
    };
}
