/*
 * No-argument function that reports whether the app's channel metadata marks a debug build. It
 * computes the answer once into ChannelConfig's static flags and reuses it on later calls.
 */
package app.ui.trace;

import app.base.BaseApplication;
import app.util.MetaDataReader;
import app.base.page.ChannelConfig;
import com.outline.text.builder.LogBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Checks channel config is debug or not.
 */
public final class DebugEnabledCheck extends Lambda implements Function0 {
    public static final DebugEnabledCheck instance = new DebugEnabledCheck();

    public DebugEnabledCheck() {
        super(0);
    }

    public Object invoke() {
        return isDebugEnable();
    }

    private final boolean isDebugEnable() {
        BaseApplication application = BaseApplication.Companion.getInstance();
        // The channel is read from manifest metadata only on the first call. It counts as debug
        // only when it equals one of the two listed names.
        if (!ChannelConfig.debugChecked) {
            Object channel = MetaDataReader.from(application).get("meta_umeng_channel");
            boolean debug = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
            ChannelConfig.debugEnabled = debug;
            ChannelConfig.debugChecked = true;
        }

        // Every call logs the cached result, even when the metadata read was skipped.
        StringBuilder builder = new StringBuilder();
        builder.append("isDebugEnable: ");
        LogBuilder.appendAndLog(builder, ChannelConfig.debugEnabled, "ChannelUtil");
        return ChannelConfig.debugEnabled;
    }
}
