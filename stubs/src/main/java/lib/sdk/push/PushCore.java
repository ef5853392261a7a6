/*
 * Stand-in for the push SDK's core (lib.sdk.push.PushCore): whether it was set up, and with what.
 */
package lib.sdk.push;

import java.util.concurrent.atomic.AtomicBoolean;

/** The push SDK's state in this process. */
public final class PushCore {
    static final PushCore INSTANCE = new PushCore();

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Configuration configuration;

    public Object getEngine() {
        return PushEngine.sInstance;
    }
}
