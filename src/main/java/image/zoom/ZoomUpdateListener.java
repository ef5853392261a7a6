package image.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

/**
 * Shows each matrix of an image-ratio switch animation on the view.
 */
public final class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TouchTileImageView view;

    public ZoomUpdateListener(TouchTileImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setImageMatrix(new Matrix((Matrix) animation.getAnimatedValue()));
    }
}
