/*
 * Single-method callback through which image loads hand back the Drawable they produced.
 */
package app.image.tile;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableReady(Drawable drawable);
}
