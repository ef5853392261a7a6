/*
 * Turns touch gestures into pan, zoom and tap actions on a crop image view, and keeps the crop
 * window inside the image bounds. Pinch steps multiply into the view's stored scaleFactor, which
 * is kept between 1 and 3. The canScrollHorizontal flag is set for the length of a pinch and
 * blocks panning meanwhile. Panning waits for the touch slop, then canScrollVertical latches it on
 * until the next down event.
 */
package app.crop.gesture;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.crop.gesture.CropGestureDetector.GestureAdapter;

import com.fenrozo.common.cropper.GestureCropImageView;
import com.fenrozo.common.cropper.GestureCropImageView.DetectorFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CropGestureListener extends GestureAdapter {

  public final DetectorFactory host;
  // The crop view that owns the host factory
  private final GestureCropImageView cropImageView;

  public CropGestureListener(DetectorFactory detectorFactory) {
    super();
    this.host = detectorFactory;
    this.cropImageView = detectorFactory.getCropImageView();
  }

  @Override
  public final boolean onScale(ScaleGestureDetector detector) {
    // Cumulative scale after this step; for example 2.5 × 1.4 = 3.5 exceeds 3, so that step is
    // skipped but still reported handled.
    float scaleFactor = cropImageView.scaleFactor * detector.getScaleFactor();
    if (scaleFactor < 1f || scaleFactor > 3f
        || detector.getFocusX() < CropBounds.left(cropImageView.imageBounds)
        || detector.getFocusX() > CropBounds.right(cropImageView.imageBounds)
        || detector.getFocusY() < CropBounds.top(cropImageView.imageBounds)
        || detector.getFocusY() > CropBounds.bottom(cropImageView.imageBounds)) {
      return true;
    }
    cropImageView.zoomTo(cropImageView.scaleFactor * detector.getScaleFactor(),
        detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());

    // Stored after zooming so the next pinch step multiplies from the new value.
    cropImageView.scaleFactor = cropImageView.scaleFactor * detector.getScaleFactor();
    return true;
  }


  @Override
  public final boolean onDoubleTap(MotionEvent motionEvent) {
    cropImageView.resetScale();
    super.onDoubleTap(motionEvent);
    return false;
  }

  @Override
  public final boolean onScaleBegin(ScaleGestureDetector detector) {
    cropImageView.canScrollHorizontal = true;
    super.onScaleBegin(detector);
    return true;
  }

  @Override
  public final void onScaleEnd(ScaleGestureDetector detector) {
    cropImageView.canScrollHorizontal = false;
    super.onScaleEnd(detector);
  }

  @Override
  public final boolean onDown(MotionEvent motionEvent) {
    // Clears the pan latch so each new touch must pass the slop again.
    cropImageView.canScrollVertical = false;
    super.onDown(motionEvent);
    return false;
  }

  @Override
  public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX,
      float distanceY) {
    if (!cropImageView.canScrollHorizontal) {
      // Movement length is the hypotenuse of the deltas; for example dx 3, dy 4 gives 5, which
      // pans only if touchSlop is at most 5 or a pan already started.
      if ((float) Math.sqrt(distanceY * distanceY + distanceX * distanceX) >= cropImageView.touchSlop
          || cropImageView.canScrollVertical) {
        cropImageView.canScrollVertical = true;
        // Gesture distances run from the last position to the current one, so they are negated to
        // make the image follow the finger.
        cropImageView.scrollBy(-distanceX, -distanceY, false);
      }
    }
    super.onScroll(motionEvent, motionEvent1, distanceX, distanceY);
    return false;
  }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
    Function0<Unit> function0 = cropImageView.singleClickListener;
    if (function0 != null) {
      function0.invoke();
    }
    super.onSingleTapConfirmed(motionEvent);
    return false;
  }


  @Override
  public void settleCropWindow() {
    super.settleCropWindow();

    RectF cropWindowRect = cropImageView.overlayView.getCropWindowRect();
    // Both branches subtract the same right bound; a positive result is how far the crop window's
    // right edge overshoots the image, for example 900 − 850 scrolls by 50.
    float right = cropWindowRect.right
        - ((Math.abs(cropImageView.getRotatedDegrees() / 90 % 2) == 1 ? 1 : 0) != 0
            ? CropBounds.right(cropImageView.imageBounds)
            : CropBounds.right(cropImageView.imageBounds));

    if (right > 0f) {
      cropImageView.scrollBy(right, 0f, true);
    }

    // Negative when the window starts left of the image, so scrolling by it pulls the image back
    // under the window.
    float left = cropWindowRect.left - CropBounds.left(cropImageView.imageBounds);
    if (left < 0f) {
      cropImageView.scrollBy(left, 0f, true);
    }

    float bottom = cropWindowRect.bottom - CropBounds.bottom(cropImageView.imageBounds);
    if (bottom > 0f) {
      cropImageView.scrollBy(0f, bottom, true);
    }

    float top = cropWindowRect.top - CropBounds.top(cropImageView.imageBounds);
    if (top < 0f) {
      cropImageView.scrollBy(0f, top, true);
    }

    // Redraws the overlay after any corrective scrolls.
    cropImageView.overlayView.update();
  }
}
