/*
 * Decides whether a host view is on screen enough to count as exposed and drives its
 * ExposureRecord. Scroll events, window-visibility changes, pause/resume, setRecord and reset all
 * end in checkVisibility, which tests the view's global visible rect against the root view, the
 * screen size and the record's minimum ratio. Only a change of the exposed flag reaches
 * notifyVisibility. Showing runs runDelayedExpose at once or posts it after record.delay on a
 * main-thread handler; hiding calls the toggle callbacks with false right away. toggleHandler
 * starts and stops the record's timer only when the record is enabled.
 */
package app.exposure;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 曝光监听器.
 *
 * 观察一个可视区域的变化，并且触发绑定的曝光跟踪器
 */
public class ExposureMonitor {

  /**
   * 主线程处理器
   */
  public Handler handler;

  /**
   * 滚动监听
   */
  public boolean listening;

  /**
   * 当前已曝光
   */
  public boolean exposed;

  /**
   * 延时检测曝光悬挂
   */
  public boolean pending;

  /**
   * 隐藏悬挂中
   */
  public boolean hidePending;

  /**
   * 当前曝光类型
   */
  public int windowVisibility;

  /**
   * Set by the host view when its item's data changes.
   */
  public boolean dataChanged;

  /**
   * 当前曝光录
   */
  public ExposureRecord record;

  /**
   * 曝光宿主视图
   */
  public View hostView;

  /**
   * 布局根视图
   */
  public View rootView;

  /**
   * 根视图宽
   */
  public int rootWidth;

  /**
   * 根视图高
   */
  public int rootHeight;

  /**
   * 滚动监听
   */
  public ViewTreeObserver.OnScrollChangedListener scrollListener =
      new ViewTreeObserver.OnScrollChangedListener() {

        @Override
        public void onScrollChanged() {
          // Every scroll reruns the full visibility check; only real transitions produce
          // callbacks.
          checkVisibility();
        }
      };

  /**
   * 延时曝光执行动作
   */
  public Runnable exposeRunnable = new Runnable() {

    @Override
    public void run() {
      runDelayedExpose();
    }
  };

  /**
   * Fires the record's toggle, then its visibility callback with true only on the first call and
   * false after, then the internal timer toggle.
   */
  public void runDelayedExpose() {
    ExposureRecord record = this.record;
    if (record != null && record.toggleCallback != null) {
      record.toggleCallback.onToggle(true);
    }
    if (record != null && record.visibilityCallback != null) {
      record.visibilityCallback.onVisibilityChanged(false == record.notified);
      record.notified = true;
    }
    if (toggleHandler != null) {

      toggleHandler.onToggle(true);
    }

    // A disabled record with no callbacks has nothing to report, so tracking is switched off and
    // later checks return before measuring.
    if (record != null && !record.enabled && record.visibilityCallback == null
        && record.toggleCallback == null) {

      record.trackingEnabled = false;
      exposed = false;
    }
  }

  /**
   * 隐藏执行动作
   */
  public Runnable hideRunnable = new Runnable() {

    @Override
    public void run() {
      // Cleared first, otherwise scheduleHide would return at its hidePending test; unless pending
      // was set again meanwhile, it then hides if exposed.
      hidePending = false;
      scheduleHide();
    }
  };

  /**
   * 切换处理器
   */
  public ExposureToggle toggleHandler = new ExposureToggle() {

    @Override
    public void onToggle(boolean visible) {

      ExposureRecord record = ExposureMonitor.this.record;

      // ExposureManager creates records with enabled false, so for those records this handler
      // moves no timer.
      if (record != null && record.enabled) {

        if (visible) {

          record.start();
        } else {

          record.stop();
        }
      }
    }
  };

  public ExposureMonitor(View view) {

    this.hostView = view;
    // Main looper, so delayed show and hide runnables run on the UI thread whichever thread posts
    // them.
    handler = new Handler(Looper.getMainLooper());
    // Root size is read once here and only refreshed when updateScreenSize is called again.
    updateScreenSize();
  }

  /**
   * 更新屏幕大小
   */
  public final void updateScreenSize() {

    Activity activity = null;
    Context context = hostView != null ? hostView.getContext() : null;

    // Unwraps ContextWrapper layers until an Activity appears; any other context type ends the
    // search with no activity.
    while (activity == null && context != null) {

      if (context instanceof Activity) {

        activity = (Activity) context;
      } else if (context instanceof ContextWrapper) {

        context = ((ContextWrapper) context).getBaseContext();
      } else {

        break;
      }
    }

    View content =
        null != activity ? activity.findViewById(android.R.id.content) : null;

    if (content != null) {

      rootWidth = content.getWidth();
      rootHeight = content.getHeight();
    } else {

      // Without an Activity content view the whole display size bounds the visibility test.
      rootWidth = hostView.getResources().getDisplayMetrics().widthPixels;
      rootHeight = hostView.getResources().getDisplayMetrics().heightPixels;
    }
  }

  /**
   * 获取根视图
   */
  public final View getRootView() {

    // Cached, but checkVisibility clears the cache before every measurement so a re-parented view
    // is seen.
    if (rootView == null) {

      rootView = hostView.getRootView();
    }

    return rootView;
  }

  /**
   * 检测当前可见
   */
  public void checkVisibility() {

    boolean isVisible = hostView.getVisibility() == View.VISIBLE
        && hostView.getParent() != null && hostView.isShown();

    if (!isVisible) {

      // scheduleHide hides at once when exposed, or delays by 300 ms when pending is set.
      scheduleHide();
      return;
    }

    // A record with tracking off or paused blocks measurement, leaving exposed at its previous
    // value.
    if (record != null && (!record.trackingEnabled || record.paused)) {
      return;
    }

    Rect location = new Rect();

    boolean visible = false;

    try {

      // Returns false when the view is fully clipped; a thrown exception leaves visible false and
      // counts as hidden.
      visible = hostView.getGlobalVisibleRect(location);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    if (visible) {

      // 不显示时候不回调
      int top = location.top;
      int bottom = location.bottom;
      int left = location.left;
      int right = location.right;
      // 每次重新获取根视图
      rootView = null;
      // The rect must overlap both the root view's bounds and the 0..rootWidth by 0..rootHeight
      // area; for example top 1800 with rootHeight 1920 passes the top test.
      visible =
          bottom > 0 && bottom > getRootView().getTop() && top < rootHeight
              && top < getRootView().getBottom() && right > 0
              && right > getRootView().getLeft() && left < rootWidth
              && left <= getRootView().getRight();

      // The smaller of the width and height fractions must strictly exceed visibleRatio: a
      // 1000x400 view showing 1000x200 gives min(1.0, 0.5) = 0.5, passing a 0.4 ratio but failing
      // 0.5; a ratio of 0 or less, or no record, skips this test.
      visible = visible && ((record != null ? record.visibleRatio : 0f) <= 0f
          || Math.min(
              (float) location.width() / hostView.getWidth(),
              (float) location.height() / hostView.getHeight()
          ) > (record != null ? record.visibleRatio : 0f));
    }

    if (exposed != visible) {

      exposed = visible;
      notifyVisibility(visible);
    }
  }

  /**
   * 通知可见累
   *
   * @param exposed 指定是否曝光
   */
  public final void notifyVisibility(boolean exposed) {

    // Same gate as checkVisibility, so paused or disabled records receive neither show nor hide
    // callbacks.
    if (record != null && (!record.trackingEnabled || record.paused)) {

      return;
    }

    // Cancelling on every transition means leaving view inside the delay drops the show: with
    // delay 500, hiding after 200 ms fires no show.
    handler.removeCallbacks(exposeRunnable);

    // Without a record a show goes only to toggleHandler, which does nothing when the record is
    // null.
    if (record == null || !exposed) {

      if (record != null && record.toggleCallback != null) {

        record.toggleCallback.onToggle(exposed);
      }

      if (toggleHandler != null) {

        toggleHandler.onToggle(exposed);
      }

      return;
    }

    // Zero delay shows synchronously inside the caller.
    if (record.delay == 0) {

      runDelayedExpose();
    } else {

      handler.postDelayed(exposeRunnable, record.delay);
    }
  }

  /**
   * 注册滚动监听
   */
  public final void registerScrollListener() {

    // The flag keeps the listener from being added twice to the same tree observer.
    if (!listening) {

      listening = true;
      hostView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }
  }

  /**
   * 取消注册滚动监听
   */
  public final void unregisterScrollListener() {

    if (listening) {

      listening = false;
      hostView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }
  }

  public void onWindowVisibilityChanged(int visibility) {

    if (visibility == View.VISIBLE && hostView.isShown()) {

      registerScrollListener();
      // windowVisibility is the record's type copied in setRecord, not the argument, so only
      // records of type View.VISIBLE react here.
      if (windowVisibility == View.VISIBLE && !exposed) {

        checkVisibility();
      }
    } else {

      unregisterScrollListener();
      if (windowVisibility == View.VISIBLE && exposed) {

        exposed = false;
        notifyVisibility(false);
      }
    }
  }

  public void onPause() {

    // Hides before setting paused; with paused set first, notifyVisibility would return at its
    // gate and the hide would be lost.
    if ((windowVisibility == View.VISIBLE || windowVisibility == 2) && exposed) {

      notifyVisibility(false);
      exposed = false;
    }

    if (record != null) record.paused = true;
  }

  public void onResume() {

    // Cleared before the check, since checkVisibility returns early for a paused record.
    if (record != null) record.paused = false;

    if (windowVisibility == View.VISIBLE || windowVisibility == 2) {

      checkVisibility();
    }
  }

  /**
   * 设置当前监听器所监听的可见累
   */
  public void setRecord(ExposureRecord record) {

    // The old record is hidden before the field changes, so toggleHandler still stops the outgoing
    // record's timer.
    if (this.record != record) {

      handler.removeCallbacks(exposeRunnable);

      if (exposed) {

        if (this.record != null && this.record.toggleCallback != null) {

          this.record.toggleCallback.onToggle(false);
        }

        toggleHandler.onToggle(false);
        exposed = false;
      }

      this.record = record;
      // A null record gives 0, the value of View.VISIBLE.
      windowVisibility = record != null ? record.type : 0;
    }

    // Rechecks even when the same record is set again.
    checkVisibility();
  }

  /**
   * 重置延时
   */
  public final void reset() {

    // Cancels a scheduled hide and, when not exposed, measures again at once.
    handler.removeCallbacks(hideRunnable);
    hidePending = false;
    pending = false;

    if (!exposed) {

      checkVisibility();
    }
  }

  /**
   * 安排隐藏
   */
  public void scheduleHide() {

    // Once a delayed hide is posted, further calls wait for it instead of hiding or rescheduling.
    if (hidePending) {
      return;
    }

    handler.removeCallbacks(hideRunnable);
    if (pending) {

      handler.postDelayed(hideRunnable, 300);
      pending = false;
      hidePending = true;
    } else if (exposed) {

      exposed = false;
      notifyVisibility(false);
    }
  }
}
