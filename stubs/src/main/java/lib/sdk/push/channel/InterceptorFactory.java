/*
 * Stand-in for the push SDK's channel service (lib.sdk.push.channel.InterceptorFactory). No push channel is available here.
 */
package lib.sdk.push.channel;

import lib.sdk.push.Configuration;
import lib.sdk.push.facade.AppFacade;
import lib.support.push.net.depend.PushChannelService;

/** Gives the push channels to the SDK; there are none. */
public final class InterceptorFactory implements PushChannelService {
    public final ChannelFactory channelFactory;
    public final Configuration configuration;
    public final AppFacade appFacade;

    public InterceptorFactory(ChannelFactory channelFactory, Configuration configuration, AppFacade appFacade) {
        this.channelFactory = channelFactory;
        this.configuration = configuration;
        this.appFacade = appFacade;
    }
}
