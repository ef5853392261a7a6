/*
 * Stand-in for the session-token SDK's settings (netsdk.token.TokenConfig).
 */
package netsdk.token;

import java.util.LinkedHashSet;
import java.util.Set;

/** How often the token is refreshed and for which hosts it is sent. */
public final class TokenConfig {
    public long updateInterval;
    public boolean autoUpdate;
    public boolean hostsConfigured;
    public final Set<String> hosts = new LinkedHashSet<>();
    /** The hosts in force, set by {@link #applyHosts()}. */
    public Set<String> activeHosts = new LinkedHashSet<>();

    public void applyHosts() {
        activeHosts = new LinkedHashSet<>(hosts);
    }
}
