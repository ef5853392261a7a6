/*
 * A single shared InterceptorChain that WebBridgeBase hands to BaseJsCallHandler.
 */
package app.web.defaults;

import app.jsbridge.interceptor.InterceptorChain;

public final class DefaultBridgeConfig extends InterceptorChain {

    public static final DefaultBridgeConfig INSTANCE = new DefaultBridgeConfig();
}
