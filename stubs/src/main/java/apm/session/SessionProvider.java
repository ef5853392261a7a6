/*
 * Stand-in for the maker's APM session-provider interface, under the renamed package the code uses (apm.session).
 */
package apm.session;

import java.util.Map;

/** Gives the APM SDK the session id, user id and common params; implemented by the app. */
public interface SessionProvider {
    String getSessionId();

    long getUserIdAsLong();

    Map<String, String> getCommonParams();
}
