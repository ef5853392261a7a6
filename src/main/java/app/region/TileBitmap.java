/*
 * Wraps a drawable so that it fills this drawable's bounds, but only the area inside the inset
 * rectangle is drawn. update turns the fractional insets into a pixel clip and the 0–1 alpha into
 * the wrapped drawable's 0–255 alpha. Invalidate and schedule requests from the wrapped drawable
 * are passed on as this drawable's own.
 */
package app.region;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Shows a drawable cut in from each edge by a fraction of its bounds (insetLeft 0.1 hides the
 * left tenth) and faded by alpha (0 to 1). Set the fields, then call {@link #update()}.
 */
public final class TileBitmap<T extends Drawable> extends Drawable implements Drawable.Callback {
    public final T drawable;
    public float insetLeft;
    public float insetTop;
    public float insetRight;
    public float insetBottom;
    public float alpha = 1.0f;
    /**
     * Stays empty until the first update, so drawing before any bounds are set shows nothing.
     */
    private final Rect clip = new Rect();

    public TileBitmap(T drawable) {
        this.drawable = drawable;
        // Lets the wrapped drawable's redraw and animation requests reach this drawable's
        // callbacks.
        drawable.setCallback(this);
    }

    /** Applies the insets and alpha. */
    public void update() {
        Rect bounds = getBounds();
        // A 200 px width with insetLeft 0.1 and insetRight 0.25 gives left 20 and right 150.
        clip.set(bounds.left + Math.round(bounds.width() * insetLeft),
                bounds.top + Math.round(bounds.height() * insetTop),
                bounds.right - Math.round(bounds.width() * insetRight),
                bounds.bottom - Math.round(bounds.height() * insetBottom));
        // An alpha of 0.5 gives round(127.5) = 128, and values outside 0–1 clamp to 0 or 255.
        drawable.setAlpha(Math.max(0, Math.min(255, Math.round(alpha * 255))));
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
        // The clip is computed only in update, so new bounds need a fresh clip.
        update();
    }

    @Override
    public void draw(Canvas canvas) {
        // The save and restore pair keeps the clip from limiting later drawing on the same canvas.
        canvas.save();
        canvas.clipRect(clip);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha / 255f;
        update();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
