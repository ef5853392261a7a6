/*
 * Listens for Android connectivity-change broadcasts and forwards a network-state code to a
 * message handler. onReceive ignores other actions. On the very first broadcast only, it drops the
 * event when the network type still matches the one recorded at construction. Broadcasts that get
 * through are handled on TaskExecutor: the static sConnected flag is refreshed from
 * WsChannelConfig, and only while it is true is a Message with what 3 and a type code in arg1
 * passed to handler.
 */
package ws.channel.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;

import npth.util.NpthUtils;
import vendor.common.ws.channel.WsChannelConfig;
import app.sdk.thread.pool.executor.TaskExecutor;

/**
 * 监听网络变化
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so the last connection state read is shared by every instance; it stays false until
     * updateConnectionState succeeds at least once.
     */
    public static boolean sConnected = false;


    public final MessageHandler handler;
    public final Context appContext;


    /**
     * Cleared by the first connectivity broadcast, so lastNetworkType is compared only on that one
     * call and later broadcasts are always processed.
     */
    public boolean firstReceive = true;

    public NetworkType lastNetworkType;

    public ConnectivityReceiver(Context context, MessageHandler messageHandler) {
        this.lastNetworkType = NpthUtils.getNetworkType(context);
        appContext = context;
        handler = messageHandler;
    }

    /**
     * A receiver whose network changes go to the push side's handler; networkType is the type
     * read at registration.
     */
    public ConnectivityReceiver(Context context, NetworkType networkType) {
        this.lastNetworkType = networkType;
        appContext = context;
        handler = NpthUtils.getPushHandler(context);
    }

    public void updateConnectionState(Context context) {
        // An exception from the config lookup leaves sConnected at its previous value.
        try {
            boolean mainNet = WsChannelConfig.getInstance(context).isConnected();
            if (mainNet != sConnected) {
                sConnected = mainNet;
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onReceive(final Context ctx, Intent intent) {

        if (ctx == null || intent == null) {
            return;
        }
        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }

        if (firstReceive) {
            firstReceive = false;
            if (NpthUtils.getNetworkType(appContext) == lastNetworkType) {
                return;
            }
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                updateConnectionState(ctx);
                if (!sConnected) {
                    return;
                }
                try {

                    if (Logger.debug()) {
                        Logger.d("WsChannelReceiver", "ConnectivityReceiver");
                    }

                    // Codes: 2 when no network is available, 3 for WIFI, 4 for any other type, 1
                    // when available but the type reads NONE; an available mobile network, for
                    // example, gives 4.
                    int type;
                    Context c = ctx;
                    boolean isAvailable = NpthUtils.isNetworkAvailable(c);
                    NetworkType ntype = NpthUtils.getNetworkType(c);
                    if (!isAvailable) {
                        type = 2;
                    } else if (ntype == NetworkType.WIFI) {
                        type = 3;
                    } else if (ntype != NetworkType.NONE) {
                        type = 4;
                    } else {
                        type = 1;
                    }

                    Message message = Message.obtain();
                    message.what = 3;
                    message.arg1 = type;
                    handler.handleMsg(message);


                } catch (Exception e) {
                }
            }
        });
    }
}
