/*
 * Configures and starts the Fresco image pipeline as a zero-argument Kotlin function object that
 * startup code invokes once. It takes the application context from BaseApplication, builds cache
 * suppliers and a request listener set, and routes memory-trim signals through GlobalEventBus. All
 * of it goes into one ImagePipelineConfig builder before Fresco.initialize, and static
 * ImageMonitor hooks are set only after that.
 */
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

import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FrescoInitAction extends Lambda implements Function0 {
    public static final FrescoInitAction INSTANCE = new FrescoInitAction();

    @Override
    public Object invoke() {
        Context context = BaseApplication.Companion.getInstance();

        // These are the request listeners handed to the builder below, and the set holds just the
        // image-monitor listener.
        HashSet<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new ImageMonitorRequestListener());
        BitmapCacheParamsSupplier bitmapCacheParamsSupplier = new BitmapCacheParamsSupplier(context);
        EncodeCacheSupplier encodeCacheSupplier = new EncodeCacheSupplier();

        // Memory pressure arrives two ways: system component callbacks on the context, and a trim
        // listener on GlobalEventBus, which is also Fresco's trimmable registry below.
        context.registerComponentCallbacks(new MemoryCallbacks());
        GlobalEventBus.INSTANCE.registerMemoryTrimmable(new FrescoTrimListener());

        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);
        builder.setNetworkFetcher(new f.g.x0.b());
        builder.setBitmapMemoryCacheParamsSupplier(bitmapCacheParamsSupplier);
        builder.setEncodedMemoryCacheParamsSupplier(encodeCacheSupplier);
        builder.setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context).build());
        builder.setMemoryTrimmableRegistry(GlobalEventBus.INSTANCE);
        // Turns on Fresco's downsampling during decode, and the experiment flag below also scales
        // frames down to drawable dimensions.
        builder.setDownsampleEnabled(true);
        builder.setRequestListeners(requestListeners);
        ImagePipelineExperiments.Builder experimentsBuilder = builder.experiment();
        experimentsBuilder.setShouldDownscaleFrameToDrawableDimensions(true);
        // All builder settings, including the experiment flag set just above, must be made
        // before this call. Changes made after the config is built here are not passed on.
        Fresco.initialize(context, builder.build());

        // These static ImageMonitor hooks are set only after Fresco.initialize has returned.
        NoOpCallback trimCallback = new NoOpCallback();
        ImageMonitor.callbacks.add(trimCallback);
        ImageMonitor.tagExtractor = new MonitorTagExtractor();
        return Unit.INSTANCE;
    }

    public FrescoInitAction() {
        super(0);
    }
}
