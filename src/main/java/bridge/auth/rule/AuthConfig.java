/*
 * Holds parsed auth rules per host key and overridden method names per hostname.
 */
package bridge.auth.rule;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuthConfig {

    public Map<String, List<AuthRule>> rulesByHost = new ConcurrentHashMap<>();
    public Map<String, List<String>> overriddenMethods = new ConcurrentHashMap<>();
}
