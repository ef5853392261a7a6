/*
 * Stand-in for the push SDK's channel service type (lib.support.push.net.depend.PushChannelService).
 */
package lib.support.push.net.depend;

/** Gives the push SDK its push channels. */
public interface PushChannelService {
}
