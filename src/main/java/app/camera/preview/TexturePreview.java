/*
 * Shows the preview on a TextureView placed behind the parent's existing children and passes each
 * SurfaceTextureListener event straight to the base class. getSurface returns the view's
 * SurfaceTexture, null until the view has created it.
 */
package app.camera.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The preview on a TextureView (needs hardware acceleration); the camera writes to its
 * SurfaceTexture.
 */
public final class TexturePreview extends PreviewSurface {

    public TexturePreview(Context context, ViewGroup parent, SurfaceCallback callback) {
        super(context, parent, callback);
    }

    @Override
    protected View onCreateView(Context context, ViewGroup parent) {
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // This listener has its own available event, so unlike the SurfaceView no
                // isAvailable check is needed.
                dispatchOnSurfaceAvailable(width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // A report with an unchanged size is dropped by dispatchOnSurfaceSizeChanged.
                dispatchOnSurfaceSizeChanged(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                dispatchOnSurfaceDestroyed();
                // Returning true lets the TextureView release the SurfaceTexture itself, after the
                // callback has been told the surface is gone.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        parent.addView(textureView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return textureView;
    }

    @Override
    public Object getSurface() {
        return ((TextureView) view).getSurfaceTexture();
    }

    @Override
    public Class<?> getSurfaceType() {
        return SurfaceTexture.class;
    }
}
