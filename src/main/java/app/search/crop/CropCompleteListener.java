/*
 * Handles the end of asynchronous URI loading in PhotoCropFragment's crop view. If no bitmap
 * resulted, it shows the error tip and pops back. Otherwise it rotates the view by the tab
 * direction's degrees, records a gallery source and stores the shown bitmap on the fragment. It
 * then watches the view model's loading flag through ShowBitmapObserver and starts detection on
 * that bitmap.
 */
package app.search.crop;

import android.graphics.Bitmap;
import android.net.Uri;

import app.homework.solve.R;
import app.search2.ImageSource;
import tracking.report.EventReporter;

import com.fenrozo.common.cropper.CropImageView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;

///图片加载完成的监听，在 onViewCreated 方法中设置
public final class CropCompleteListener implements CropImageView.OnSetImageUriCompleteListener {
    public final PhotoCropFragment fragment;

    public CropCompleteListener(PhotoCropFragment photoCropFragment) {
        this.fragment = photoCropFragment;
    }

    @Override
    public final void onSetImageUriComplete(CropImageView cropImageView, Uri uri, Exception error) {
        // Callbacks that arrive after the view is gone or the fragment is destroyed are ignored,
        // so no view work or observer registration touches a dead fragment.
        if (this.fragment.getView() != null && ((LifecycleRegistry) this.fragment.getLifecycle()).getCurrentState() != Lifecycle.State.DESTROYED) {
            if (cropImageView.getShowBitmap() == null) {
                this.fragment.resultCallback.show(EventReporter.getString(R.string.a39), this.fragment.direction);
                this.fragment.popBackSafely();
                return;
            }
            cropImageView.rotateBy(this.fragment.direction.degrees);
            this.fragment.searchTracker.photoSource = ImageSource.GALLERY;
            Bitmap showBitmap = cropImageView.getShowBitmap();
            this.fragment.showBitmap = showBitmap;
            // The observer is bound to the view lifecycle, so it stops with the view;
            // ShowBitmapObserver decides between the retake dialog and the upload.
            this.fragment.getCropViewModel().getLoading().observe(this.fragment.getViewLifecycleOwner(), new ShowBitmapObserver(showBitmap, this));
            this.fragment.getCropViewModel().detectWithEmSdk(showBitmap);
        }
    }
}
