/*
 * Decides whether a page origin may call a bridge method, using the call and event lists cached in
 * ConfigHandlerBase.handlers. When BridgeEvents reports compatibility enabled, a method also
 * passes if it equals the last dot segment of a call entry. URL checks go through isAllowed, which
 * denies every URL here, and clearCache requests auth again through AuthRequester.
 */
package app.bridge.auth;

import android.text.TextUtils;

import app.sdk.bridge.core.BridgeConfig;
import bridge.auth.manager.AuthChecker;
import app.sdk.bridge.core.env.BridgeEvents;
import app.tools.log.helper.LogBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class ConfigPrivilegeChecker extends AuthChecker {

    @Override
    public boolean isMethodAllowed(Object url, String method) {
        boolean accessible = false;
        String origin = (String) url;
        ConfigResult apiModel = ConfigHandlerBase.handlers.get(origin);
        if (apiModel != null) {
            // An exact match in calls or events is enough, and without compatibility enabled a
            // miss is final.
            accessible = apiModel.calls.contains(method) || apiModel.events.contains(method);
            BridgeConfig logger = BridgeEvents.getInstance();
            boolean caseLess = logger != null && logger.isEnabled();
            if (accessible || !caseLess) {
                return accessible;
            }

            // The compatibility scan covers call entries only; e.g. method close matches
            // page.close, while an entry without a dot never matches.
            try {
                int index = 0;
                List<String> items = apiModel.calls;
                int size = items.size();
                while(true){
                    if(index >= size) {
                        break;
                    }
                    String[] parts = items.get(index).split("\\.");
                    if(parts != null && parts.length > 1 && TextUtils.equals(parts[parts.length - 1], method)) {
                        accessible = true;
                        break;
                    }
                    index++;
                }
            } catch (RuntimeException e) {
                String msg = e.getMessage();
                BridgeConfig logger2 = BridgeEvents.getInstance();
                Boolean debugFlag = logger2 != null? logger2.isDebug() : null;
                if(Intrinsics.areEqual(debugFlag, Boolean.valueOf(true))) {
                    LogBuilder.log("f.b.f0.b.p.f.g", " - ", msg);
                }
            }
        }
        // An origin with no cached entry is denied.
        return accessible;
    }

    @Override
    public void clearCache() {
        AuthRequester.getInstance().requestAuth();
    }

    @Override
    public boolean isUrlAllowed(Object parameter) {
        String url = (String) parameter;
        return isAllowed(url);
    }

    public boolean isAllowed(String url) {
        return false;
    }
}
