package vendor.common.ws.channel;

import android.content.Context;

import com.bytedance.common.wschannel.WsChannelMultiProcessSharedProvider;

/**
 * The long-connection channel's stored settings: the apps registered on it ("ws_apps") and whether
 * the channel is switched on ("ws_connected", on unless stored otherwise). One instance per process.
 */
public final class WsChannelConfig {
    public static volatile WsChannelConfig instance;

    public final WsChannelMultiProcessSharedProvider.b preferences;

    private WsChannelConfig(Context context) {
        this.preferences = new WsChannelMultiProcessSharedProvider.b(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    public static WsChannelConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (WsChannelConfig.class) {
                if (instance == null) {
                    instance = new WsChannelConfig(context);
                }
            }
        }
        return instance;
    }

    public boolean isConnected() {
        return Boolean.parseBoolean(preferences.a("ws_connected", "true"));
    }
}
