/*
 * Wraps a drawable and widens its reported width so its aspect ratio matches a target size. The
 * inner drawable is drawn shifted right by the added width, and alpha, colour filter, opacity and
 * height are passed through to it.
 */
package app.image.tile;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class OffsetDrawable extends Drawable {
    public Drawable drawable;

    public int offsetX = 0;

    public OffsetDrawable(Drawable drawable, int targetWidth, int targetHeight) {
        this.drawable = drawable;
        // 按目标宽高比计算水平偏移
        float f = (float) targetHeight;
        // Example: target 1080x1920 with a 500x1000 drawable gives 1920/1000 = 1.92, then
        // 1080/1.92 = 562.5, minus 500 = 62 after truncation. A narrower target gives a negative
        // offset.
        this.offsetX = (int) ((((float) targetWidth) / (f / ((float) drawable.getIntrinsicHeight()))) - ((float) drawable.getIntrinsicWidth()));
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are reset to the intrinsic size on each draw, so this drawable's own bounds never
        // scale the content.
        this.drawable.setBounds(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        canvas.save();
        canvas.translate((float) this.offsetX, 0.0f);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    public void setAlpha(int i) {
        this.drawable.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.offsetX + this.drawable.getIntrinsicWidth();
    }
}
