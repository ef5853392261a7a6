/*
 * Start-up tracing helper that runs named blocks inside android.os.Trace sections and logs how
 * long each took, but only when the debug check says tracing is enabled. Otherwise it just logs
 * the section name and runs the block. The enabled flag comes from a lazy wrapper around
 * DebugEnabledCheck, so the channel is inspected on first use and the answer is kept. A shared tag
 * prefixes each log line.
 */
package app.ui.trace;

import android.os.Trace;
import android.util.Log;

import com.outline.text.builder.LogBuilder;

import com.bytedance.common.utility.Logger;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class InitTraceUtil {
    public static final KProperty[] $$delegatedProperties;
    public static final InitTraceUtil INSTANCE;
    public static final Lazy enableTraceDelegate;
    public static String tag;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl enableTraceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InitTraceUtil.class), "enableTrace", "getEnableTrace()Z");
        Reflection.property1(enableTraceProperty);
        properties[0] = enableTraceProperty;
        $$delegatedProperties = properties;
        InitTraceUtil util = new InitTraceUtil();
        INSTANCE = util;
        enableTraceDelegate = LazyKt.lazy(DebugEnabledCheck.instance);
        tag = "";
    }

    // No-op.
    public final void setEnabled(boolean enabled) {
    }

    /**
     * Looks up Trace.setAppTracingAllowed by reflection and calls it with true. Any failure,
     * including the method being absent, is caught and logged rather than thrown.
     */
    public final void allowAppTracing() {
        try {
            Class clazz = Class.forName("android.os.Trace");
            Method setAppTracingAllowed = clazz.getDeclaredMethod("setAppTracingAllowed", boolean.class);
            setAppTracingAllowed.invoke((Object)null, true);
        } catch (Throwable throwable) {
            Logger.e("InitTraceUtil", Log.getStackTraceString(throwable));
        }

    }

    public final void setTag(String newTag) {
        tag = newTag;
    }

    public final void logInfo(String message) {
        if ((Boolean) enableTraceDelegate.getValue()) {
            Logger.i("InitTraceUtil", message);
        }

    }

    /** Runs block as a traced start-up section, the same as traceSection. */
    public final void trace(String section, Function0<Unit> block) {
        traceSection(section, block);
    }

    public final void traceSection(String section, Function0<Unit> block) {
        if ((Boolean) enableTraceDelegate.getValue()) {
            long start = android.os.SystemClock.elapsedRealtime();
            Trace.beginSection(section);
            // endSection sits in finally, so the section is always closed even if the block
            // throws. In that case the exception propagates and no timing is logged.
            try {
                block.invoke();
            } finally {
                Trace.endSection();
            }
            long elapsed = android.os.SystemClock.elapsedRealtime() - start;
            // With tag "init", section "db" and 12 ms elapsed, the builder holds "[init] db 12"
            // and is passed with "ms" to LogBuilder.appendAndLog.
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            builder.append(tag);
            builder.append("] ");
            builder.append(section);
            builder.append(' ');
            builder.append(elapsed);
            LogBuilder.appendAndLog(builder, "ms", "InitTraceUtil");
        } else {
            // Here the name is logged before the block runs, and nothing is timed.
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(tag);
            builder.append("] ");
            builder.append(section);
            Logger.i("InitTraceUtil", builder.toString());
            block.invoke();
        }

    }
}
