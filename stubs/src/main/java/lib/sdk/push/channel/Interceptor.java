/*
 * Stand-in for the push SDK's dependency service (lib.sdk.push.channel.Interceptor).
 */
package lib.sdk.push.channel;

import lib.sdk.push.Configuration;
import lib.support.push.net.depend.PushDependService;

/** Answers the push SDK's questions about the app from the configuration. */
public final class Interceptor implements PushDependService {
    public final Configuration configuration;

    public Interceptor(Configuration configuration) {
        this.configuration = configuration;
    }
}
