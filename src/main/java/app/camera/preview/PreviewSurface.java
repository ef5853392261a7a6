package app.camera.preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.camera.shader.ShaderProvider;

/**
 * The surface a camera draws its preview on, inside a view that the preview adds to its parent.
 * The controller registers itself as the SurfaceCallback, binds the camera to getSurface() once
 * isAvailable() holds, and tells the preview the stream size.
 */
public abstract class PreviewSurface {

    /** Told when the surface comes, changes size and goes. */
    public interface SurfaceCallback {
        void onSurfaceAvailable();

        void onSurfaceChanged();

        void onSurfaceDestroyed();
    }

    /** The view that shows the preview, or null before it is created. */
    public View view;
    public SurfaceCallback callback;
    public ShaderProvider shaderProvider;
    public int surfaceWidth;
    public int surfaceHeight;
    public int desiredWidth;
    public int desiredHeight;
    /** Whether width and height are swapped against the sensor. */
    public boolean flipped;

    protected PreviewSurface(Context context, ViewGroup parent, SurfaceCallback callback) {
        this.callback = callback;
        this.view = onCreateView(context, parent);
    }

    /** Creates the preview view and adds it to the parent. */
    protected abstract View onCreateView(Context context, ViewGroup parent);

    /** The surface the camera writes to: a SurfaceHolder or a SurfaceTexture. */
    public abstract Object getSurface();

    /** SurfaceHolder.class or SurfaceTexture.class, known even when the surface is gone. */
    public abstract Class<?> getSurfaceType();

    public void setSurfaceCallback(SurfaceCallback callback) {
        this.callback = callback;
    }

    public boolean isAvailable() {
        return surfaceWidth > 0 && surfaceHeight > 0;
    }

    /** Whether the preview view is sized to its content rather than filling its parent. */
    public boolean isWrapContent() {
        ViewGroup.LayoutParams params = view != null ? view.getLayoutParams() : null;
        return params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT
                && params.height == ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** The size of the preview stream, as the view should lay it out. */
    public void setSize(int width, int height, boolean flipped) {
        this.desiredWidth = width;
        this.desiredHeight = height;
        this.flipped = flipped;
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.requestLayout();
                }
            });
        }
    }

    public void setShaderProvider(ShaderProvider shaderProvider) {
        this.shaderProvider = shaderProvider;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    protected final void dispatchOnSurfaceAvailable(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        if (callback != null) {
            callback.onSurfaceAvailable();
        }
    }

    protected final void dispatchOnSurfaceSizeChanged(int width, int height) {
        if (width == surfaceWidth && height == surfaceHeight) {
            return;
        }
        surfaceWidth = width;
        surfaceHeight = height;
        if (callback != null) {
            callback.onSurfaceChanged();
        }
    }

    protected final void dispatchOnSurfaceDestroyed() {
        surfaceWidth = 0;
        surfaceHeight = 0;
        if (callback != null) {
            callback.onSurfaceDestroyed();
        }
    }
}
