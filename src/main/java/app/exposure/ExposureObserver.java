/*
 * ExposureManager hands it a record via bindRecord; the other methods are notification hooks.
 */
package app.exposure;

/**
 * 曝光跟踪管理器
 */
public interface ExposureObserver {

  void bindRecord(ExposureRecord tracker);

  void onDataChanged();

  void onVisible();

  void onHidden();
}
