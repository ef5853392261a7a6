/*
 * Stand-in for the session-token SDK's switches (netsdk.token.TokenManager).
 */
package netsdk.token;

import java.util.ArrayList;
import java.util.List;

/** Whether the token client exists and is on, and hosts given before it existed. */
public final class TokenManager {
    public static boolean initialized;
    public static boolean enabled;
    public static List<String> pendingHosts = new ArrayList<>();

    private TokenManager() {
    }
}
