/*
 * Runs filters in list order, one per proceed call, and returns the stored result once every
 * filter has passed control on.
 */
package bridge.auth;

import app.sdk.bridge.core.PrivilegeInfo;

import java.util.ArrayList;
import java.util.List;

public class AuthChain<T> {

    public List<AuthFilter> filters;
    public int index = 0;
    public boolean result;

    public AuthChain() {
        filters = new ArrayList<>();
    }

    public boolean proceed(T url, PrivilegeInfo bridgeLevel) {
        if (index == filters.size()) {
            return result;
        }
        // index advances before dispatch, so a filter's own proceed call reaches the next filter.
        BaseAuthFilter<T> filter = (BaseAuthFilter<T>) filters.get(index++);
        return filter.doFilter(url, bridgeLevel, this);
    }
}
