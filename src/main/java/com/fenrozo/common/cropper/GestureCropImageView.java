package com.fenrozo.common.cropper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.crop.gesture.CropGestureDetector;
import app.crop.gesture.CropGestureListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Crop image that can also be pinched (1x to 3x of the fitted size), panned and double-tapped back
 * to the fitted size; when a gesture ends the image is moved so that it covers the crop window.
 */
public class GestureCropImageView extends CropImageView {
    /** Zoom relative to the fitted size. */
    public float scaleFactor = 1f;
    /** True while a pinch lasts; panning waits for it to end. */
    public boolean canScrollHorizontal;
    /** True once the current touch has moved past the touch slop and pans the image. */
    public boolean canScrollVertical;
    public final int touchSlop;
    public Function0<Unit> singleClickListener;
    private final CropGestureDetector gestureDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new DetectorFactory(this).create();
    }

    public void setSingleClick(Function0<Unit> listener) {
        singleClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getShowBitmap() == null) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        return gestureDetector.onTouchEvent(event);
    }

    /** Scales the image by step about the focus point; total is the zoom it reaches. */
    public void zoomTo(float total, float step, float focusX, float focusY) {
        imageMatrix.postScale(step, step, focusX, focusY);
        applyMatrix();
    }

    /** Back to the fitted size; the crop window stays where it is on screen, within the image. */
    public void resetScale() {
        RectF window = getCropWindowRect();
        fitImage(null);
        if (!window.intersect(imageLeft(), imageTop(), imageRight(), imageBottom())) {
            window.setEmpty();
        }
        setCropWindowRect(window);
    }

    /** Moves the image; animated moves take 200 ms. */
    public void scrollBy(float dx, float dy, boolean animate) {
        if (!animate) {
            imageMatrix.postTranslate(dx, dy);
            applyMatrix();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200L);
        final float[] done = {0f};
        animator.addUpdateListener(animation -> {
            float fraction = (Float) animation.getAnimatedValue();
            float part = fraction - done[0];
            done[0] = fraction;
            imageMatrix.postTranslate(dx * part, dy * part);
            applyMatrix();
        });
        animator.start();
    }

    @Override
    protected void fitImage(Rect cropRect) {
        scaleFactor = 1f;
        super.fitImage(cropRect);
    }

    /** Builds the gesture detector of a crop view, with the listener that drives it. */
    public static final class DetectorFactory {
        private final GestureCropImageView cropImageView;

        public DetectorFactory(GestureCropImageView cropImageView) {
            this.cropImageView = cropImageView;
        }

        public GestureCropImageView getCropImageView() {
            return cropImageView;
        }

        public CropGestureDetector create() {
            return new CropGestureDetector(cropImageView.getContext(), new CropGestureListener(this));
        }
    }
}
