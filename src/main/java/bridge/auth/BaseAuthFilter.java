/*
 * Decides whether a bridge call from a given URL may run, as one link in an AuthChain. doFilter
 * skips rule checks for the "public" level. Otherwise it reads the rules, the enabled flag and the
 * native host from the BridgeAuthManager singleton and sorts the URL into an AuthResult. TRUE
 * returns true at once, FALSE falls back to verifyProtectedAuthority, and every exceptional result
 * falls back to bridgeMatchUrlStrategy. When a fallback fails, the next filter decides through
 * chain.proceed; empty names and runtime failures are reported through EventReporter.
 */
package bridge.auth;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.sdk.bridge.core.BridgeConfig;
import app.sdk.bridge.core.env.BridgeEvents;
import app.sdk.bridge.core.PrivilegeInfo;
import bridge.auth.manager.AuthChecker;
import bridge.auth.manager.AuthResult;
import bridge.auth.manager.BridgeAuthManager;
import bridge.auth.manager.CacheBase;
import bridge.auth.rule.AuthRule;
import tracking.report.EventReporter;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * doFilter and bridgeMatchUrlStrategy cast this to CacheBase, so every subclass instance
 * must be one.
 */
public abstract class BaseAuthFilter<T> implements AuthFilter<T> {

    /**
     * Returns true as soon as this filter grants access; otherwise returns what the rest of the
     * chain decides, which is the chain's stored result once all filters have run.
     */
    public boolean doFilter(T url, PrivilegeInfo privilegeInfo, AuthChain<T> chain) {
        CacheBase<T, ?> filter = (CacheBase<T, ?>) this;
        AuthChecker checker = filter.protectedChecker;
        if (checker != null) {
            checker.clearCache();
        }
        filter.fillPrivilegeLevel(privilegeInfo);

        AuthResult result;
        // A null level is not "public", so it goes through the rule checks.
        if (!"public".equals(privilegeInfo.level)) {
            // Rules, flag and native host are read again from the singleton on each call, so
            // changes to its fields apply to the next check.
            filter.authRules = BridgeAuthManager.Holder.INSTANCE.getAuthRules();
            BridgeAuthManager manager = BridgeAuthManager.Holder.INSTANCE;
            filter.enabled = manager.enabled;
            filter.nativeHost = manager.nativeHost;
            // Kept when checking is disabled, no rules are loaded, or the URL is not a String; it
            // leads to the fallback branch below.
            result = AuthResult.EXCEPTION_AUTH_RULE_EMPTY;
            if (filter.enabled && !filter.authRules.isEmpty() && url instanceof String) {
                String urlString = (String) url;
                if (TextUtils.isEmpty(urlString)) {
                    result = AuthResult.EXCEPTION_EMPTY_URL;
                } else if (!TextUtils.isEmpty(filter.nativeHost) && matchesNativeHost(urlString, filter.nativeHost)) {
                    result = AuthResult.TRUE;
                } else if (!urlString.startsWith("http://") && !urlString.startsWith("https://")) {
                    result = AuthResult.EXCEPTION_NOT_HTTP;
                } else {
                    try {
                        // API 27 以下先截掉反斜杠之后的部分再解析 host
                        String parseUrl;
                        int index;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1 && (index = urlString.indexOf('\\')) != -1) {
                            parseUrl = urlString.substring(0, index);
                        } else {
                            parseUrl = urlString;
                        }
                        String host = Uri.parse(parseUrl).getHost();
                        String message = "auth url = " + urlString;
                        BridgeConfig bridgeConfig = BridgeEvents.getInstance();
                        if (Intrinsics.areEqual(bridgeConfig != null ? bridgeConfig.isDebug() : null, Boolean.valueOf(true))) {
                            String log = "PrivilegeAuthFilter - " + message;
                        }
                        if (TextUtils.isEmpty(host)) {
                            result = AuthResult.EXCEPTION_PARSE_HOST_ERROR;
                        } else {
                            String bridgeName = privilegeInfo.name;
                            String privilege = privilegeInfo.level;
                            // An empty name or level is reported with error code 1 or 2 and ends
                            // the check without any rule lookup.
                            if (TextUtils.isEmpty(bridgeName)) {
                                JSONObject metric = new JSONObject();
                                try {
                                    metric.put("error_msg", "newJsAuth error, bridgeName is empty");
                                    metric.put("bridge_name", "bridgeName is empty");
                                    metric.put("error_code", 1);
                                    metric.put("event_type", "newAuth");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                EventReporter.report(1, "newAuth", null, metric);
                                result = AuthResult.EXCEPTION_BRIDGE_NAME_EMPTY;
                            } else if (TextUtils.isEmpty(privilege)) {
                                JSONObject metric = new JSONObject();
                                try {
                                    metric.put("error_msg", "bridgePrivilege is empty");
                                    metric.put("bridge_name", bridgeName);
                                    metric.put("error_code", 2);
                                    metric.put("event_type", "newAuth");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                EventReporter.report(2, "newAuth", null, metric);
                                result = AuthResult.EXCEPTION_BRIDGE_PRIVILEGE_EMPTY;
                            } else {
                                filter.authRules = BridgeAuthManager.Holder.INSTANCE.getAuthRules();
                                // 先按主域名查找规则，找不到再按 host 及其后缀匹配
                                String[] parts = host.split("\\.");
                                // The last two labels form the lookup key: "m.shop.example.com"
                                // gives "example.com", and a single-label host such as "localhost"
                                // is used whole.
                                String domain = parts != null && parts.length > 1
                                        ? parts[parts.length - 2] + "." + parts[parts.length - 1] : host;
                                List<AuthRule> rules = filter.authRules.get(domain);
                                if (rules == null) {
                                    // Takes the first key in the map's iteration order that equals
                                    // the host or is a dot-suffix of it; for host "a.b.co.uk" the
                                    // key "co.uk" is tried first, and "b.co.uk" can then match
                                    // here.
                                    for (Map.Entry<String, List<AuthRule>> entry : filter.authRules.entrySet()) {
                                        String key = entry.getKey();
                                        if (TextUtils.equals(host, key) || host.endsWith("." + key)) {
                                            rules = entry.getValue();
                                            break;
                                        }
                                    }
                                }
                                // When no key matches, the result stays EXCEPTION_AUTH_RULE_EMPTY;
                                // a key that is present with an empty list still goes to
                                // matchAuthRules.
                                if (rules != null) {
                                    result = filter.matchAuthRules(urlString, bridgeName, privilege, rules);
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        JSONObject metric = new JSONObject();
                        JSONObject category = new JSONObject();
                        try {
                            metric.put("error_msg", "exception : " + e.getMessage());
                            metric.put("error_code", 3);
                            metric.put("event_type", "newAuth");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        EventReporter.report(3, "newAuth", category, metric);
                        result = AuthResult.EXCEPTION_RUNTIME;
                    }
                }
            }
        } else {
            result = AuthResult.TRUE;
        }

        boolean interrupted = true;
        switch (result) {
            case FALSE:
                // A FALSE match still grants access if verifyProtectedAuthority accepts; otherwise
                // the next filter decides.
                if (!filter.verifyProtectedAuthority(url, privilegeInfo)) {
                    interrupted = false;
                }
                break;
            case TRUE:
                break;
            default:
                if (!bridgeMatchUrlStrategy(url, privilegeInfo)) {
                    interrupted = false;
                }
        }
        if (interrupted) {
            return true;
        }

        // Reached only when this filter did not grant access.
        return chain.proceed(url, privilegeInfo);
    }

    private static boolean matchesNativeHost(String url, String nativeHost) {
        if (!url.startsWith(nativeHost)) {
            return false;
        }
        int length = nativeHost.length();
        if (url.length() == length) {
            return true;
        }
        char last = nativeHost.charAt(length - 1);
        if (last == '/' || last == ':') {
            return true;
        }
        char next = url.charAt(length);
        return next == '/' || next == '?' || next == '#';
    }

    /**
     * Fallback order: the public level passes, no checker fails, a URL the checker allows passes,
     * and otherwise verifyProtectedAuthority decides. The checker cache is cleared here only when
     * auth is enabled.
     */
    boolean bridgeMatchUrlStrategy(T url, PrivilegeInfo privilegeInfo) {
        CacheBase<T, ?> filter = (CacheBase<T, ?>) this;
        boolean enabled = BridgeAuthManager.Holder.INSTANCE.enabled;
        filter.fillPrivilegeLevel(privilegeInfo);
        if (enabled) {
            if (filter.protectedChecker != null) {
                filter.protectedChecker.clearCache();
            }
        }
        if ("public".equals(privilegeInfo.level)) {
            return true;
        }
        AuthChecker checker = filter.protectedChecker;
        if (checker == null) {
            return false;
        }
        if (checker.isUrlAllowed(url)) {
            return true;
        }
        return filter.verifyProtectedAuthority(url, privilegeInfo);
    }
}
