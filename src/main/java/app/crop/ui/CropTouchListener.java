/*
 * Lets a touch on the host view drive the crop overlay. On DOWN it recomputes hit rectangles from
 * the image view and three buttons and decides whether to start a drag. If a drag starts, it keeps
 * the offset between the raw touch and the image-local point. Later MOVE, UP and CANCEL events
 * reuse that offset while the drag flag is set. Rectangles, offsets and the flag arrive as holder
 * objects, so the code that creates the listener can share them.
 */
package app.crop.ui;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.homework.solve.R;

import com.fenrozo.common.cropper.GestureCropImageView;
import com.fenrozo.common.uistandard.imageview.PressImageView;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.ranges.RangesKt;

/**
 * Forwards touches that start inside the crop area (but not on the buttons) to the crop overlay,
 * shifted into the image's coordinates.
 */
public final class CropTouchListener implements View.OnTouchListener {
    /**
     * Set by an accepted DOWN and cleared only at the next DOWN; it is also the return value, so
     * the host view consumes a gesture only when a drag started.
     */
    public final BooleanRef dragging;
    /**
     * Added to each later event's coordinates; set on DOWN to the clamped image-local point minus
     * the raw touch point.
     */
    public final FloatRef dragOffsetY;
    public final FloatRef dragOffsetX;
    public final Rect imageRect;
    public final Rect bottomButtonRect;
    public final Rect leftButtonRect;
    public final Rect rightButtonRect;
    public final RectF touchRect;
    public final CropFragment host;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MotionEvent preEvent = null;
        MotionEvent cropEvent;
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((GestureCropImageView) this.host._$_findCachedViewById(R.id.fs)).getHitRect(this.imageRect);
                RectF cropTouchRect = ((GestureCropImageView) this.host._$_findCachedViewById(R.id.fs)).getCropTouchRect();
                // Crop touch area in host coordinates, made by adding each edge of the overlay's
                // crop touch rect to the matching edge of the image hit rect, e.g. image left 20,
                // top 100 with crop left 30, top 40 gives left 50, top 140.
                this.touchRect.set((float) (this.imageRect.left) + cropTouchRect.left, (float) (this.imageRect.top) + cropTouchRect.top, (float) (this.imageRect.right) + cropTouchRect.right, (float) (this.imageRect.bottom) + cropTouchRect.bottom);
                ((PressImageView) this.host._$_findCachedViewById(R.id.ou)).getHitRect(this.leftButtonRect);
                ((PressImageView) this.host._$_findCachedViewById(R.id.ox)).getHitRect(this.rightButtonRect);
                ((PressImageView) this.host._$_findCachedViewById(R.id.d_)).getHitRect(this.bottomButtonRect);
                // Reset before the test so a rejected DOWN carries no drag state or offset over
                // from the previous gesture.
                this.dragging.element = false;
                this.dragOffsetX.element = 0.0F;
                this.dragOffsetY.element = 0.0F;
                // Accepted only inside the crop touch area and outside all three buttons; the
                // button tests truncate to int because Rect uses int bounds.
                if (this.touchRect.contains(event.getX(), event.getY()) && !this.rightButtonRect.contains((int) event.getX(), (int) event.getY()) && !this.leftButtonRect.contains((int) event.getX(), (int) event.getY()) && !this.bottomButtonRect.contains((int) event.getX(), (int) event.getY())) {
                    // Clamps x into the image's horizontal span, then makes it image-local: with
                    // image left 20 and right 420, a touch at x 500 gives 420 - 20 = 400, and the
                    // x offset becomes 400 - 500 = -100.
                    float dragRawX = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(event.getX(), (float) (imageRect.left)), (float) (this.imageRect.right)) - (float) (this.imageRect.left);
                    float dragRawY = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(event.getY(), (float) (this.imageRect.top)), (float) (this.imageRect.bottom)) - (float) (this.imageRect.top);
                    this.dragOffsetX.element = dragRawX - event.getX();
                    this.dragOffsetY.element = dragRawY - event.getY();
                    // New event at the image-local point; it is recycled right after dispatch
                    // below.
                    cropEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), dragRawX, dragRawY, event.getMetaState());
                } else {
                    cropEvent = null;
                }

                if (cropEvent != null) {
                    preEvent = cropEvent;
                }

                // Passes the DOWN to the overlay and stops the overlay's parent from intercepting
                // the rest of the gesture.
                if (preEvent != null) {
                    this.dragging.element = true;
                    MotionEvent touchEvent = preEvent;
                    ((GestureCropImageView) this.host._$_findCachedViewById(R.id.fs)).getCropOverlayView().getParent().requestDisallowInterceptTouchEvent(true);
                    ((GestureCropImageView) this.host._$_findCachedViewById(R.id.fs)).getCropOverlayView().onTouchEvent(touchEvent);
                    // Events from obtain come from a pool, and this listener owns them, so each
                    // one is returned after use.
                    touchEvent.recycle();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                if (this.dragging.element) {
                    // Each later event is the raw point plus the stored offset, e.g. x 300 with
                    // offset -100 reaches the overlay as 200. These points are not clamped again.
                    cropEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), event.getX() + this.dragOffsetX.element, event.getY() + this.dragOffsetY.element, event.getMetaState());
                    MotionEvent touchEvent = cropEvent;
                    ((GestureCropImageView) this.host._$_findCachedViewById(R.id.fs)).getCropOverlayView().onTouchEvent(touchEvent);
                    touchEvent.recycle();
                }
        }

        return this.dragging.element;
    }

    /**
     * Keeps the passed holders themselves, not copies; the parameter order differs from the field
     * order.
     */
    public CropTouchListener(CropFragment host, RectF touchRect, Rect rightButtonRect, Rect leftButtonRect, Rect bottomButtonRect, Rect imageRect, FloatRef dragOffsetX, FloatRef dragOffsetY, BooleanRef dragging) {
        this.host = host;
        this.touchRect = touchRect;
        this.rightButtonRect = rightButtonRect;
        this.leftButtonRect = leftButtonRect;
        this.bottomButtonRect = bottomButtonRect;
        this.imageRect = imageRect;
        this.dragOffsetX = dragOffsetX;
        this.dragOffsetY = dragOffsetY;
        this.dragging = dragging;
    }
}
