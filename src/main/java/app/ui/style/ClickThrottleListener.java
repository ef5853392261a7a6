/*
 * Wraps a click listener so the delegate runs only if the click passes a 500 ms throttle. In
 * global mode the throttle is shared by all instances through the static lastClickTime; in
 * per-view mode it is kept in the clicked view's tag under tagId.
 */
package app.ui.style;

import android.view.View;

import androidx.annotation.IdRes;

import app.homework.solve.R;

public final class ClickThrottleListener implements View.OnClickListener {
  /** 
   * 点击防抖间隔时间（毫秒）
   */
  private static final long THROTTLE_INTERVAL = 500;
  /**
   * 上次全局点击时间
   */
  public static long lastClickTime;
  /**
   * 全局共享的 Throttle 实例
   */
  public static final ThrottleHelper throttle = new ThrottleHelper();

  /**
   * 用于视图防抖的 Tag Key ID
   */
  public final int tagId;
  /**
   * 是否启用全局点击节流
   */
  public final boolean globalThrottle;
  /**
   * 委托执行的实际点击操作
   */
  public final View.OnClickListener delegate;

  /**
   * 节流；defaults 中位 2、位 4 置位时 tagId、globalThrottle 取默认值
   */
  public ClickThrottleListener(View.OnClickListener delegate, @IdRes int tagId, boolean globalThrottle, int defaults) {
    this.delegate = delegate;
    // Bit 2 picks R.id.k1 as the tag key and bit 4 forces per-view mode.
    this.tagId = (defaults & 2) != 0 ? R.id.k1 : tagId;
    this.globalThrottle = (defaults & 4) != 0 ? false : globalThrottle;
  }

  @Override public void onClick(View v) {
    if (globalThrottle ? throttle.checkGlobalThrottle() : throttle.checkViewThrottle(v, THROTTLE_INTERVAL, tagId)) {
      delegate.onClick(v);
    }
  }

  public static final class ThrottleHelper {

    public boolean checkGlobalThrottle() {
      long current = System.currentTimeMillis();
      // The time is stored even when the click is rejected, so taps 300 ms apart keep blocking
      // each other.
      boolean can = (current - lastClickTime) >= THROTTLE_INTERVAL;
      lastClickTime = current;
      return can;
    }
    public boolean checkViewThrottle(View view, long interval, @IdRes int tagId) {
      long current = System.currentTimeMillis();
      Object tag = view.getTag(tagId);
      // A missing or non-Long tag counts as 0, so a view's first click passes. Here the gap must
      // exceed the interval, while global mode also accepts a gap exactly equal to it.
      Long lastClick = tag instanceof Long ? (Long) tag : Long.valueOf(0);
      lastClick = Long.valueOf(current - lastClick);
      boolean can = lastClick > interval;
      // Only passing clicks refresh the tag: with the last click at 1000, a click at 1400 is
      // rejected and one at 1501 passes with a gap of 501.
      if (can) {
        view.setTag(tagId, Long.valueOf(current));
      }
      return can;
    }
  }
}
