/*
 * Holds process-wide state for one persistent WebSocket channel and drives its lifecycle. initWs
 * stores the session id and registers WsInitCallback for device-id loading, plus a foreground
 * hook. Once the device id arrives, registerWsChannel creates and registers the channel and marks
 * the session ready. After that, login, logout, foreground returns and delayed checks from
 * ConnectionEventHandler all lead to refreshSession, which rebuilds the channel config with the
 * current session id and pushes it to the client. Inbox messages reach the listeners kept here
 * through ConnectionEventHandler.
 */
package app.push.persistent;

import android.content.Context;
import android.content.IntentFilter;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.push.PushServiceImpl;
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener;

import app.common.result.DeviceIdHelper;
import app.applog.AppParams;
import app.base.BaseApplication;
import app.log.send.AppLogConfig;
import app.util.ActivityTracker;

import npth.util.NpthUtils;
import sdk.ws.channel.ChannelConfig;
import sdk.ws.channel.SendCallback;
import sdk.ws.channel.SendTask;
import app.push.persistent.WsChannel;
import sdk.ws.channel.WsChannelManager;
import sdk.ws.channel.client.WsClient;
import sdk.ws.channel.event.ConnectionState;
import sdk.ws.channel.model.WsMessage;
import ws.channel.dispatch.ConnectivityReceiver;
import ws.channel.dispatch.NetworkType;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class PersistentConnManager {
   /**
    * Assigned only by registerWsChannel; while it is null, isConnected returns false and
    * refreshSession and sendMessage do nothing.
    */
   public static WsChannel connection;
   /**
    * Set true once a channel is registered; refreshSession and isConnected both require it.
    */
   public static volatile boolean sessionReady;
   /**
    * Added as a channel header each time a config is built; when null, no header is added.
    */
   public static String sessionId;
   public static final PersistentConnManager INSTANCE = new PersistentConnManager();
   public static final Object listenersLock = new Object();
   /**
    * Insertion-ordered; addListener and removeListener change it under listenersLock, and
    * ConnectionEventHandler iterates it to deliver inbox payloads.
    */
   public static final Set<OnPersistentConnMsgListener> listeners = new LinkedHashSet<>();
   public static String wsUrl = "";
   /**
    * Last state reported by ConnectionEventHandler; checkConnection does not refresh while it is
    * CONNECTING or CONNECTED.
    */
   public static ConnectionState connectionState = ConnectionState.CONNECTION_UNKNOWN;
   /**
    * Returning to the foreground triggers a connection check; going to the background does
    * nothing.
    */
   public static final ActivityTracker.LifecycleCallbacks wsCallback = new ActivityTracker.LifecycleCallbacks() {
      @Override
      public void onAppForeground() {
         PersistentConnManager.INSTANCE.checkConnection();
      }

      @Override
      public void onAppBackground() {
      }
   };

   /**
    * Needs a channel, the channel's own connectState equal to CONNECTED, and sessionReady; it does
    * not read the connectionState field set by events.
    */
   public final boolean isConnected() {
      WsChannel channel = connection;
      return channel != null && channel.connectState == ConnectionState.CONNECTED && sessionReady;
   }

   public final void refreshSession() {
      Logger.i("PersistentConnManager", "onParametersChanged");
      WsChannel channel = connection;
      // Before registerWsChannel has run this returns at once; it also does nothing while the
      // device id or install id is null or empty.
      if (channel != null && sessionReady) {
         CharSequence deviceIdText = AppLogConfig.getDeviceId();
         if (deviceIdText != null && deviceIdText.length() != 0) {
            CharSequence installIdText = AppLogConfig.getInstallId();
            if (installIdText != null && installIdText.length() != 0) {
               int versionCode = ((AppParams) BaseApplication.Companion.getInstance().getInfo()).versionCode;
               String deviceId = AppLogConfig.getDeviceId();
               String installId = AppLogConfig.getInstallId();
               List<String> urls = CollectionsKt.listOf(new String[]{});
               Map<String, String> headers = new LinkedHashMap<>();
               String currentSession = sessionId;
               if (currentSession != null) {
                  headers.put("", currentSession);
               }

               // Built from the same arguments as in registerWsChannel, so only the version code,
               // device and install ids and session header can differ.
               ChannelConfig config = new ChannelConfig(154, 2714, versionCode, "", 1, deviceId, installId, urls, headers);
               Logger.i("PersistentConnManager", new StringBuilder("setSessionId ").append(sessionId).append(" did: ").append(AppLogConfig.getDeviceId()).append("").append(AppLogConfig.getInstallId()).toString());
               WsChannel current = connection;
               if (current != null) {
                  // A live channel with a different channel id makes this throw rather than update
                  // it.
                  if (config.channelId != current.config.channelId) {
                     throw new IllegalArgumentException("channelId isn't the same");
                  }

                  // a closed channel keeps its old parameters
                  if (!current.closed.get()) {
                     // Config is replaced first, then params are derived from it, and the client
                     // is updated with those new params.
                     current.config = config;
                     current.params = WsChannelManager.buildParams(config);
                     current.client.update(current.context, current.params);
                  }
               }
            }
         }
      }
   }

   /**
    * Called when the device id is loaded; each call builds a new WsChannel, stores it in
    * WsChannelManager.channels under its channel id and makes it the current connection.
    */
   public final void registerWsChannel() {
      int versionCode = ((AppParams) BaseApplication.Companion.getInstance().getInfo()).versionCode;
      String deviceId = AppLogConfig.getDeviceId();
      String installId = AppLogConfig.getInstallId();
      List<String> urls = CollectionsKt.listOf(new String[]{});
      Map<String, String> headers = new LinkedHashMap<>();
      String currentSession = sessionId;
      if (currentSession != null) {
         headers.put("", currentSession);
      }

      ChannelConfig config = new ChannelConfig(154, 2714, versionCode, "", 1, deviceId, installId, urls, headers);
      Logger.i("PersistentConnManager", new StringBuilder("registerWsChannel did: ").append(AppLogConfig.getDeviceId()).append("").append(AppLogConfig.getInstallId()).toString());
      Context context = BaseApplication.Companion.getInstance();
      ConnectionEventHandler eventHandler = new ConnectionEventHandler();
      // first registration starts the client and watches connectivity changes
      if (WsChannelManager.initialized.compareAndSet(false, true)) {
         // The client starts in main or remote mode depending on the process this runs in.
         if (WsChannelManager.inMainProcess) {
            WsChannelManager.client.initMain(context);
         } else {
            WsChannelManager.client.initRemote(context);
         }

         // A failure to register the connectivity receiver is only printed; channel registration
         // below still proceeds.
         try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            NetworkType networkType = NpthUtils.getNetworkType(context);
            context.registerReceiver(new ConnectivityReceiver(context, networkType), filter);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      WsClient client = WsChannelManager.client;
      WsChannel channel = new WsChannel(context, client, config, eventHandler);
      WsChannelManager.channels.put(config.channelId, channel);
      channel.client.register(channel.context, channel.params);
      connection = channel;
      // Set last, after connection is assigned; since the flag is volatile, a reader that sees it
      // true also sees the new connection.
      sessionReady = true;
   }

   /**
    * Does nothing when no channel is registered; a closed channel reports failure to the callback
    * instead of sending.
    */
   public final void sendMessage(WsMessage message, SendCallback callback) {
      WsChannel channel = connection;
      if (channel != null) {
         // The message must carry this channel's id, otherwise an IllegalArgumentException is
         // thrown.
         if (message.channelId != channel.config.channelId) {
            throw new IllegalArgumentException("channelId isn't the same");
         }

         if (channel.closed.get()) {
            if (callback != null) {
               ((PushServiceImpl.SendResultListener) callback).onSendResult(message, false);
            }
         } else {
            channel.client.send(channel.context, new SendTask(message, callback));
         }
      }
   }

   public final void checkConnection() {
      Logger.i("PersistentConnManager", "checkConnection");
      // Refreshes only when both checks fail; for example, with no channel yet and
      // CONNECTION_UNKNOWN it calls refreshSession, which returns early because no channel exists.
      if (!this.isConnected() && !CollectionsKt.arrayListOf(new ConnectionState[]{ConnectionState.CONNECTING, ConnectionState.CONNECTED}).contains(connectionState)) {
         this.refreshSession();
      }
   }

   public final void addListener(OnPersistentConnMsgListener listener) {
      synchronized (listenersLock) {
         Logger.i("onReceiveMsg, addListener: " + String.valueOf(listener.getClass()));
         listeners.add(listener);
      }
   }

   /**
    * Stores the new session id and pushes it to the live channel through refreshSession.
    */
   public final void login(String sessionId) {
      Logger.i("PersistentConnManager", "login");
      PersistentConnManager.sessionId = sessionId;
      this.refreshSession();
   }

   /**
    * No channel is created here; that happens later, when the device-id listener fires.
    */
   public final void initWs(String sessionId, String wsUrl) {
      PersistentConnManager.sessionId = sessionId;
      PersistentConnManager.wsUrl = wsUrl;
      Logger.i("PersistentConnManager", "initWs " + sessionId + "\uff0c wsUrl:" + PersistentConnManager.wsUrl);
      DeviceIdHelper.INSTANCE.addListener(new WsInitCallback(), true);
      ActivityTracker.register(wsCallback);
   }

   public final void removeListener(OnPersistentConnMsgListener listener) {
      synchronized (listenersLock) {
         listeners.remove(listener);
      }
   }

   public final void logout() {
      Logger.i("PersistentConnManager", "logout");
      // Clears the session id and refreshes, so the channel config is rebuilt with the cleared
      // value.
      sessionId = "";
      this.refreshSession();
   }
}
