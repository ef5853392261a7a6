/*
 * Runnable bound to an ImagePreviewActivity that calls the default-argument form of
 * applyBackgroundAlpha; ids 0 and 1 run the same call.
 */
package unnamed;

import com.fenrozo.business.preview.ImagePreviewActivity;

public final class ImagePreviewRunnable implements Runnable {
    public final int id;
    public final Object target;

    public ImagePreviewRunnable(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // The trailing 1 is the $default mask marking the float as omitted, so the
                // declared default alpha applies instead of 0.0f.
                ImagePreviewActivity.applyBackgroundAlpha$default((ImagePreviewActivity) this.target, 0.0f, 1);
                return;
            }
            throw null;
        }
        ImagePreviewActivity.applyBackgroundAlpha$default((ImagePreviewActivity) this.target, 0.0f, 1);
    }
}
