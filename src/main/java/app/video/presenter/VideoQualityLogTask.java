/*
 * Gathers a video_play_quality snapshot when run. It takes the captured video id, duration,
 * bitrate, speed and resolution height, and reads process memory, CPU rate, carrier name and
 * recorded network speed at run time. It adds the holder's video type and log params, reports to
 * the host only if the weak reference still resolves, and always writes the event to the debug
 * log.
 */
package app.video.presenter;

import android.app.ActivityManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.bytedance.common.utility.Logger;
import com.ss.ttvideoengine.Resolution;

import app.base.BaseApplication;
import app.util.AppUtils;
import app.util.CpuMonitor;
import app.media.player.net.speed.NetworkSpeedRecorder;
import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import java.lang.ref.WeakReference;

public final class VideoQualityLogTask implements Runnable {
    public final VideoLogParams holder;
    public final String videoId;
    public final long duration;
    public final int bitrate;
    public final String speed;
    public final Resolution resolution;
    public final WeakReference hostRef;

    @Override // java.lang.Runnable
    public final void run() {
        TrackEvent event = TrackEvent.create("video_play_quality");
        event.putString("video_id", this.videoId);
        event.putLong("video_duration", this.duration);
        event.putInt("video_bitrate", this.bitrate);
        event.putString("speed", this.speed);
        // The video_resolution field is omitted when no height can be derived.
        Number resolutionHeight = AppUtils.getResolutionHeight(this.resolution);
        if (resolutionHeight != null) {
            event.putInt("video_resolution", resolutionHeight.intValue());
        }
        Context context = BaseApplication.Companion.getInstance();
        // Any failure in the memory lookup leaves 0; getTotalPss is in kilobytes, so 153600 KB is
        // reported as 150 after integer division by 1024.
        int memoryUsage = 0;
        try {
            memoryUsage = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                    .getProcessMemoryInfo(new int[]{android.os.Process.myPid()})[0].getTotalPss();
        } catch (Throwable unused) {
        }
        event.putInt("memory_usage", memoryUsage / 1024);
        // Shared static value read as is; null is reported as 0.
        Integer cpuRate = CpuMonitor.cpuRate;
        event.putInt("cpu_rate", cpuRate != null ? cpuRate.intValue() : 0);
        // A missing service, a thrown exception or a null operator name all produce an empty
        // carrier string.
        String carrier = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.Companion.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                carrier = telephonyManager.getNetworkOperatorName();
            }
        } catch (Throwable unused2) {
        }
        if (carrier == null) {
            carrier = "";
        }
        event.putString("carrier", carrier);
        event.putString("internet_speed", String.valueOf(NetworkSpeedRecorder.getInstance().getSpeed()));
        event.putString("video_type", this.holder.videoType);
        EventParams params = this.holder.logParams;
        event.params.merge(params);
        // hostRef is dereferenced directly, so it must be non-null; only a cleared host skips
        // reporting.
        TrackHandler handler = (TrackHandler) this.hostRef.get();
        if (handler != null) {
            EventReporter.reportTo(handler, event);
        }
        Logger.d("SolutionVideoDetailPresenter", event.toString());
    }

    public VideoQualityLogTask(VideoLogParams videoLogParams, String videoId, long duration, int bitrate, String speed, Resolution resolution, WeakReference hostRef) {
        this.holder = videoLogParams;
        this.videoId = videoId;
        this.duration = duration;
        this.bitrate = bitrate;
        this.speed = speed;
        this.resolution = resolution;
        this.hostRef = hostRef;
    }
}
