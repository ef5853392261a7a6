/*
 * Mutable timing state ExposureRecord fills with SystemClock.elapsedRealtime values.
 */
package app.exposure;

public class TimerState {

  /** 定时器是否运行 */
  public boolean running;

  /** 启动时间点 */
  public long startTime;

  /** 数据恢复时间点 */
  public long resumeTime;
}
