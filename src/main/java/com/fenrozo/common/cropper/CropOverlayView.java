/*
 * Draws the crop window over the image and lets a drag move it or resize it. The dimmed surround,
 * the border, the corner marks, the optional 3x3 grid and an endless scan band are all drawn from
 * the single window rectangle. onTouchEvent picks a handle on touch-down, moveHandle reshapes a
 * copy of the window within bounds and the minimum size, and the window-changed listener runs once
 * when the drag ends. CropImageView supplies bounds, the minimum size and the ratio in view
 * pixels.
 */
package com.fenrozo.common.cropper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.cropper.HandlePosition;

/**
 * Draws the crop window over the image (dimmed outside, border, corner marks, optional grid and a
 * scan line while a search runs) and lets a drag move the window or resize it by a corner or edge,
 * kept inside the image and no smaller than the minimum size.
 */
public class CropOverlayView extends View {
    /** Told which part of the window a drag took hold of. */
    public interface CropMoveGestureListener {
        void onCropMove(HandlePosition handle);
    }

    private static final long SCAN_DURATION_MS = 1500L;

    private final RectF window = new RectF();
    private final RectF bounds = new RectF();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private final float touchRadius;

    private float minWidth;
    private float minHeight;
    private float aspectRatio;
    private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    private HandlePosition activeHandle;
    private float lastX;
    private float lastY;
    private CropMoveGestureListener moveListener;
    private Runnable windowChangedListener;
    private ValueAnimator scanAnimator;
    private int scanDegrees;
    private float scanProgress;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = context.getResources().getDisplayMetrics().density;
        // The touch reach and the default minimum size are set in dp: 24 and 40, times density.
        this.touchRadius = 24 * density;
        this.minWidth = this.minHeight = 40 * density;
        dimPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(1 * density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(3 * density);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setColor(0x88FFFFFF);
        guidelinePaint.setStrokeWidth(1 * density);
        scanPaint.setStyle(Paint.Style.FILL);
    }

    /** A copy of the window, in this view's coordinates. */
    public RectF getCropWindowRect() {
        return new RectF(window);
    }

    public void setCropWindowRect(RectF rect) {
        window.set(rect);
        invalidate();
    }

    /** Re-reads the image position after it moved and redraws. */
    public void update() {
        invalidate();
    }

    /** Extra touch room around the window edges, as edge offsets. */
    float getTouchRadius() {
        return touchRadius;
    }

    void setBounds(RectF imageBounds) {
        bounds.set(imageBounds);
        invalidate();
    }

    void setMinSize(float width, float height) {
        // Both sizes are at least one pixel, so a zero limit still stops a window from shrinking
        // to nothing.
        minWidth = Math.max(width, 1f);
        minHeight = Math.max(height, 1f);
    }

    void setAspectRatio(float ratio) {
        // 0 leaves resizing free; any positive value makes moveHandle call keepAspect.
        aspectRatio = ratio;
    }

    void setCropShape(CropImageView.CropShape shape) {
        cropShape = shape;
        invalidate();
    }

    CropImageView.Guidelines getGuidelines() {
        return guidelines;
    }

    void setGuidelines(CropImageView.Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    void setCropMoveGestureListener(CropMoveGestureListener listener) {
        moveListener = listener;
    }

    void setWindowChangedListener(Runnable listener) {
        windowChangedListener = listener;
    }

    void startScan(int degrees) {
        // Any running scan is stopped first, so there is never more than one animator.
        stopScan();
        // Normalized like the rotation, so −90 becomes 270; values other than the four right
        // angles fall to the default case in drawScan.
        scanDegrees = ((degrees % 360) + 360) % 360;
        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(SCAN_DURATION_MS);
        // Each pass takes 1.5 s at constant speed and repeats until stopScan.
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addUpdateListener(animation -> {
            scanProgress = (Float) animation.getAnimatedValue();
            invalidate();
        });
        scanAnimator.start();
    }

    void stopScan() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The endless animator is cancelled here, so it does not keep invalidating a detached
        // view.
        stopScan();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty window draws neither the dim nor the frame, which is the state right after a
        // new image is set.
        if (window.isEmpty()) {
            return;
        }
        path.reset();
        // With even-odd fill, the area inside both the view rectangle and the window is left
        // clear, so only the outside is dimmed.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropShape == CropImageView.CropShape.OVAL) {
            path.addOval(window, Path.Direction.CW);
        } else {
            path.addRect(window, Path.Direction.CW);
        }
        canvas.drawPath(path, dimPaint);
        if (cropShape == CropImageView.CropShape.OVAL) {
            canvas.drawOval(window, borderPaint);
        } else {
            canvas.drawRect(window, borderPaint);
        }
        // ON_TOUCH shows the grid only while a handle is held, that is, between touch-down and
        // touch-up.
        if (guidelines == CropImageView.Guidelines.ON || (guidelines == CropImageView.Guidelines.ON_TOUCH && activeHandle != null)) {
            float w3 = window.width() / 3;
            float h3 = window.height() / 3;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(window.left + w3 * i, window.top, window.left + w3 * i, window.bottom, guidelinePaint);
                canvas.drawLine(window.left, window.top + h3 * i, window.right, window.top + h3 * i, guidelinePaint);
            }
        }
        // Corner marks are drawn only on an enabled, rectangular window.
        if (isEnabled() && cropShape == CropImageView.CropShape.RECTANGLE) {
            drawCorners(canvas);
        }
        if (scanAnimator != null) {
            drawScan(canvas);
        }
    }

    private void drawCorners(Canvas canvas) {
        float len = 16 * density;
        float l = window.left;
        float t = window.top;
        float r = window.right;
        float b = window.bottom;
        canvas.drawLine(l, t, l + len, t, cornerPaint);
        canvas.drawLine(l, t, l, t + len, cornerPaint);
        canvas.drawLine(r, t, r - len, t, cornerPaint);
        canvas.drawLine(r, t, r, t + len, cornerPaint);
        canvas.drawLine(l, b, l + len, b, cornerPaint);
        canvas.drawLine(l, b, l, b - len, cornerPaint);
        canvas.drawLine(r, b, r - len, b, cornerPaint);
        canvas.drawLine(r, b, r, b - len, cornerPaint);
    }

    /**
     * A band that sweeps from the top of the content to its bottom; the content's top is turned by
     * the degrees given (90: it comes from the right).
     */
    private void drawScan(Canvas canvas) {
        float band = 48 * density;
        int solid = 0x8800C8FF;
        canvas.save();
        canvas.clipRect(window);
        float x0;
        float y0;
        float x1;
        float y1;
        switch (scanDegrees) {
            // 90: the band moves right to left, with its leading edge at x1.
            case 90:
                x1 = window.right - window.width() * scanProgress;
                canvas.drawRect(x1, window.top, x1 + band, window.bottom, shade(x1 + band, 0, x1, 0, solid));
                break;
            // 180: the band moves bottom to top, with its leading edge at y1.
            case 180:
                y1 = window.bottom - window.height() * scanProgress;
                canvas.drawRect(window.left, y1, window.right, y1 + band, shade(0, y1 + band, 0, y1, solid));
                break;
            // 270: the band moves left to right, with its leading edge at x0.
            case 270:
                x0 = window.left + window.width() * scanProgress;
                canvas.drawRect(x0 - band, window.top, x0, window.bottom, shade(x0 - band, 0, x0, 0, solid));
                break;
            default:
                // For example, a window with top 100 and height 400 at progress 0.25 gives y0 =
                // 200, with the band ending there. The clip above hides the part of the band
                // outside the window.
                y0 = window.top + window.height() * scanProgress;
                canvas.drawRect(window.left, y0 - band, window.right, y0, shade(0, y0 - band, 0, y0, solid));
                break;
        }
        canvas.restore();
    }

    private Paint shade(float fromX, float fromY, float toX, float toY, int color) {
        // The gradient runs from clear at the trailing edge to the solid colour at the leading
        // edge. A new shader is set on the shared paint each frame.
        scanPaint.setShader(new LinearGradient(fromX, fromY, toX, toY, Color.TRANSPARENT, color, Shader.TileMode.CLAMP));
        return scanPaint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeHandle = findHandle(event.getX(), event.getY());
                // A touch that misses every handle is not consumed, so it can reach other views.
                if (activeHandle == null) {
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                // The parent is kept from intercepting the rest of the drag, for example to
                // scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (moveListener != null) {
                    moveListener.onCropMove(activeHandle);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (activeHandle == null) {
                    return false;
                }
                moveHandle(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activeHandle == null) {
                    return false;
                }
                activeHandle = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                // The listener runs once per drag, when it ends, not on each move.
                if (windowChangedListener != null) {
                    windowChangedListener.run();
                }
                return true;
            default:
                // Other events, such as extra pointers, are consumed only while a drag is in
                // progress.
                return activeHandle != null;
        }
    }

    private HandlePosition findHandle(float x, float y) {
        boolean nearLeft = Math.abs(x - window.left) <= touchRadius;
        boolean nearRight = Math.abs(x - window.right) <= touchRadius;
        boolean nearTop = Math.abs(y - window.top) <= touchRadius;
        boolean nearBottom = Math.abs(y - window.bottom) <= touchRadius;
        boolean inX = x > window.left - touchRadius && x < window.right + touchRadius;
        boolean inY = y > window.top - touchRadius && y < window.bottom + touchRadius;
        // Corners are tested first, then edges, then the inside. A touch near both the left and
        // top edges is TOP_LEFT, even inside the window. On a window narrower than twice the
        // radius, left wins over right.
        if (nearLeft && nearTop) {
            return HandlePosition.TOP_LEFT;
        }
        if (nearRight && nearTop) {
            return HandlePosition.TOP_RIGHT;
        }
        if (nearLeft && nearBottom) {
            return HandlePosition.BOTTOM_LEFT;
        }
        if (nearRight && nearBottom) {
            return HandlePosition.BOTTOM_RIGHT;
        }
        // An edge takes the touch only within the window's span, widened by the touch radius.
        if (nearLeft && inY) {
            return HandlePosition.LEFT;
        }
        if (nearRight && inY) {
            return HandlePosition.RIGHT;
        }
        if (nearTop && inX) {
            return HandlePosition.TOP;
        }
        if (nearBottom && inX) {
            return HandlePosition.BOTTOM;
        }
        if (window.contains(x, y)) {
            return HandlePosition.CENTER;
        }
        return null;
    }

    private void moveHandle(float x, float y) {
        RectF next = new RectF(window);
        // Deltas are measured from the previous event, not from touch-down, so each move adds to
        // the last one.
        float dx = x - lastX;
        float dy = y - lastY;
        switch (activeHandle) {
            case CENTER:
                // The delta is limited so the window stays inside bounds. For example, with
                // window.left 50 and bounds.left 40, dx can go no lower than −10.
                dx = clamp(dx, bounds.left - window.left, bounds.right - window.right);
                dy = clamp(dy, bounds.top - window.top, bounds.bottom - window.bottom);
                next.offset(dx, dy);
                break;
            case TOP_LEFT:
                // A dragged edge is kept between the image edge and the opposite edge minus the
                // minimum size.
                next.left = clamp(next.left + dx, bounds.left, next.right - minWidth);
                next.top = clamp(next.top + dy, bounds.top, next.bottom - minHeight);
                break;
            case TOP_RIGHT:
                next.right = clamp(next.right + dx, next.left + minWidth, bounds.right);
                next.top = clamp(next.top + dy, bounds.top, next.bottom - minHeight);
                break;
            case BOTTOM_LEFT:
                next.left = clamp(next.left + dx, bounds.left, next.right - minWidth);
                next.bottom = clamp(next.bottom + dy, next.top + minHeight, bounds.bottom);
                break;
            case BOTTOM_RIGHT:
                next.right = clamp(next.right + dx, next.left + minWidth, bounds.right);
                next.bottom = clamp(next.bottom + dy, next.top + minHeight, bounds.bottom);
                break;
            case LEFT:
                next.left = clamp(next.left + dx, bounds.left, next.right - minWidth);
                break;
            case RIGHT:
                next.right = clamp(next.right + dx, next.left + minWidth, bounds.right);
                break;
            case TOP:
                next.top = clamp(next.top + dy, bounds.top, next.bottom - minHeight);
                break;
            case BOTTOM:
                next.bottom = clamp(next.bottom + dy, next.top + minHeight, bounds.bottom);
                break;
            default:
                break;
        }
        // If the ratio cannot be kept, the whole move is dropped and the window stays as it was.
        if (aspectRatio > 0 && activeHandle != HandlePosition.CENTER && !keepAspect(next)) {
            return;
        }
        window.set(next);
    }

    /**
     * Fits the other side to the fixed ratio, holding the side opposite the dragged handle; false
     * when that would leave the image or shrink the window below the minimum size.
     */
    private boolean keepAspect(RectF next) {
        if (activeHandle == HandlePosition.TOP || activeHandle == HandlePosition.BOTTOM) {
            // For a top or bottom handle, the width follows the height and the left edge stays
            // put.
            next.right = next.left + next.height() * aspectRatio;
        } else if (activeHandle == HandlePosition.TOP_LEFT || activeHandle == HandlePosition.TOP_RIGHT) {
            // For a top corner, the height follows the width and the bottom edge stays put.
            next.top = next.bottom - next.width() / aspectRatio;
        } else {
            // For left, right and the bottom corners, the height follows the width and the top
            // edge stays put. For example, with a ratio of 1.5 and a width of 300, the bottom goes
            // to top + 200.
            next.bottom = next.top + next.width() / aspectRatio;
        }
        // Comparing with the smaller of the minimum and the current size lets a window already
        // under the minimum still resize, as long as it does not get smaller.
        return next.left >= bounds.left && next.top >= bounds.top && next.right <= bounds.right && next.bottom <= bounds.bottom
                && next.width() >= Math.min(minWidth, window.width()) && next.height() >= Math.min(minHeight, window.height());
    }

    private static float clamp(float value, float min, float max) {
        // When the range is empty, because the window or bounds are smaller than the minimum, min
        // is returned.
        return max < min ? min : Math.max(min, Math.min(max, value));
    }
}
