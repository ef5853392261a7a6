/*
 * Holds one process-wide list of push channel listeners behind the single instance; addListener
 * ignores null and any listener already in the list by equals.
 */
package app.channel.dispatch;

import app.channel.listener.ChannelListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of the push channels.
 */
public final class ChannelDispatcher {
    public static final ChannelDispatcher instance = new ChannelDispatcher();

    /**
     * A copy-on-write list, so a loop over the listeners sees a fixed snapshot while others are
     * added.
     */
    public final List<ChannelListener> listeners = new CopyOnWriteArrayList<>();

    private ChannelDispatcher() {
    }

    /** Adds the listener once. */
    public void addListener(ChannelListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
