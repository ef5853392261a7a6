/*
 * Lets a touch that starts on or around a crop view drag its crop overlay. On down it builds an
 * enlarged touch area around the crop view and skips touches on three press buttons. If it takes
 * the touch, it forwards a copy clamped into the crop view and shifted to that view's local
 * coordinates. Later move, up and cancel events are forwarded with the same shift while the drag
 * flag is set. The flag is also the return value, so only gestures the listener takes are
 * consumed.
 */
package app.dialog;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.homework.solve.R;

import com.fenrozo.common.cropper.GestureCropImageView;
import com.fenrozo.common.uistandard.imageview.PressImageView;

import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

public final class CropTouchListener implements View.OnTouchListener {
    public final CropConfirmFragment host;
    public final RectF touchBounds;
    public final Rect firstPressBounds;
    public final Rect secondPressBounds;
    public final Rect thirdPressBounds;
    public final Rect cropHitBounds;
    /**
     * Shift from raw event coordinates to forwarded ones, fixed at down; these holders come from
     * the constructor, so the creator sees each write.
     */
    public final Ref.FloatRef offsetX;
    public final Ref.FloatRef offsetY;
    /**
     * True from a taken down until the next down; every forwarded event depends on it.
     */
    public final Ref.BooleanRef dragState;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MotionEvent forwarded;
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((GestureCropImageView) this.host._$_findCachedViewById(R.id.fs)).getHitRect(this.cropHitBounds);
                RectF cropTouchRect = ((GestureCropImageView) this.host._$_findCachedViewById(R.id.fs)).getCropTouchRect();
                // The touch area is the crop view's hit rect with each cropTouchRect edge added to
                // the matching edge, so those values act as per-edge margins.
                this.touchBounds.set((float) this.cropHitBounds.left + cropTouchRect.left, (float) this.cropHitBounds.top + cropTouchRect.top, (float) this.cropHitBounds.right + cropTouchRect.right, (float) this.cropHitBounds.bottom + cropTouchRect.bottom);
                ((PressImageView) this.host._$_findCachedViewById(R.id.ou)).getHitRect(this.secondPressBounds);
                ((PressImageView) this.host._$_findCachedViewById(R.id.ox)).getHitRect(this.firstPressBounds);
                ((PressImageView) this.host._$_findCachedViewById(R.id.d_)).getHitRect(this.thirdPressBounds);
                // Reset first, so a skipped down cannot reuse the shift or flag from the previous
                // gesture.
                this.dragState.element = false;
                this.offsetX.element = 0.0F;
                this.offsetY.element = 0.0F;
                // Hit rects are in parent coordinates and are compared with event coordinates
                // directly; a touch on any of the three buttons is left to the buttons.
                if (!this.touchBounds.contains(event.getX(), event.getY()) || this.firstPressBounds.contains((int) event.getX(), (int) event.getY()) || this.secondPressBounds.contains((int) event.getX(), (int) event.getY()) || this.thirdPressBounds.contains((int) event.getX(), (int) event.getY())) {
                    forwarded = null;
                } else {
                    // Clamp the touch into the crop view and translate it to the view's own coordinates
                    float localX = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(event.getX(), this.cropHitBounds.left), this.cropHitBounds.right) - (float) this.cropHitBounds.left;
                    float localY = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(event.getY(), this.cropHitBounds.top), this.cropHitBounds.bottom) - (float) this.cropHitBounds.top;
                    // Example: with crop hit rect left 100 and right 500, a touch at x 80 gives
                    // localX 0 and offsetX -80, and a later move at x 90 is forwarded at 10.
                    this.offsetX.element = localX - event.getX();
                    this.offsetY.element = localY - event.getY();
                    forwarded = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), localX, localY, event.getMetaState());
                }

                if (!(forwarded != null)) {
                    forwarded = null;
                }

                if (forwarded != null) {
                    this.dragState.element = true;
                    ((GestureCropImageView) this.host._$_findCachedViewById(R.id.fs)).getCropOverlayView().getParent().requestDisallowInterceptTouchEvent(true);
                    ((GestureCropImageView) this.host._$_findCachedViewById(R.id.fs)).getCropOverlayView().onTouchEvent(forwarded);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                if (this.dragState.element) {
                    long downTime = event.getDownTime();
                    long eventTime = event.getEventTime();
                    int action = event.getAction();
                    float x = event.getX();
                    float shiftedX = this.offsetX.element + x;
                    float y = event.getY();
                    MotionEvent moved = MotionEvent.obtain(downTime, eventTime, action, shiftedX, y + this.offsetY.element, event.getMetaState());
                    ((GestureCropImageView) this.host._$_findCachedViewById(R.id.fs)).getCropOverlayView().onTouchEvent(moved);
                }
        }

        return this.dragState.element;
    }

    public CropTouchListener(CropConfirmFragment host, RectF touchBounds, Rect firstPressBounds, Rect secondPressBounds, Rect thirdPressBounds, Rect cropHitBounds, Ref.FloatRef offsetX, Ref.FloatRef offsetY, Ref.BooleanRef dragState) {
        this.host = host;
        this.touchBounds = touchBounds;
        this.firstPressBounds = firstPressBounds;
        this.secondPressBounds = secondPressBounds;
        this.thirdPressBounds = thirdPressBounds;
        this.cropHitBounds = cropHitBounds;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.dragState = dragState;
    }
}
