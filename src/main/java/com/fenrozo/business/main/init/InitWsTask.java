/*
 * Startup task that opens the push service's WebSocket connection inside a traced section. It
 * decides whether debug features are on for the install channel and caches that answer in the
 * static ChannelConfig flags. When debug is on, a URL from the debug service, or else the BOE
 * config URL if BOE is enabled, replaces the fixed default. The chosen URL is handed with the
 * login session id to IPushService.initWs.
 */
package com.fenrozo.business.main.init;

import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.push.IPushService;

import app.base.BaseApplication;
import app.base.page.ChannelConfig;
import app.lib.startup.task.base.Task;
import app.service.registry.ServiceRegistry;
import app.ui.trace.InitTraceUtil;
import app.util.MetaDataReader;
import com.outline.text.builder.LogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InitWsTask extends Task {
    @Override
    public void run() {
        // The connection setup runs inside this Function0 so it is timed under the "InitWsTask"
        // trace section; Unit is returned only to satisfy the Kotlin function type.
        InitTraceUtil.INSTANCE.traceSection("InitWsTask", new Function0<Unit>() {

            public final Unit invoke() {
                String boeWsUrl;
                BaseApplication application = BaseApplication.Companion.getInstance();
                // Stays null unless a debug override is found, which selects the default URL at
                // the end.
                String customWsUrl = null;
                // Debug features are enabled only for test channels; resolved once and cached
                if (!ChannelConfig.debugChecked) {
                    Object channel = MetaDataReader.from(application).get("meta_umeng_channel");
                    // The string literal comes first, so a missing (null) channel value simply
                    // yields false.
                    ChannelConfig.debugEnabled = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
                    ChannelConfig.debugChecked = true;
                }
                LogBuilder.appendAndLog(LogBuilder.newBuilder("isDebugEnable: "), ChannelConfig.debugEnabled, "ChannelUtil");
                if (ChannelConfig.debugEnabled) {
                    // An explicit debug URL wins; the BOE lookup only runs when this returns null.
                    String wsUrl = ServiceRegistry.getService(IDebugService.class).getWsUrl();
                    if (wsUrl != null) {
                        customWsUrl = wsUrl;
                    } else if (ServiceRegistry.getService(IDebugService.class).isBoeEnabled()) {
                        IBoeConfigService boeConfigService = ServiceRegistry.findService(IBoeConfigService.class);
                        // A missing BOE service or null BOE URL gives an empty string, which is
                        // still non-null and so is passed to initWs in place of the default.
                        customWsUrl = (boeConfigService == null || (boeWsUrl = boeConfigService.getBoeWsUrl()) == null) ? "" : boeWsUrl;
                    }
                }
                IPushService pushService = ServiceRegistry.getService(IPushService.class);
                BaseApplication pushContext = BaseApplication.Companion.getInstance();
                String sessionId = ServiceRegistry.getService(ILoginService.class).getSessionId(BaseApplication.Companion.getInstance());
                if (customWsUrl != null) {
                    pushService.initWs(pushContext, sessionId, customWsUrl);
                } else {
                    pushService.initWs(pushContext, sessionId, "wss://frontier.example/ws/v2");
                }
                return Unit.INSTANCE;
            }
        });
    }
}
