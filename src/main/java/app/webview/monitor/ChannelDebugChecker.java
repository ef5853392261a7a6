/*
 * Decides whether WebView domain checks may be skipped. This happens only when the app's channel
 * metadata marks a test channel and the registered IDebugService also enables the skip. The
 * channel lookup result is cached in ChannelConfig's static fields. After the first call, only the
 * logging and the service query repeat.
 */
package app.webview.monitor;

import com.fenrozo.commonbusiness.service.debug.IDebugService;

import app.base.BaseApplication;
import app.base.page.ChannelConfig;
import com.outline.text.builder.LogBuilder;
import app.service.registry.ServiceRegistry;
import app.util.MetaDataReader;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelDebugChecker {

    public static final ChannelDebugChecker instance = new ChannelDebugChecker();

    public static List<String> hostWhitelist = EmptyList.INSTANCE;

    public final boolean isDebugEnable() {
        BaseApplication info = BaseApplication.Companion.getInstance();
        if (!ChannelConfig.initialized) {
            Object channel = MetaDataReader.from(info).get("meta_umeng_channel");
            // Only the channel values "local_test" and "automation" count as debug; a missing or
            // differently typed value yields false.
            ChannelConfig.debugEnabled = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
            ChannelConfig.initialized = true;
        }
        LogBuilder.appendAndLog(LogBuilder.builder("isDebugEnable: "), ChannelConfig.debugEnabled, "ChannelUtil");
        // Short-circuit evaluation means the debug service is looked up only when the channel
        // already qualifies.
        return ChannelConfig.debugEnabled && ServiceRegistry.getService(IDebugService.class).enableSkipWebViewDomainCheck();
    }
}
