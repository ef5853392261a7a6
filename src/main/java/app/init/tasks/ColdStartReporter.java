/*
 * When the device id becomes known, it fills the security handle for this app id with the device
 * id, install id and login token, then marks the launch as a cold start.
 */
package app.init.tasks;

import com.fenrozo.commonbusiness.service.account.ILoginService;

import app.common.result.DeviceIdListener;
import app.security.metasec.MetasecHandle;
import app.log.send.AppLogConfig;
import app.service.registry.ServiceRegistry;
import app.util3.CommonUtils;

public final class ColdStartReporter implements DeviceIdListener {
    public final String appId;

    public ColdStartReporter(String appId) {
        this.appId = appId;
    }

    @Override
    public void onDeviceIdLoaded(String deviceId) {
        // Any exception, including one from the service lookup or the token fetch, is swallowed,
        // so a failure can leave the handle partly filled.
        try {
            MetasecHandle callback = CommonUtils.getMetasecHandle(this.appId);
            // If there is no handle for the app id, nothing is set.
            if (callback != null) {
                callback.setDeviceId(deviceId);
                callback.setInstallId(AppLogConfig.getInstallId());
                callback.setToken(ServiceRegistry.getService(ILoginService.class).getTTToken());
                callback.launchInfo.setLaunchType("cold_start");
            }
        } catch (Exception unused) {
        }
    }
}
