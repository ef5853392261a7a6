/*
 * Receives the outcome of a selection: a result, cancellation, or error.
 */
package app.selector.ui;

import app.homework.solve.media.model.ImageResult;

/**
 * 选择结果监听器
 */
public interface SelectResultListener {
    void onResult(ImageResult result);
    void onCancel();
    void onError();


}
