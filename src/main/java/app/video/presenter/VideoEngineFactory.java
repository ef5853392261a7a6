/*
 * Creates and configures a video engine for each factory request. It applies options from the
 * video settings: the hijack-check and DNS group only when that flag is exactly 1, the DASH pair
 * only when DASH is enabled, and fixed or settings-driven values otherwise. It then resolves the
 * shared debug-channel flag once, turns on engine logging in debug channels, and installs
 * VideoNetworkClient before returning the engine.
 */
package app.video.presenter;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import app.base.BaseApplication;
import app.media.player.video.api.IVideoEngineFactory;
import app.media.player.video.settings.VideoEngineConfig;
import app.base.page.ChannelConfig;
import app.config2.LegendSettingsKt;
import app.config2.VideoSettings;
import app.util.MetaDataReader;
import app.video.net.VideoNetworkClient;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEngineFactory implements IVideoEngineFactory {
    @Override
    public TTVideoEngine newVideoEngine(Context context, int engineType, VideoEngineConfig videoEngineConfig, VideoContext videoContext) {
        TTVideoEngine engine = new TTVideoEngine(context, engineType);
        VideoSettings settings = LegendSettingsKt.getVideoSettings();
        Number checkHijackEnable = settings.getCheckHijackEnable();
        // Any value other than 1 nulls the reference, which skips the whole option group below.
        if (!(checkHijackEnable.intValue() == 1)) {
            checkHijackEnable = null;
        }
        if (checkHijackEnable != null) {
            checkHijackEnable.intValue();
            engine.setIntOption(313, 1);
            engine.setIntOption(424, settings.getMainDnsType());
            engine.setIntOption(425, settings.getBackupDnsType());
        }
        engine.setIntOption(18, 1);
        engine.setIntOption(11, settings.getLoadingMaxTime());
        engine.setIntOption(204, settings.getSkipFindStreamInfo());
        engine.setIntOption(420, settings.getIndexCache());
        engine.setIntOption(7, settings.isHardDecode() ? 1 : 0);
        // Unboxed by the negation, so this group runs only when the setting is true.
        Boolean isDashEnable = settings.isDashEnable();
        if (!isDashEnable) {
            isDashEnable = null;
        }
        if (isDashEnable != null) {
            isDashEnable.booleanValue();
            engine.setIntOption(17, 1);
            engine.setIntOption(33, 1);
        }
        engine.setIntOption(160, 1);
        BaseApplication app = BaseApplication.Companion.getInstance();
        // ChannelConfig is static state shared with VideoModelFactory: whichever runs first reads
        // the channel metadata and caches the result, and later calls reuse it.
        if (!ChannelConfig.initialized) {
            Object channel = MetaDataReader.from(app).get("meta_umeng_channel");
            // Debug is on only for the channel values local_test or automation; any other or
            // absent value gives false.
            ChannelConfig.debugEnable = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
            ChannelConfig.initialized = true;
        }
        StringBuilder builder = new StringBuilder("isDebugEnable: ");
        builder.append(ChannelConfig.debugEnable);
        Logger.d("ChannelUtil", builder.toString());
        if (ChannelConfig.debugEnable) {
            TTVideoEngineLog.turnOn(1, 1);
        }
        // Installed after every option is set, just before the engine is handed back.
        engine.setNetworkClient(new VideoNetworkClient());
        return engine;
    }
}
