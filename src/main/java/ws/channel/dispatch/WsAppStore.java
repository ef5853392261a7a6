package ws.channel.dispatch;

import java.util.Map;

import vendor.common.ws.channel.model.WsAppInfo;

/**
 * Where the long-connection channel keeps the apps registered on it, by app key.
 */
public interface WsAppStore {
    Map<Integer, WsAppInfo> loadApps();

    void saveApps(Map<Integer, WsAppInfo> apps);
}
