/*
 * Makes a LinearLayout report its own exposure through an ExposureMonitor that every constructor
 * creates. Window attach and detach, temporary detach, visibility and size changes reach the
 * monitor so it can track scrolling and reset or hide. The ExposureObserver callbacks route
 * visibility, data changes and the bound record to it as well. Attaching registers the scroll
 * listener and resets, and detaching unregisters it and schedules a hide; keep these pairs
 * matched.
 */
package com.fenrozo.commonbusiness.context.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import android.widget.LinearLayout;

import app.exposure.ExposureMonitor;
import app.exposure.ExposureObserver;
import app.exposure.ExposureRecord;

/**
 * LinearLayout that reports its own exposure: it follows scrolling, visibility and attach state
 * and hands them to its ExposureMonitor.
 */
public final class ImpressionLinearLayout
    extends LinearLayout implements ExposureObserver {

  /**
   * Null until the LinearLayout super constructor has returned, so every override checks it before
   * use.
   */
  public ExposureMonitor tracker;

  public ImpressionLinearLayout(Context context) {
    super(context);
    initTracker();
  }

  public ImpressionLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTracker();
  }

  public ImpressionLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initTracker();
  }

  public final void initTracker() {
    tracker = new ExposureMonitor(this);
  }

  @Override
  public void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (tracker != null) {
      tracker.onWindowVisibilityChanged(visibility);
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    if (tracker != null) {
      tracker.updateScreenSize();
    }
  }

  /**
   * Temporary detach gets the same unregister-and-hide handling as a real detach, and its finish
   * gets the same register-and-reset as attaching.
   */
  @Override
  public void onStartTemporaryDetach() {
    super.onStartTemporaryDetach();
    if (tracker != null) {
      tracker.unregisterScrollListener();
      tracker.scheduleHide();
    }
  }

  @Override
  public void onFinishTemporaryDetach() {
    super.onFinishTemporaryDetach();
    if (tracker != null) {
      tracker.registerScrollListener();
      tracker.reset();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (tracker != null) {
      tracker.unregisterScrollListener();
      tracker.scheduleHide();
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (tracker != null) {
      tracker.registerScrollListener();
      tracker.reset();
    }
  }

  @Override
  public void onVisible() {
    if (tracker != null) {
      tracker.onPause();
    }
  }

  @Override
  public void onHidden() {
    if (tracker != null) {
      tracker.onResume();
    }
  }

  /**
   * Just sets the monitor's flag; the monitor is left to act on it later.
   */
  @Override
  public void onDataChanged() {
    if (tracker != null) {
      tracker.dataChanged = true;
    }
  }

  @Override
  public void bindRecord(ExposureRecord record) {
    if (tracker != null) {
      tracker.setRecord(record);
    }
  }
}
