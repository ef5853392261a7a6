/*
 * Holds one item's thresholds, callbacks and state flags, and measures exposure time through
 * TimerState. start begins a session on its first call and later only resumes the timer; stop
 * closes the interval since the last resume and records it in DurationStats when it exceeds
 * minDuration. started is never reset here, so stats are cleared only by the first start.
 */
package app.exposure;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * 曝光跟踪器
 */
public class ExposureRecord {

  /** 跟踪器对应的标类型 */
  public int type;

  /** 最小可见百分比 */
  public float visibleRatio;

  /** 可见延迟 */
  public long delay;

  /** 最小可见时长 */
  public long minDuration;

  /** 是否启用跟踪器 */
  public boolean enabled;

  /** 是否启用跟踪。如果数据没有暴露也没有事件监听回调，则不进行跟踪。 */
  public boolean trackingEnabled = true;

  /** 当前是否已启用 */
  public boolean started;

  /** 定时器 */
  public TimerState timer;

  /** 曝光统计信息 */
  public DurationStats stats;

  /** 曝光改变事件监听器 */
  public VisibilityCallback visibilityCallback;

  /** 曝光改变回调 */
  public ExposureToggle toggleCallback;

  /** 通知变更 */
  public boolean notified;

  /** 是否暂停。 */
  public boolean paused;

  public ExposureRecord() {
    timer = new TimerState();
  }

  /**
   * 是否运行
   */
  public boolean isRunning() {
    return timer.running;
  }

  /**
   * 设置可见回调
   *
   * @param callback 回调
   */
  public void setVisibilityCallback(VisibilityCallback callback) {
    this.visibilityCallback = callback;
  }

  /**
   * 设置展示回调
   *
   * @param callback 回调
   */
  public void setToggleCallback(ExposureToggle callback) {
    this.toggleCallback = callback;
  }

  public void start() {
    // A repeated start while running keeps the original resume time.
    if (started) {
      if (!timer.running) {
        timer.running = true;
        timer.resumeTime = SystemClock.elapsedRealtime();
      }
    } else {
      // First start: stats are dropped and startTime and resumeTime both take the current clock.
      stats = null;
      timer.running = false;
      timer.startTime = 0L;
      timer.resumeTime = 0L;
      timer.running = true;
      timer.startTime = SystemClock.elapsedRealtime();
      timer.resumeTime = timer.startTime;
      started = true;
    }
  }

  public void stop() {
    // Only the span since the last resume counts; stopping a stopped timer gives 0, which is never
    // recorded.
    long duration =
        timer.running ? SystemClock.elapsedRealtime() - timer.resumeTime : 0;
    timer.running = false;
    // Strictly greater, with negative minimums treated as 0: for minDuration 1000, a 1000 ms span
    // is dropped and 1001 ms is kept.
    if (duration > Math.max(0L, minDuration)) {
      if (stats == null) {
        stats = new DurationStats();
        // firstTime marks the first qualifying stop, not the start of the session.
        stats.firstTime = SystemClock.elapsedRealtime();
      }
      stats.durations.add(duration);
      stats.max = Math.max(duration, stats.max);
      stats.total += duration;
    }
  }

  public static class DurationStats {

    /** 最大值，单位毫秒 */
    public long max;

    /** 总时长，单位毫秒 */
    public long total;

    /** 首次展示时间点 */
    public long firstTime;

    /** 所有的展示时长，单位毫秒 */
    public List<Long> durations = new ArrayList<>();
  }
}
