package vendor.common.ws.channel.model;

/**
 * One app registered on the long-connection channel, as the channel's app store keeps it.
 */
public interface WsAppInfo {
}
