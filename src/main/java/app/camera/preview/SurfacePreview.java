/*
 * Shows the preview on a SurfaceView placed behind the parent's existing children and turns its
 * SurfaceHolder callbacks into the base class's available, size-changed and destroyed events.
 * getSurface hands over the holder, which the camera binds to once the base class reports the
 * surface available.
 */
package app.camera.preview;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The preview on a SurfaceView; the camera writes to its SurfaceHolder.
 */
public final class SurfacePreview extends PreviewSurface {

    public SurfacePreview(Context context, ViewGroup parent, SurfaceCallback callback) {
        super(context, parent, callback);
    }

    @Override
    protected View onCreateView(Context context, ViewGroup parent) {
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            // Left empty because availability is reported from surfaceChanged, the first callback
            // that carries a size, and isAvailable needs a nonzero width and height.
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // A destroy resets the size to 0, so the next change after it counts as available
                // again; otherwise only a different size is reported.
                if (!isAvailable()) {
                    dispatchOnSurfaceAvailable(width, height);
                } else {
                    dispatchOnSurfaceSizeChanged(width, height);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                dispatchOnSurfaceDestroyed();
            }
        });
        parent.addView(surfaceView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return surfaceView;
    }

    @Override
    public Object getSurface() {
        return ((SurfaceView) view).getHolder();
    }

    @Override
    public Class<?> getSurfaceType() {
        return SurfaceHolder.class;
    }
}
