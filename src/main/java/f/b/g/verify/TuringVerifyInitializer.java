/*
 * Connects a verification SDK to the host app. init registers with SdkHost an AppInfoProvider
 * whose getters read TuringConfigHolder.config on every call, then installs the shared reporter.
 * Because the getters dereference that config, it needs to be set before the SDK asks for host,
 * app id, token and the like. The reporter turns each network result into a "turing_verify_sdk"
 * event carrying its duration, a 0/1 result and the key "setting".
 */
package f.b.g.verify;

import android.content.Context;
import android.os.Looper;

import sdk.turing.core.LiveDataObserverE;
import npth.util.NpthUtils;
import app.sdk.turing.core.settings.TuringConfigHolder;
import sdk.turing.core.host.AppInfoProvider;
import sdk.turing.core.host.ResultReporter;
import sdk.turing.core.host.SdkHost;
import sdk.turing.core.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置初始化封装
 */
public class TuringVerifyInitializer {
    /**
     * 网络请求结果上报，上报耗时
     */
    public static ResultReporter reporter = new ResultReporter() {
        @Override
        public void report(int code, String phase, long duration) {
            // Only code 200 counts as success (0). Any other code, such as 404 or 500, reports 1.
            int result = code == 200 ? 0 : 1;
            JSONObject object = new JSONObject();
            try {
                object.put("duration", duration);
                object.put("result", result);
                object.put("key", "setting");
            } catch (JSONException e) {
                e.printStackTrace();
                // If building the JSON fails, the event is dropped and nothing is sent.
                return;
            }

            NpthUtils.sendTuringEvent("turing_verify_sdk", object);
        }
    };

    /**
     * 环境封装初始化入口
     */
    public static void init(Context application) {
        // Each getter reads the current config when it is called rather than a value captured
        // here, so later changes to TuringConfigHolder.config are seen. The reporter is set only
        // after initialize returns.
        SdkHost.instance.initialize(application, new AppInfoProvider() {
            @Override
            public String getSdkVersion() {
                return "2.1.0.i18n-rc.11";
            }

            @Override
            public String getHost() {
                return TuringConfigHolder.config.host;
            }

            @Override
            public String getChannel() {
                return TuringConfigHolder.config.channel;
            }

            @Override
            public String getAppId() {
                return TuringConfigHolder.config.appId;
            }

            @Override
            public String getSecret() {
                return TuringConfigHolder.config.secret;
            }

            @Override
            public String getAppName() {
                return TuringConfigHolder.config.appName;
            }

            @Override
            public String getRegion() {
                // Unlike the other fields, region is read from the nested settings object.
                return TuringConfigHolder.config.settings.region;
            }

            @Override
            public String getDeviceId() {
                return TuringConfigHolder.config.deviceId;
            }

            @Override
            public Looper getLooper() {
                return ((LiveDataObserverE.Holder) null).instance.handler.getLooper();
            }

            @Override
            public Logger getLogger() {
                return TuringConfigHolder.config.logger;
            }

            @Override
            public String getToken() {
                return TuringConfigHolder.config.token;
            }
        });

        // init reporter
        SdkHost.instance.setReporter(reporter);
    }
}
