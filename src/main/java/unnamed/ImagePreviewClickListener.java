/*
 * Click listener that calls rotateImage on an ImagePreviewActivity, with true for kind 0 and false
 * for kind 1. The clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.fenrozo.business.preview.ImagePreviewActivity;

public final class ImagePreviewClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 makes onClick throw a NullPointerException.
     */
    public final int kind;
    public final Object activity;

    public ImagePreviewClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ImagePreviewActivity) this.activity).rotateImage(true);
                return;
            case 1:
                ((ImagePreviewActivity) this.activity).rotateImage(false);
                return;
            default:
                throw null;
        }
    }
}
