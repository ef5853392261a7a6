/*
 * ExposureMonitor passes true on a record's first delayed show, false afterwards.
 */
package app.exposure;

/**
 * 可见回调
 */
public interface VisibilityCallback {

  void onVisibilityChanged(boolean shown);
}
