package app.security.metasec;

import ms.bd.o.n1;

/**
 * The app's handle on the security SDK for one app id: takes the device, install and login ids,
 * the launch type, and scene reports ("login") and events. The SDK is not available here, so the
 * values are only kept on the handle and reports are dropped.
 */
public final class MetasecHandle {
    public final n1.a instance;
    public final LaunchInfo launchInfo = new LaunchInfo();
    public final Delegate delegate = new Delegate();
    public final Tracker tracker = new Tracker();
    public volatile String deviceId;
    public volatile String installId;
    public volatile String token;

    public MetasecHandle(n1.a instance) {
        this.instance = instance;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** How the app was started ("cold_start"). */
    public static final class LaunchInfo {
        public volatile String launchType;

        public void setLaunchType(String launchType) {
            this.launchType = launchType;
        }
    }

    /** Scene reports such as "login"; dropped. */
    public static final class Delegate {
        public void handle(String scene) {
        }
    }

    /** Page events such as "enter_activity"; dropped. */
    public static final class Tracker {
        public void logEvent(String event) {
        }
    }
}
