/*
 * Periodic job that recomputes the sampler's collection interval from the singleton monitor's
 * foreground check. It collects a sample only when that interval has elapsed since the last
 * collection.
 */
package app.foreground.cpu;

import com.bytedance.common.utility.Logger;
import app.core.thread.PeriodicTask;
import app.monitor.report.ApmConfig;

public class SamplingTask extends PeriodicTask {
    public final CpuSampler sampler;

    public SamplingTask(CpuSampler sampler, long delayInMillis, long intervalInMillis) {
        super(delayInMillis, intervalInMillis);
        this.sampler = sampler;
    }

    @Override
    public void run() {

        if (ApmConfig.isDebug()) {
            Logger.d("APM-CPU", "run: " + sampler.intervalMillis);
        }

        // The configured intervals are multiplied into milliseconds; e.g. a front interval of 60
        // becomes 60000 ms.
        sampler.intervalMillis = (CpuStateMonitor.InstanceHolder.INSTANCE.isAppInForeground() ?
                sampler.config.mFrontCollectInterval :
                sampler.config.mBackCollectInterval) * 1000L;

        sampler.lastSample = sampler.config.getMonitorIntervalMillis();

        // 距上次采样超过间隔时才进行采样
        long now = System.currentTimeMillis();
        if (now - sampler.lastCollectTime > sampler.intervalMillis) {
            sampler.lastCollectTime = now;
            // skipOnce suppresses exactly one due collection but still advances lastCollectTime,
            // and is cleared either way.
            if (!sampler.skipOnce) {
                sampler.collectSample();
            }
            sampler.skipOnce = false;
        }

    }


}
