/*
 * Stand-in for the Facebook SDK's access token (com.facebook.AccessToken).
 * Facebook sign-in is not available here, so there is no current token unless the app sets one.
 */
package com.facebook;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** A Facebook access token and its permissions. */
public final class AccessToken {
    private static volatile AccessToken current;

    private final String token;
    private final Set<String> permissions;

    public AccessToken(String token, Set<String> permissions) {
        this.token = token;
        this.permissions = permissions != null ? Collections.unmodifiableSet(new HashSet<>(permissions))
                : Collections.<String>emptySet();
    }

    /** The signed-in user's token, or null. */
    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    /** The granted permissions. */
    public Set<String> getPermissions() {
        return permissions;
    }
}
