/*
 * One parsed rule: URL pattern, privilege group, and included and excluded method names.
 */
package bridge.auth.rule;

import java.util.ArrayList;
import java.util.List;

public class AuthRule {

    public String pattern;
    public String group = "public";
    public List<String> includedMethods = new ArrayList<>();
    public List<String> excludedMethods = new ArrayList<>();
}
