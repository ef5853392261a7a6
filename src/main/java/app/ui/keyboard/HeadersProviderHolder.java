/*
 * Keeps one process-wide HeadersProvider in a static field. It starts with a provider whose
 * getHeaders returns null, and callers read or replace it through the singleton INSTANCE.
 */
package app.ui.keyboard;

import java.util.Map;

public final class HeadersProviderHolder {
    public static final HeadersProviderHolder INSTANCE;
    // default provider that supplies no headers
    public static final HeadersProvider NULL_PROVIDER = new HeadersProvider() {
        @Override
        public Map<String, String> getHeaders() {
            return null;
        }
    };
    /**
     * Static, so the getter and setter on any instance share this one value. setProvider stores
     * whatever it is given, null included.
     */
    public static HeadersProvider provider = NULL_PROVIDER;

    public final HeadersProvider getProvider() {
        return provider;
    }

    public final void setProvider(HeadersProvider newProvider) {
        provider = newProvider;
    }

    static {
        INSTANCE = new HeadersProviderHolder();
    }
}
