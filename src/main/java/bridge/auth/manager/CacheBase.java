/*
 * Implements the privilege checks shared by bridge auth filters. fillPrivilegeLevel gives a method
 * its level from the overridden-method map. matchAuthRules picks the first rule whose pattern
 * matches at the start of a path and applies its included and excluded lists.
 * verifyProtectedAuthority defers protected methods to the checker. With BridgeEvents
 * compatibility enabled, names are also compared by their last dot segment through simpleNameOf
 * and containsSimpleName.
 */
package bridge.auth.manager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.sdk.bridge.core.BridgeConfig;
import app.sdk.bridge.core.PrivilegeInfo;
import bridge.auth.BaseAuthFilter;
import bridge.auth.rule.AuthRule;
import app.sdk.bridge.core.env.BridgeEvents;
import app.tools.log.helper.LogBuilder;
import kotlin.jvm.internal.Intrinsics;

public class CacheBase<T, B> extends BaseAuthFilter<T> {

    public boolean enabled;

    public String nativeHost;

    public Map<String,List<AuthRule>> authRules;

    /**
     * Checker consulted for protected methods; when it is null every protected check fails.
     */
    public AuthChecker<T,B> protectedChecker;

    public CacheBase(AuthChecker<T,B> checker) {
        this.protectedChecker = checker;
    }

    /**
     * Only protected-level methods can pass; a public, private or null level returns false.
     */
    public final boolean verifyProtectedAuthority(T pageHost, PrivilegeInfo info) {
        if(protectedChecker == null) {
            return false;
        }
        if("protected".equals(info.level)) {
            return protectedChecker.isMethodAllowed(pageHost, info.name);
        } else {
            return false;
        }
    }

    public final void fillPrivilegeLevel(PrivilegeInfo info) {
        if(info == null) {
            return;
        }
        String name = info.name;
        if(TextUtils.isEmpty(name)) {
            return;
        }
        BridgeAuthManager manager = BridgeAuthManager.Holder.INSTANCE;
        Map<String, List<String>> configMap = manager.getOverriddenMethods();
        if(configMap == null || configMap.isEmpty()) {
            return;
        }
        boolean compatibleMode = BridgeEvents.getInstance().isEnabled();
        String simpleName = simpleNameOf(name);
        // Entries are visited in map order, and the first entry matching by exact name, or by
        // simple name in compatibility mode, sets the level.
        for(Map.Entry<String, List<String>> entry : configMap.entrySet()) {
            List<String> methods = entry.getValue();
            if(methods == null || methods.isEmpty()) {
                continue;
            }
            if(methods.contains(name)) {
                info.level = entry.getKey();
                return;
            }
            if(compatibleMode && containsSimpleName(methods, simpleName)) {
                info.level = entry.getKey();
                return;
            }
        }
    }

    public final AuthResult matchAuthRules(String path, String method, String privilege, List<AuthRule> rules) {
        boolean accessible = false;
        String privilegeGroup = "";
        List<String> includedMethods = new ArrayList<>();
        List<String> excludedMethods = new ArrayList<>();
        if (rules != null && rules.size() > 0) {
            // the first rule whose pattern matches at the start of the path wins
            search:
            for (AuthRule rule : rules) {
                if (rule != null) {
                    // Only a match starting at index 0 selects a rule; e.g. pattern host/page
                    // selects the rule for path host/page/x, while a match found only later in the
                    // path is ignored.
                    Matcher matcher = Pattern.compile(rule.pattern).matcher(path);
                    while (matcher.find()) {
                        String str = "match str = " + matcher.group() + " matcher.start() " + matcher.start();
                        BridgeConfig logger = BridgeEvents.getInstance();
                        Boolean debugFlag = logger != null ? logger.isDebug() : null;
                        // The match text is logged only when debug is explicitly true, and a null
                        // config counts as not debug.
                        if (Intrinsics.areEqual(debugFlag, Boolean.valueOf(true))) {
                            LogBuilder.log("PrivilegeAuthFilter", " - ", str);
                        }
                        if (matcher.start() == 0) {
                            privilegeGroup = rule.group;
                            includedMethods = rule.includedMethods;
                            excludedMethods = rule.excludedMethods;
                            break search;
                        }
                    }
                }
            }
        }
        // With no matching rule, or with a rule whose group is empty, the method is denied.
        if (!TextUtils.isEmpty(privilegeGroup)) {
            // A group at or above the method's level overrides it; e.g. group private (3) against
            // a protected method (2) grants all but excluded methods, and an unknown group (-1)
            // never overrides a known level.
            boolean overrided = !TextUtils.isEmpty(privilege) && !TextUtils.isEmpty(privilegeGroup) && privilegeLevelOf(privilegeGroup) >= privilegeLevelOf(privilege);
            if (overrided) {
                if (!excludedMethods.contains(method)) {
                    if (!BridgeEvents.getInstance().isEnabled()) {
                        accessible = true;
                    } else {
                        accessible = !containsSimpleName(excludedMethods, simpleNameOf(method));
                    }
                }
            } else if (!includedMethods.contains(method)) {
                if (BridgeEvents.getInstance().isEnabled()) {
                    String simpleName = simpleNameOf(method);
                    if (containsSimpleName(includedMethods, simpleName) && !containsSimpleName(excludedMethods, simpleName)) {
                        accessible = true;
                    }
                }
            } else {
                // An exact include is still blocked by an exact exclude.
                if (!excludedMethods.contains(method)) {
                    accessible = true;
                }
            }
        }
        return accessible ? AuthResult.TRUE : AuthResult.FALSE;
    }


    /**
     * Case-insensitive, so PUBLIC maps to 1 like public; null, empty or unknown names give -1.
     */
    public static int privilegeLevelOf(String privilege) {
        int level = -1;
        if(TextUtils.isEmpty(privilege)) {
            return level;
        }
        String name = privilege.toLowerCase();
        switch(name) {
            case "public":
                level = 1;
                break;
            case "protected":
                level = 2;
                break;
            case "private":
                level = 3;
                break;
        }
        return level;
    }

    /**
     * Returns the part after the last dot, e.g. app.close gives close; null, empty or dotless
     * names come back unchanged.
     */
    public final String simpleNameOf(String className) {
        if(TextUtils.isEmpty(className)) {
            return className;
        }
        String[] parts = className.split("\\.");
        if(parts == null || parts.length <= 1) {
            return className;
        }
        return parts[parts.length - 1];
    }

    /**
     * A null list gives false; a null simpleName matches a null entry, because TextUtils.equals
     * treats two nulls as equal.
     */
    public final boolean containsSimpleName(List<String> classNames, String simpleName) {
        if(classNames == null) {
            return false;
        }
        for(String name : classNames) {
            String compare = simpleNameOf(name);
            if(TextUtils.equals(compare, simpleName)) {
                return true;
            }
        }
        return false;
    }

}
