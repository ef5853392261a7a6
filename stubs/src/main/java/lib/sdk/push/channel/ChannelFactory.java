/*
 * Stand-in for the push SDK's push-channel factory (lib.sdk.push.channel.ChannelFactory). No push channel is available
 * here.
 */
package lib.sdk.push.channel;

import lib.sdk.push.Configuration;

/** Makes the push channels of the configuration; there are none. */
public final class ChannelFactory {
    public final Configuration configuration;

    public ChannelFactory(Configuration configuration) {
        this.configuration = configuration;
    }
}
