/*
 * Stand-in for the captcha/risk-verification (Turing) SDK's app-info interface, which the app
 * implements.
 */
package sdk.turing.core.host;

import android.os.Looper;

/** What the verification SDK asks of the app. */
public interface AppInfoProvider {
    String getSdkVersion();

    String getHost();

    String getChannel();

    String getAppId();

    String getSecret();

    String getAppName();

    String getRegion();

    String getDeviceId();

    Looper getLooper();

    /** The app's logger for the SDK. */
    Object getLogger();

    String getToken();
}
