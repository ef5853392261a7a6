/*
 * Sets up a shared instance at start-up. a(Context) fills an f.b.g.c.b builder with app id,
 * version name, language, channel, region, an event callback and the context. It then builds the
 * config, passes it to f.b.g.a.b.a and keeps that instance in sdk.
 */
package account.login.callback;

import com.bytedance.common.utility.Logger;
import android.content.Context;

import app.base.BaseApplication;
import app.applog.AppParams;
import app.log.AppContext;
import app.util.AppUtils;
import app.util.MetaDataReader;

import java.util.Locale;

import org.json.JSONObject;

public class RegionInitializer implements f.q.b.f.i.a {
    /**
     * The no-argument form answers false on every call.
     */
    public boolean a() {
        return false;
    }

    public boolean a(Context context) {
        AppContext appContext = BaseApplication.Companion.getInstance().getInfo();

        f.b.g.c.b configBuilder = new f.b.g.c.b();
        configBuilder.b = "YOUR_APP_ID"; // 应用ID
        // The app context must be an AppParams, or this cast throws ClassCastException. Its
        // constructor has read versionName.
        AppParams appParams = (AppParams) appContext;
        configBuilder.d = "e_h_in";
        configBuilder.g = appParams.versionName;
        configBuilder.c_3 = Locale.getDefault().getLanguage(); // 设置语言
        // A missing channel entry gives an empty string, so the builder never gets null here.
        String channel = MetaDataReader.from(context).getString("meta_umeng_channel", "");
        Logger.d("ChannelUtil", "getChannel channel: " + channel);
        configBuilder.e = channel;
        configBuilder.a = f.b.g.c.c_2.REGION_SINGAPOER;
        // Each event passed to this callback goes unchanged to AppUtils.sendEvent.
        configBuilder.n = new f.b.g.d() {
            public void a(String s, JSONObject object) {
                AppUtils.sendEvent(s, object);
            }
        };
        configBuilder.h = context;

        f.b.g.c config = new f.b.g.c(configBuilder, null);
        f.b.g.a sdkInstance = f.b.g.a.b.a;
        sdkInstance.b(config);
        // sdk is set only after b(config) returns; if b throws, the field keeps its old value.
        this.sdk = sdkInstance;
        return true;
    }

    /**
     * Null until a(Context) has finished.
     */
    public f.b.g.a sdk;
}
