/*
 * Callback interface that receives a device id string once one is available.
 */
package app.common.result;

public interface DeviceIdListener {
    void onDeviceIdLoaded(String deviceId);
}
