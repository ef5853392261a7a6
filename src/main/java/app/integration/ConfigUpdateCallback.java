/*
 * Device-id listener that starts MonitorHelper.instance with each loaded id and with the enabled
 * flag fixed at construction.
 */
package app.integration;

import android.content.Context;

import app.common.result.DeviceIdListener;

/**
 * Passes the loaded device id on to the monitor.
 */
public final class ConfigUpdateCallback implements DeviceIdListener {

  public final Context context;
  public final boolean enabled;

  public ConfigUpdateCallback(Context context, boolean enabled) {
    this.context = context;
    this.enabled = enabled;
  }

  @Override
  public void onDeviceIdLoaded(String deviceId) {
    // Runs on every callback, so each delivered id reaches init again.
    MonitorHelper.instance.init(deviceId, enabled);
  }
}
