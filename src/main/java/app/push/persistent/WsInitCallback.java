/*
 * Bridges device-id loading to the manager: each load notification registers a new WebSocket
 * channel.
 */
package app.push.persistent;

import app.common.result.DeviceIdListener;

public final class WsInitCallback implements DeviceIdListener {
   @Override
   public void onDeviceIdLoaded(String deviceId) {
      PersistentConnManager.INSTANCE.registerWsChannel();
   }
}
