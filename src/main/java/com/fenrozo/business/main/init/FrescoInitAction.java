package com.fenrozo.business.main.init;

import android.content.Context;

import app.event.GlobalEventBus;
import app.integration.BitmapCacheParamsSupplier;
import tracking.page.EncodeCacheSupplier;
import tracking.page.FrescoTrimListener;
import tracking.page.MemoryCallbacks;
import tracking.page.MonitorTagExtractor;
import tracking.page.NoOpCallback;
import app.base.BaseApplication;
import app.image.monitor.ImageMonitor;
import app.image.monitor.ImageMonitorRequestListener;

import f.g.t0.f.b;
import f.g.t0.g.i;
import f.g.t0.g.j;
import f.g.t0.l.c;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument lambda that configures the image pipeline. InitFrescoTask uses the one shared
 * INSTANCE.
 */
public final class FrescoInitAction extends Lambda implements Function0 {
    public static final FrescoInitAction INSTANCE = new FrescoInitAction();

    @Override
    public Object invoke() {
        Context context = BaseApplication.Companion.getApplication();

        // A set is used, so adding the same listener object twice keeps a single entry.
        HashSet<c> requestListeners = new HashSet<>();
        requestListeners.add(new ImageMonitorRequestListener());
        BitmapCacheParamsSupplier bitmapCacheParamsSupplier = new BitmapCacheParamsSupplier(context);
        EncodeCacheSupplier encodeCacheSupplier = new EncodeCacheSupplier();

        // These callbacks are registered on the application context, so they stay attached for the
        // app's lifetime.
        context.registerComponentCallbacks(new MemoryCallbacks());
        GlobalEventBus.INSTANCE.dispatchEvent(new FrescoTrimListener());
        b.c = b.b;

        i.a builder = i.a(context);
        builder.q = new f.g.x0.b();
        builder.b = bitmapCacheParamsSupplier;
        builder.g = encodeCacheSupplier;
        builder.n = f.g.l0.b.c.a(context).a();
        builder.o = GlobalEventBus.INSTANCE;
        builder.f = true;
        builder.u = requestListeners;
        j.b experimentsBuilder = builder.A;
        experimentsBuilder.q = true;
        // All builder fields, including the experiment flag set just above, must be assigned
        // before this call. Changes made after the config is built here are not passed on.
        f.g.q0.b.a.b.a(context, experimentsBuilder.a.a());

        NoOpCallback trimCallback = new NoOpCallback();
        // The callback goes into a shared static collection, so each run of this action adds
        // another one.
        ImageMonitor.callbacks.add(trimCallback);
        ImageMonitor.tagExtractor = new MonitorTagExtractor();
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 matches the no-argument invoke of Function0.
     */
    public FrescoInitAction() {
        super(0);
    }
}
