/*
 * Implements f.q.b.c by handing out the application context and fresh helper objects: a
 * RegionInitializer, an AlwaysEnabledCheck, a MonitorAdapter and a NetworkAdapter. g() reads the
 * channel from manifest metadata once and caches the outcome in ChannelConfig's static fields. f()
 * picks one of two hosts from a debug-service flag.
 */
package account.login.callback;

import android.content.Context;

import app.base.page.ChannelConfig;
import app.base.BaseApplication;
import app.util.MetaDataReader;

import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.ss.android.account.adapter.MonitorAdapter;
import com.ss.android.account.adapter.NetworkAdapter;

import kotlin.jvm.internal.Intrinsics;

public class AppEnvironment implements f.q.b.c {
    public boolean g() {
        BaseApplication app = BaseApplication.Companion.getInstance();
        // Only the first call reads the metadata; later calls return the cached flag from
        // ChannelConfig.
        if (!ChannelConfig.channelChecked) {
            ChannelConfig.localTestChannel = Intrinsics.areEqual("local_test", MetaDataReader.from(app).getString("meta_umeng_channel"));
            ChannelConfig.channelChecked = true;
        }
        return ChannelConfig.localTestChannel;
    }

    public boolean h() {
        return true;
    }

    public boolean i() {
        return true;
    }

    public Context a() {
        return BaseApplication.Companion.getInstance();
    }

    public f.q.b.f.i.a b() {
        return new RegionInitializer();
    }

    public AlwaysEnabledCheck c() {
        return new AlwaysEnabledCheck();
    }

    public MonitorAdapter d() {
        return new MonitorAdapter();
    }

    public f.b.f0.a.c e() {
        return new NetworkAdapter();
    }

    public String f() {
        boolean isEnabled;
        // Any exception while looking up or asking the debug service counts as false, so the
        // default host is returned.
        try {
            isEnabled = f.b.p.a.b.c(IDebugService.class).isBoeEnabled();
        } catch (Exception unused) {
            isEnabled = false;
        }
        if (!isEnabled) {
            return "api.study-app.example";
        }
        return "h-in-boe.internal.example";
    }
}
