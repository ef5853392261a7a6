/*
 * Receives the engine's event notifications, takes all pending events from the engine's manager,
 * and hands each batch to every registered callback that can still be reached. Callbacks are held
 * through weak references in a copy-on-write list, so registering does not keep a callback alive
 * and a collected one is skipped. addCallback appends under a lock on the list. removeCallback
 * passes a TransitionOwner to EventReporter.execute, and invoking that owner removes every
 * reference whose referent equals the given callback.
 */
package app.video.event;

import com.ss.ttvideoengine.log.VideoEventListener;
import com.ss.ttvideoengine.log.VideoEventManager;

import kotlin.collections.CollectionsKt;
import tracking.report.EventReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;

public final class VideoEventDispatcher implements VideoEventListener {
    /**
     * Cleared references stay in the list, since removal drops only entries whose referent equals
     * the callback it was given. Adding the same callback twice creates two entries, which are
     * notified twice and removed together.
     */
    public final List<WeakReference<VideoEventCallback>> callbacks = new CopyOnWriteArrayList();

    public final void addCallback(VideoEventCallback callback) {

        final WeakReference<VideoEventCallback> ref = new WeakReference(callback);
        synchronized (this.callbacks) {
            this.callbacks.add(ref);
        }

    }

    public final void removeCallback(VideoEventCallback callback) {
        // The removal does not happen here. It is wrapped in a TransitionOwner and handed to
        // EventReporter.execute along with the other arguments as given.
        EventReporter.execute(null, new VideoEventDispatcher.TransitionOwner(callback), 1);
    }

    @Override
    public void onEvent() {
        VideoEventManager manager = VideoEventManager.instance;
        // Events are fetched afresh on each call. A null array returns without notifying any
        // callback.
        JSONArray event = manager.popAllEvents();
        if (event != null) {
            // Changing callbacks from inside a callback during this loop does not affect
            // this iteration, which walks a snapshot.
            Iterator iterator = this.callbacks.iterator();

            while(true) {
                VideoEventCallback it;
                // The inner loops skip null and cleared references. The null check on event is
                // always true at this point, because null was handled above.
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }

                        Object item = iterator.next();
                        it = null;
                        WeakReference reference = (WeakReference)item;
                        if (reference != null) {
                            Object target = reference.get();
                            it = (VideoEventCallback)target;
                        }
                    } while(it == null);
                } while(event == null);
                // Every live callback gets the same JSONArray instance, so a callback that changes
                // it affects the callbacks notified after it.
                it.onEvents(event);
            }
        }
    }

    @Override
    public void onEventV2(String caller) {
        VideoEventManager manager = VideoEventManager.instance;
        JSONArray eventV2 = manager.popAllEventsV2();
        if (eventV2 != null) {
            Iterator iterator = this.callbacks.iterator();
            //遍历callbacks，通知每一条callback
            while(true) {
                VideoEventCallback it;
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        //得到每一条注册的callback
                        Object item = iterator.next();
                        it = null;
                        WeakReference reference = (WeakReference)item;
                        if (reference != null) {
                            Object target = reference.get();
                            it = (VideoEventCallback)target;
                        }
                    } while(it == null);
                } while(eventV2 == null);

                it.onEventsV2(eventV2, caller);
            }
        }
    }

    /**
     * Removal task that captures the callback and, when invoked, removes matching entries under
     * the same lock addCallback uses, so a removal cannot interleave with an add.
     */
    final class TransitionOwner extends Lambda implements Function0 {
        final VideoEventCallback callback;

        @Override
        public Object invoke() {
            synchronized (VideoEventDispatcher.this.callbacks) {
                // ListenerMatcher compares each reference's referent with this callback, and every
                // match is removed, duplicates included.
                CollectionsKt.removeAll(VideoEventDispatcher.this.callbacks, new ListenerMatcher(this));
            }
            return Unit.INSTANCE;
        }

        TransitionOwner(VideoEventCallback callback) {
            super(0);
            this.callback = callback;
        }

    }
}
