/*
 * Stand-in for the push SDK's network constants (lib.support.push.net.NetworkConstants).
 */
package lib.support.push.net;

/** The base url of the push SDK's requests. */
public final class NetworkConstants {
    public static String baseUrl;

    private NetworkConstants() {
    }
}
