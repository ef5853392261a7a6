/*
 * Stand-in for the push SDK's network requester (lib.sdk.push.network.NetworkRequester). Push delivery is not available
 * here: nothing is requested.
 */
package lib.sdk.push.network;

/** Makes the push SDK's requests, with the message storage it reports into. */
public final class NetworkRequester {
    public final Object messageStorage;

    public NetworkRequester(Object messageStorage) {
        this.messageStorage = messageStorage;
    }
}
