/*
 * Process-wide singleton holding the bridge auth rules and the overridden method lists. The
 * constructor takes the enabled flag and the native host from BridgeService's lazy config when
 * that service is registered. saveAccessKeys writes the raw access-key JSON to SharedPreferences.
 * getAuthRules and getOverriddenMethods load it from there only while their maps are empty.
 * parseAccessKeys picks the matching channel entry and fills AuthConfig through parseRules.
 */
package bridge.auth.manager;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.bridge.core.BridgeConfig;
import app.sdk.bridge.core.env.BridgeEvents;
import bridge.auth.rule.AuthConfig;
import bridge.auth.rule.AuthRule;
import bridge.config.BridgeLazyConfig;

import com.bytedance.sdk.bridge.api.BridgeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.service.registry.ServiceRegistry;

public class BridgeAuthManager {

    /**
     * With no BridgeService registered, enabled stays false and nativeHost stays null.
     */
    private BridgeAuthManager() {
        BridgeService bridgeService = ServiceRegistry.findService(BridgeService.class);
        if (bridgeService != null) {
            BridgeLazyConfig lazyConfig = bridgeService.initBridgeLazyConfig().config;
            this.enabled = lazyConfig.authEnabled;
            this.nativeHost = lazyConfig.nativeHost;
        }
    }

    /**
     * The holder class creates the singleton on first access to INSTANCE, and JVM class
     * initialization guards that step.
     */
    public static class Holder {
        public static final BridgeAuthManager INSTANCE = new BridgeAuthManager();
    }

    public AuthConfig config = new AuthConfig();

    public boolean enabled;
    public String nativeHost;

    /**
     * The write runs on a new thread, so a read made before that thread runs sees the old value;
     * the parsed rules are not refreshed by saving.
     */
    public void saveAccessKeys(final String content) {
        Context context = BridgeEvents.getInstance().context;
        // Without a context this throws on the caller's thread before any thread starts.
        if (context == null) {
            throw new RuntimeException("BridgeSDK can not get application context");
        }
        Thread thread = new Thread(
            new Runnable() {
                @Override
                public void run() {
                    context.getSharedPreferences("JsBridgeAuthStore", Context.MODE_PRIVATE)
                        .edit()
                        .putString("accessKeyContent", content)
                        .apply();
                }
            }
        );
        thread.start();
    }

    /**
     * A failed load is swallowed and an empty map returned; while the store stays empty, each call
     * tries the load again.
     */
    public synchronized Map<String, List<AuthRule>> getAuthRules() {
        try {
            if (config.rulesByHost.isEmpty()) {
                loadFromStore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config.rulesByHost;
    }

    /**
     * A missing stored value reads as "", which parses nothing.
     */
    public final void loadFromStore() throws JSONException {
        String content;
        Context context = BridgeEvents.getInstance().context;
        if (context == null) {
            throw new RuntimeException("BridgeSDK can not get application context");
        }
        content = context.getSharedPreferences("JsBridgeAuthStore", Context.MODE_PRIVATE)
            .getString("accessKeyContent", "");
        if (!content.isEmpty()) {
            parseAccessKeys(content);
        }
    }

    /**
     * All host keys are cleared first, so each call replaces the whole rule set; a value that is
     * not an array is skipped with only a debug log.
     */
    public final void parseRules(JSONObject authRules) {
        config.rulesByHost.clear();
        // 遍历所有key
        for (Iterator<String> it = authRules.keys(); it.hasNext(); ) {
            String key = it.next();
            JSONArray includedMethodArray;
            JSONArray excludedMethodArray;
            AuthRule rule;
            JSONArray arr = authRules.optJSONArray(key);
            if (arr == null) {
                BridgeConfig bridgeConfig = BridgeEvents.getInstance();
                if (Intrinsics.areEqual(bridgeConfig != null ? bridgeConfig.isDebug() : null, Boolean.valueOf(true))) {
                    String log = "JsBridgeAuthManager" + " - " + "auth 请求成功，但是 authRules 为空";
                }
            } else {
                List<AuthRule> rules = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.optJSONObject(i);
                    if (obj == null) {
                        // Array elements that are not objects are dropped from the list.
                        rule = null;
                    } else {
                        rule = new AuthRule();
                        // optString returns "" for an absent key, so a rule without "group" ends
                        // up with "" instead of the field's default "public".
                        String pattern = obj.optString("pattern");
                        String group = obj.optString("group");
                        rule.pattern = pattern;
                        rule.group = group;
                        includedMethodArray = obj.optJSONArray("included_methods");
                        // An absent method array keeps the empty list the AuthRule field starts
                        // with.
                        if (includedMethodArray != null) {
                            List<String> includedMethodList = new ArrayList<>();
                            for (int j = 0; j < includedMethodArray.length(); j++) {
                                includedMethodList.add(includedMethodArray.optString(j));
                            }
                            rule.includedMethods = includedMethodList;
                        } else {
                            BridgeConfig bridgeConfig = BridgeEvents.getInstance();
                            if (Intrinsics.areEqual(bridgeConfig != null ? bridgeConfig.isDebug() : null, Boolean.valueOf(true))) {
                                String log = "JsBridgeAuthManager" + " - " + "auth 请求成功，但是 includedMethodArray 为空";
                            }
                        }
                        excludedMethodArray = obj.optJSONArray("excluded_methods");
                        if (excludedMethodArray != null) {
                            List<String> excludedMethodList = new ArrayList<>();
                            for (int j = 0; j < excludedMethodArray.length(); j++) {
                                excludedMethodList.add(excludedMethodArray.optString(j));
                            }
                            rule.excludedMethods = excludedMethodList;
                        } else {
                            BridgeConfig bridgeConfig = BridgeEvents.getInstance();
                            if (Intrinsics.areEqual(bridgeConfig != null ? bridgeConfig.isDebug() : null, Boolean.valueOf(true))) {
                                String log = "JsBridgeAuthManager" + " - " + "auth 请求成功，但是 excludedMethodArray 为空";
                            }
                        }
                    }
                    if (rule != null) {
                        rules.add(rule);
                    }
                }
                // The key is stored even when its list is empty, so doFilter finds a present list
                // and calls matchAuthRules instead of reporting no rules.
                config.rulesByHost.put(key, rules);
            }
        }
    }

    /**
     * Expects a JSON array of objects; content that is not a JSON array throws JSONException from
     * the constructor.
     */
    public synchronized void parseAccessKeys(String content) throws JSONException {

        if (TextUtils.isEmpty(content)) {
            BridgeConfig bridgeConfig = BridgeEvents.getInstance();
            if (Intrinsics.areEqual(bridgeConfig != null ? bridgeConfig.isDebug() : null, Boolean.valueOf(true))) {
                String log = "JsBridgeAuthManager" + " - " + "auth 请求成功，但是 accessKeyContent 为空";
            }
            return;
        }
        JSONArray jsonArray = new JSONArray(content);
        if (jsonArray.length() <= 0) {
            BridgeConfig bridgeConfig = BridgeEvents.getInstance();
            if (Intrinsics.areEqual(bridgeConfig != null ? bridgeConfig.isDebug() : null, Boolean.valueOf(true))) {
                String log = "JsBridgeAuthManager" + " - " + "auth 请求成功，但是 accessKeys 为空";
            }
            return;
        }
        JSONObject jsonObject = null;
        // 找到对应channel的responseContent
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.optJSONObject(i);
            if (json == null) {
                continue;
            }
            String channel = json.optString("channel");
            int package_type = json.optInt("package_type");
            // optInt gives 0 when package_type is absent, so such entries never match; the first
            // matching entry wins.
            if (package_type == 3 && TextUtils.equals(channel, "_jsb_auth")) {
                jsonObject = json;
                break;
            }
        }
        if (jsonObject == null) {
            BridgeConfig bridgeConfig = BridgeEvents.getInstance();
            if (Intrinsics.areEqual(bridgeConfig != null ? bridgeConfig.isDebug() : null, Boolean.valueOf(true))) {
                String log = "JsBridgeAuthManager" + " - " + "找不到对应channel的responseContent";
            }
            return;
        }

        // 解析 authRules
        JSONObject authRules = jsonObject.optJSONObject("content");
        // Returning here leaves the rules from any earlier parse in place.
        if (authRules == null) {
            BridgeConfig bridgeConfig = BridgeEvents.getInstance();
            if (Intrinsics.areEqual(bridgeConfig != null ? bridgeConfig.isDebug() : null, Boolean.valueOf(true))) {
                String log = "JsBridgeAuthManager" + " - " + "请求成功，但 content 为空";
            }
            return;
        }
        parseRules(authRules);
        JSONObject overriddenMap = jsonObject.optJSONObject("overridden_methods");
        if (overriddenMap != null) {
            // overriddenMethods is never cleared, so each parse adds new hostnames and replaces
            // lists only for hostnames that appear again; a value that is not an array stores an
            // empty list.
            for (Iterator<String> it = overriddenMap.keys(); it.hasNext(); ) {
                String hostname = it.next();
                Map<String, List<String>> overridden = config.overriddenMethods;
                JSONArray methods = overriddenMap.optJSONArray(hostname);
                List<String> result = new ArrayList<>();
                if (methods != null) {
                    for (int i = 0; i < methods.length(); i++) {
                        result.add(methods.getString(i));
                    }
                }
                overridden.put(hostname, result);
            }
        }
    }

    public synchronized Map<String, List<String>> getOverriddenMethods() {
        try {
            // Loads only when both maps are empty, so rules that are present block reloading
            // overridden methods.
            if (config.rulesByHost.isEmpty() && config.overriddenMethods.isEmpty()) {
                loadFromStore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config.overriddenMethods;
    }
}
