/*
 * Callback that receives System.currentTimeMillis on each manager tick.
 */
package app.monitor.thread;

public interface TimeListener {
	/**
	 * 时间监控事件
	 *
	 */
	void onTimeEvent(long now);
}
