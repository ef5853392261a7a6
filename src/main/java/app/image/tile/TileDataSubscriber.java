/*
 * Acts as a Fresco drawee hierarchy that forwards results instead of drawing them. setImage turns
 * a null drawable into a failure and ignores progress below 1. It drops results once the view has
 * left the window or the lifecycle is DESTROYED, and otherwise hands the drawable to the callback,
 * wrapped in OffsetDrawable when both sizes are positive. setFailure reports to the error listener
 * unless the lifecycle is destroyed.
 */
package app.image.tile;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.fenrozo.common.uistandard.imageview.preview.LegendTouchTileImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;
import com.facebook.drawee.interfaces.SettableDraweeHierarchy;

public final class TileDataSubscriber implements SettableDraweeHierarchy {
    public final TileImageView view;

    public final LifecycleOwner lifecycleOwner;

    /**
     * Target size for OffsetDrawable; zero or a negative value in either dimension passes the
     * drawable through unwrapped.
     */
    public final int viewWidth;

    public final int viewHeight;

    public final DrawableCallback callback;

    public final TileCallback errorListener;

    public TileDataSubscriber(TileImageView tileImageView, LifecycleOwner lifecycleOwner, int viewWidth, int viewHeight, DrawableCallback callback, TileCallback errorListener) {
        this.view = tileImageView;
        this.lifecycleOwner = lifecycleOwner;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.callback = callback;
        this.errorListener = errorListener;
    }

    @Override
    public Drawable getTopLevelDrawable() {
        return new ColorDrawable(-16777216);
    }

    /** No viewport is reported. */
    @Override
    public Rect getBounds() {
        return null;
    }

    @Override
    public void setControllerOverlay(Drawable drawable) {
    }

    @Override
    public void setImage(Drawable drawable, float f, boolean z) {
        if (drawable == null) {
            setFailure((Throwable) null);
        } else if (f < 1.0f) {
            // 尚未加载完成
        } else {
            // Reached only at progress 1.0 or above, so a detached view or destroyed owner gets
            // nothing here, not even an error report.
            if (!ViewCompat.isAttachedToWindow(this.view)) {
                return;
            } else if (this.lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            } else if (this.viewWidth <= 0 || this.viewHeight <= 0) {
                this.callback.onDrawableReady(drawable);
            } else {
                this.callback.onDrawableReady(new OffsetDrawable(drawable, this.viewWidth, this.viewHeight));
            }
        }
    }

    @Override
    public void setProgress(float f, boolean z) {
    }

    @Override
    public void setRetry(Throwable th) {
    }

    @Override
    public void setFailure(Throwable th) {
        // A destroyed owner gets no error report either.
        if (this.lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        TileCallback listener = this.errorListener;
        if (listener != null) {
            ((LegendTouchTileImageView.LoadErrorCallback) listener).onLoadError();
        }
    }

    @Override
    public void reset() {
    }
}
