/*
 * Stand-in for the session-token SDK's client (netsdk.token.TokenClient). Sign-in is not available
 * here, so no token is ever issued: getToken() answers null.
 */
package netsdk.token;

import android.content.Context;

/** Keeps the session token of the signed-in user fresh. */
public final class TokenClient {
    public static TokenClient instance;
    public static boolean started;

    public final Context context;
    public final TokenConfig config;
    public boolean enabled;

    public TokenClient(Context context, TokenConfig config) {
        this.context = context;
        this.config = config;
    }

    /** No token: nobody is signed in through the token service. */
    public String getToken() {
        return null;
    }

    public void stop() {
        started = false;
    }
}
