/*
 * Posted by PhotoCropFragment with a 200 ms delay, it starts the crop view's scan animation,
 * rotated by the fragment's current direction degrees.
 */
package app.search.crop;

import app.homework.solve.R;

import com.fenrozo.common.cropper.CropImageView;

public final class DelayedCropRunnable implements Runnable {
    public final PhotoCropFragment fragment;

    public DelayedCropRunnable(PhotoCropFragment photoCropFragment) {
        this.fragment = photoCropFragment;
    }

    @Override
    public final void run() {
        ((CropImageView) this.fragment._$_findCachedViewById(R.id.a03)).startScanAnimation(this.fragment.direction.degrees);
    }
}
