/*
 * Wraps a HandlerThread so that messages can be scheduled before its looper exists. Until
 * onLooperPrepared creates the handler, sendAtTime stores each message with its absolute uptime in
 * pendingQueue; after that, messages go straight to the handler. A QueueFlusher posted as soon as
 * the handler exists moves the stored messages onto it. removeCallbacks clears an action from both
 * queues and from the handler, using the two static matchers.
 */
package app.monitor.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.monitor.callback.Matcher2;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TimedMessageDispatcher {


    public final HandlerThread thread;
    public volatile Handler handler;
    public final Queue<PendingMessage> pendingQueue = new ConcurrentLinkedQueue();
    public final Queue<Message> messageQueue = new ConcurrentLinkedQueue();

    public final Object lock = new Object();

    public TimedMessageDispatcher(String threadName) {
        this.thread = new LooperThread(threadName);
    }

    public void start() {
        this.thread.start();
    }

    public final boolean sendDelayed(Message message, long delayMillis) {
        // Negative delays are clamped to zero; the target time uses uptimeMillis, the clock that
        // Handler.sendMessageAtTime expects.
        long delay = delayMillis < 0 ? 0 : delayMillis;
        return sendAtTime(message, SystemClock.uptimeMillis() + delay);
    }

    public final boolean postDelayed(Runnable action, long delayMillis) {
        // Before the looper starts, handler is null here; the Handler that later sends the message
        // makes itself the target.
        Message message = Message.obtain(handler, action);
        long delay = delayMillis < 0 ? 0 : delayMillis;
        return sendAtTime(message, SystemClock.uptimeMillis() + delay);
    }

    public final Message obtainMessage(Runnable action) {
        return Message.obtain(handler, action);
    }


    // 线程未就绪时先缓存, 由 QueueFlusher 补发
    public final boolean sendAtTime(Message message, long timeMillis) {
        // The unlocked read is a fast path; the locked recheck pairs with onLooperPrepared, so a
        // message either enters pendingQueue before the handler is set, where the flusher drains
        // it, or goes directly to the handler.
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    pendingQueue.add(new PendingMessage(message, timeMillis));
                    // Reports success although nothing is scheduled until the flusher runs.
                    return true;
                }
            }
        }

        return handler.sendMessageAtTime(message, timeMillis);
    }

    public final void removeCallbacks(final Runnable action) {
        // Skips both scans when the queues are empty.
        if (!pendingQueue.isEmpty() || !messageQueue.isEmpty()) {
            removeMatching(pendingQueue, action, pendingMatcher);
            removeMatching(messageQueue, action, messageMatcher);
        }

        if (handler != null) {
            handler.removeCallbacks(action);
        }
    }

    /** Removes every entry of the queue that the matcher matches with the action. */
    public static <A, B> void removeMatching(Queue<A> queue, B action, Matcher2<A, B> matcher) {
        Iterator<A> iterator = queue.iterator();
        while (iterator.hasNext()) {
            if (matcher.matches(iterator.next(), action)) {
                iterator.remove();
            }
        }
    }

    public static final Matcher2<PendingMessage, Runnable>
            pendingMatcher = new Matcher2<PendingMessage, Runnable>() {
        @Override
        public boolean matches(PendingMessage pendingMessage, Runnable runnable) {
            // A null action matches entries with no message or no callback; otherwise an entry
            // matches when its message's callback equals the action.
            return runnable == null
                    ? (pendingMessage == null || pendingMessage.message == null || pendingMessage.message.getCallback() == null)
                    : (pendingMessage != null && pendingMessage.message != null && runnable.equals(pendingMessage.message.getCallback()));
        }
    };

    public static final Matcher2<Message, Runnable>
            messageMatcher = new Matcher2<Message, Runnable>() {
        @Override
        public boolean matches(Message message, Runnable runnable) {
            // The same rule as pendingMatcher, applied to bare messages.
            return runnable == null
                    ? (message == null || message.getCallback() == null)
                    : (message != null && runnable.equals(message.getCallback()));
        }
    };

    public class LooperThread extends HandlerThread {

        public LooperThread(String name) {
            super(name);
        }


        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (lock) {
                // new Handler() binds to this thread's looper, because onLooperPrepared runs on
                // this thread after the looper is prepared.
                handler = new Handler();
            }
            // Queued before the loop starts, so it drains whatever was stored while handler was
            // null.
            handler.post(new QueueFlusher());
            // A Throwable from any message ends Looper.loop; the endless for re-enters it so the
            // thread keeps serving messages.
            for (; ; ) {
                try {
                    Looper.loop();
                } catch (Throwable th) {
                }
            }
        }
    }

    public class QueueFlusher implements Runnable {
        @Override
        public void run() {
            // messageQueue entries jump to the front of the handler's queue, while pendingQueue
            // entries keep their stored absolute times.
            while (!messageQueue.isEmpty()) {
                if (handler != null) {
                    handler.sendMessageAtFrontOfQueue(messageQueue.poll());
                }
            }
            while (!pendingQueue.isEmpty()) {
                PendingMessage message = pendingQueue.poll();
                if (handler != null) {
                    handler.sendMessageAtTime(message.message, message.timeMs);
                }
            }
        }
    }

    /**
     * A message paired with the absolute uptime at which it is due.
     */
    public static class PendingMessage {
        public Message message;
        public long timeMs;

        public PendingMessage(Message message, long timeMs) {
            this.message = message;
            this.timeMs = timeMs;
        }
    }


}
