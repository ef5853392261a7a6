package app.exposure;

/**
 * 曝光回调（业务类型）
 */
public interface ExposureCallback {
}
