package app.channel.listener;

/**
 * Listens to the push channels that {@link app.channel.dispatch.ChannelDispatcher} dispatches.
 */
public interface ChannelListener {
}
