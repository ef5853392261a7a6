/*
 * Stand-in for the push SDK's engine (lib.sdk.push.PushEngine). Push delivery is not available here: the runtime holder
 * and the init service start nothing.
 */
package lib.sdk.push;

import lib.sdk.push.facade.AppFacade;

/** Runs the push SDK in the push processes. */
public final class PushEngine {
    public static final PushEngine sInstance = new PushEngine();
    private static final InitService INIT_SERVICE = new InitService();

    public Configuration configuration;
    public AppFacade appFacade;
    private final PushRuntimeHolder runtimeHolder = new PushRuntimeHolder();

    public Object getRuntimeHolder() {
        return runtimeHolder;
    }

    public static InitService getInitService() {
        return INIT_SERVICE;
    }

    /** Finishes the SDK set-up; there is nothing to set up here. */
    public static final class InitService {
        public void init() {
        }
    }
}
