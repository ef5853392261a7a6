/*
 * Forwards every error, exception and event to one replaceable logger, which starts as the no-op
 * logger, so calls made before setDelegate are dropped.
 */
package app.share.event;

import org.json.JSONObject;

/**
 * Delegating implementation of EventLogger.
 */
public final class DelegatingEventLogger implements EventLogger {
    public static final DelegatingEventLogger INSTANCE = new DelegatingEventLogger();
    /**
     * Static, so setDelegate on any instance changes the target for all callers, including
     * ShareManager's use of INSTANCE.
     */
    public static EventLogger delegate_ = NoopEventLogger.INSTANCE;

    /**
     * Call to set the {@link EventLogger delegate}.
     */
    public final void setDelegate(EventLogger e) {
        delegate_ = e;
    }

    @Override
    public void onError(Throwable e) {
        delegate_.onError(e);
    }

    @Override
    public void onException(Throwable throwable) {
        delegate_.onException(throwable);
    }

    @Override
    public void onEvent(String eventName, JSONObject extra) {
        delegate_.onEvent(eventName, extra);
    }

}
