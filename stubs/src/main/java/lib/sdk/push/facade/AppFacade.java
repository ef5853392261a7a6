/*
 * Stand-in for the push SDK's app facade (lib.sdk.push.facade.AppFacade).
 */
package lib.sdk.push.facade;

import lib.sdk.push.Configuration;

/** What the push SDK sees of the app: its configuration. */
public final class AppFacade {
    public final Configuration configuration;

    public AppFacade(Configuration configuration) {
        this.configuration = configuration;
    }
}
