package app.exposure;

/**
 * 曝光处理回调
 */
public interface ExposureToggle {

  /**
   * 当曝光回调
   */
  void onToggle(boolean exposed);
}
