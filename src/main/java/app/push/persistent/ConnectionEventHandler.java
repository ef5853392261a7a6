/*
 * Receives WebSocket channel callbacks for the persistent connection and routes them. Messages on
 * the configured push port go to the IM service. Other messages with service 3 are decoded as
 * protobuf inbox payloads and handed to each listener registered on PersistentConnManager, with a
 * log line and an analytics event per listener. Connection events update the manager's shared
 * connectionState. Any state other than connecting or connected schedules ConnectionCheckTask on
 * the main handler five seconds later, which in turn may refresh the channel session.
 */
package app.push.persistent;

import com.bytedance.common.utility.Logger;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;
import com.fenrozo.commonbusiness.service.im.IImService;
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener;

import app.base.BaseApplication;
import app.util.AppUtils;
import push.config.PushConfig;

import sdk.rpc.RpcClient;
import sdk.rpc.serialize.Deserializer;
import sdk.rpc.serialize.SerializeFormat;
import sdk.rpc.serialize.SerializedInput;
import sdk.rpc.serialize.SerializerFactory;
import sdk.rpc.serialize.SerializerRegistry;
import app.service.registry.ServiceRegistry;
import sdk.ws.channel.event.ConnectEvent;
import sdk.ws.channel.event.ConnectionState;
import sdk.ws.channel.listener.OnMessageReceiveListener;
import sdk.ws.channel.model.WsMessage;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectionEventHandler implements OnMessageReceiveListener {
   @Override
   public void onReceiveMsg(WsMessage message) throws IOException, JSONException {
      if (message != null) {
         Logger.i("PersistentConnManager", new StringBuilder("onReceiveMsg ").append(message.seqId).toString());
         // Push-port messages skip the listener set entirely; the method number is passed as its
         // decimal string, so method 7 becomes "7".
         if (message.service == PushConfig.INSTANCE.getPushPort()) {
            ServiceRegistry.findService(IImService.class).onGetIMMsg(String.valueOf(message.method), message.getPayload());
         } else {
            // With an empty listener set nothing is decoded, delivered or reported.
            for (OnPersistentConnMsgListener listener : PersistentConnManager.listeners) {
               byte[] payloadBytes = message.getPayload();
               // Only service 3 with a non-null payload is handled; other services and null
               // payloads are dropped without a log line.
               if (payloadBytes != null && message.service == 3) {
                  // Initialization is ensured before settings are read, since the serializer
                  // registry comes from them.
                  RpcClient.ensureInit();
                  SerializerRegistry registry = RpcClient.settings.serializerRegistry;
                  SerializerFactory factory = registry.getFactory(SerializeFormat.PB);
                  SerializeFormat format = SerializeFormat.PB;
                  // Decoding sits inside the loop, so the same bytes are parsed once per listener:
                  // two listeners mean two parses, two deliveries and two inbox_recv events.
                  Deserializer deserializer = (Deserializer) factory.getDeserializer(new SerializedInput(registry, format, payloadBytes), PB_InboxPayload$InboxPayload.class);
                  Object result = deserializer.read(deserializer.targetType, deserializer.input);
                  // A decoded result of any other type is ignored, with no delivery and no event.
                  if (result instanceof PB_InboxPayload$InboxPayload) {
                     PB_InboxPayload$InboxPayload payload = (PB_InboxPayload$InboxPayload) result;
                     listener.onReceiveMsg(payload);
                     StringBuilder builder = new StringBuilder();
                     builder.append("onReceiveMsg realPayload logId:");
                     builder.append(payload.logId).append(", ").append("type:");
                     Logger.i("PersistentConnManager", builder.append(payload.type).append(", ").append("subType:").append(payload.subType).toString());
                     JSONObject event = new JSONObject();
                     event.put("logid", payload.logId);
                     event.put("msgid", payload.msgId);
                     event.put("payload_type", payload.type);
                     event.put("payload_subtype", payload.subType);
                     AppUtils.sendEvent("inbox_recv", event);
                  }
               }
            }
         }
      }
   }

   @Override
   public void onReceiveConnectEvent(ConnectEvent event, JSONObject extra) {
      ConnectionState state;
      // A null event or null state becomes CONNECTION_UNKNOWN, which is not an active state and so
      // also schedules a check.
      if (event == null || (state = event.state) == null) {
         state = ConnectionState.CONNECTION_UNKNOWN;
      }

      // Written to the manager's static field so checkConnection sees the latest reported state.
      PersistentConnManager.connectionState = state;
      // Only these two states count as active; for example CONNECTION_UNKNOWN falls through to the
      // delayed check.
      ArrayList<ConnectionState> activeStates = CollectionsKt.arrayListOf(new ConnectionState[]{ConnectionState.CONNECTING, ConnectionState.CONNECTED});
      if (!activeStates.contains(PersistentConnManager.connectionState)) {
         // Each non-active event posts its own task, so repeated events queue repeated checks,
         // each five seconds after its event.
         BaseApplication.Companion.getMainHandler().postDelayed(ConnectionCheckTask.INSTANCE, 5000L);
      }

      StringBuilder builder = new StringBuilder("onReceiveConnectEvent ");
      ConnectionState eventState;
      String stateName;
      // The log prints null when the state is missing, unlike the stored state, which falls back
      // to CONNECTION_UNKNOWN.
      if (event != null && (eventState = event.state) != null) {
         stateName = eventState.name();
      } else {
         stateName = null;
      }

      Logger.i("PersistentConnManager", builder.append(stateName).append(' ').append(extra != null ? extra.toString() : null).toString());
   }
}
