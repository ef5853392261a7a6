/*
 * Fixes the push port once, when the class loads: 20016 if the debug service reports isBoeEnabled,
 * otherwise 20028. getPushPort returns that value.
 */
package push.config;

import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.service.registry.ServiceRegistry;

public final class PushConfig {
    public static final PushConfig INSTANCE = new PushConfig();
    public static final int pushPort;

    static {
        boolean isBoeEnabled = ServiceRegistry.getService(IDebugService.class).isBoeEnabled();
        pushPort = isBoeEnabled ? 20016 : 20028;
    }

    public final int getPushPort() {
        return pushPort;
    }
}
