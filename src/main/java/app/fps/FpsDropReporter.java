/*
 * Turns one batch of frame times from a scene into drop statistics. Each time becomes a lost-frame
 * count via SceneFpsMonitor.scaleInterval, which feeds a histogram, a drop total and a summed
 * scroll time. The derived fps goes back to the tracker, the histogram to its callback, the scene
 * name and id to its observer, and a fps_drop custom event goes out through EventReporter. Any
 * exception is swallowed and printed only in debug mode.
 */
package app.fps;

import app.monitor.report.ApmConfig;
import app.util2.RefreshRate;
import app.monitor.report.trace.frame.SceneTracker.SceneInfo;
import app.report.dispatch.EventReporter;
import app.report.event.CustomEvent;
import common.util.ReportUtils;

import java.util.List;

import org.json.JSONObject;

public class FpsDropReporter implements Runnable {
    public final SceneFpsMonitor tracker;
    public final List frameTimes;
    public final SceneInfo sceneInfo;

    public FpsDropReporter(SceneFpsMonitor tracker, List frameTimes, SceneInfo sceneInfo){
        this.tracker = tracker;
        this.frameTimes = frameTimes;
        this.sceneInfo = sceneInfo;
    }

    @Override
    public void run() {
        try{
            // Returning on an empty list also keeps the fps divisor, frame count plus drops, above
            // zero.
            if(ReportUtils.isEmpty(this.frameTimes)) return;

            float deviceInterval = RefreshRate.frameIntervalMs;
            int refreshRate = RefreshRate.currentRefreshRate;
            // 对刷新率按照指标分档
            int minDropFrame = 0;
            // There is one bucket per lost-frame count from 0 to refreshRate - 1, and larger
            // losses land in the last bucket. A refresh rate of 0 gives an empty array whose first
            // write throws into the catch.
            int maxDropFrame = refreshRate - 1;

            // After the loop, fps is size * 100 * refreshRate / (size + drops), scaled by 100 so
            // that integer division keeps two decimals: 60 frames with 30 lost at 60 Hz gives
            // 4000, reported as 40.0.
            int trueDropCount = 0;
            // 为每一个指标设置一个计数器
            int[] dropHistogram = new int[maxDropFrame - minDropFrame + 1];
            int totalScrollTime = 0;
            for(Integer item: (List<Integer>) this.frameTimes) {
                int lostFrame = SceneFpsMonitor.scaleInterval(item, deviceInterval);
                if (lostFrame > 0) trueDropCount += lostFrame;

                // A negative count adds nothing to the drop total but is still clamped into bucket
                // 0.
                lostFrame = Math.max(Math.min(lostFrame, maxDropFrame), minDropFrame);
                dropHistogram[lostFrame] = dropHistogram[lostFrame] + 1;

                // 耗时/100
                totalScrollTime += (item / 100);
            }
            // 真实的fps
            int trueFps = frameTimes.size() * 100 * refreshRate / (frameTimes.size() + trueDropCount);

            // 真实的fps
            this.tracker.reportFps((float)(trueFps / 100d));

            JSONObject dropHistogramReport = new JSONObject();
            // Only non-empty buckets are sent, keyed by the lost-frame count as a string.
            for (int i = minDropFrame; i <= maxDropFrame; ++i) {
                if (dropHistogram[i] > 0) {
                    dropHistogramReport.put(String.valueOf(i), dropHistogram[i]);
                }
            }

            // 调用自定义上报，直接使用丢帧数上报
            if(tracker.callback != null){
                tracker.callback.onReport(ReportUtils.toMap(dropHistogramReport));
            }
            // 场景监控上报
            if(tracker.observer != null){
                tracker.observer.onSceneSample(sceneInfo.name, sceneInfo.id);
            }

            JSONObject scene = new JSONObject();
            scene.put("scene", tracker.sceneName);

            JSONObject metrics = new JSONObject();
            metrics.put("total_scroll_time", totalScrollTime);
            metrics.put("velocity", tracker.downX + ","+ tracker.downY);
            metrics.put("distance", tracker.lastX + ","+ tracker.lastY);

            metrics.put("frame_count", frameTimes.size());
            metrics.put("drop_count", trueDropCount);
            if(tracker.config != null){
                metrics.put("extra", tracker.config);
            }

            // A zero expected count makes the rate below infinite, so it is then left out.
            int expectedFrameCount = (int) (totalScrollTime / deviceInterval);
            float dropTimeRate = 1.0f - (frameTimes.size() * 1.0f / expectedFrameCount);
            if (expectedFrameCount > 0) metrics.put("drop_time_rate", dropTimeRate);

            CustomEvent customEvent = new CustomEvent("fps_drop", tracker.sceneName, dropHistogramReport, scene, metrics);
            ReportUtils.addCommonParams(customEvent, true);
            customEvent.extraParams.put("refresh_rate", refreshRate);
            EventReporter.getInstance().report(customEvent);
        }catch (Exception ignore){
            if(ApmConfig.isDebugMode()) ignore.printStackTrace();
        }
    }
}
