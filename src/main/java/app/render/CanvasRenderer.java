/*
 * Draws rectangles, paths and lines onto an Android Canvas and sets up its Paint for text, keeping
 * its own scale factors rather than scaling the canvas. save and restore push and pop both the
 * canvas state and a ScaleStack entry, and scale changes only the top entry. Coordinates, stroke
 * widths and text sizes are multiplied by that entry before they reach the canvas. One Paint
 * carries color, typeface and stroke settings. Fill drawing switches it from its default STROKE
 * style and back, and drawing needs a non-null canvas.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.geometry.LineSegment;
import app.geometry.RectD;
import app.text.TypefaceSpec;

import latex.atom.Theme;

import kotlin.jvm.internal.Intrinsics;

public final class CanvasRenderer implements Renderer {

    public final Paint paint;

    public final Paint backupPaint;

    public Canvas canvas;

    /**
     * This is a single slot, so pushes don't nest: a second pushFillStyle before restorePaintStyle
     * loses the first saved style.
     */
    public Paint.Style savedStyle;

    public final ScaleStack scale;

    public ColorValue color;

    public TypefaceSpec typeface;

    public StrokeStyle strokeStyle;

    public final void pushFillStyle() {
        savedStyle = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
    }

    public final void restorePaintStyle() {
        paint.setStyle(savedStyle);
    }

    /**
     * Converts to left/top/right/bottom and scales each edge per axis. It then draws with the
     * paint's current style, which is STROKE unless the call comes through fillRect.
     */
    public void drawRect(RectD rect) {
        RectF bounds = new RectF((float) rect.x, (float) rect.y, (float) (rect.x + rect.width), (float) (rect.y + rect.height));
        scale.transformRect(bounds);
        // Widen rectangles thinner than one pixel so they stay visible
        if (bounds.bottom - bounds.top < 1 && bounds.bottom > bounds.top) {
            // Example: a scaled top of 10 and bottom of 10.4 give a center of 10.2, so the band
            // becomes 9.7 to 10.7. A zero or inverted height fails bottom > top and is drawn
            // unchanged.
            float centerY = bounds.centerY();
            bounds.top = centerY - 0.5F;
            bounds.bottom = centerY + 0.5F;
        }

        if (bounds.right - bounds.left < 1 && bounds.right > bounds.left) {
            float centerX = bounds.centerX();
            bounds.left = centerX - 0.5F;
            bounds.right = centerX + 0.5F;
        }

        // After the no-argument constructor, canvas stays null until it is assigned, and this call
        // then throws NullPointerException.
        Canvas target = canvas;
        if (target == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            target.drawRect(bounds, paint);
        }
    }

    /**
     * Forces FILL, then scales path.path in place by the current factors. The holder keeps the
     * scaled points, so a holder passed in again is scaled from those points.
     */
    public void drawPath(PathHolder path) {
        pushFillStyle();
        scale.transformPath(path.path);
        Canvas target = canvas;
        if (target == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            target.drawPath(path.path, paint);
            restorePaintStyle();
        }
    }

    /**
     * Filled version of drawRect. The style switch is undone afterwards so later drawing keeps
     * STROKE.
     */
    public void fillRect(RectD rect) {
        pushFillStyle();
        drawRect(rect);
        restorePaintStyle();
    }

    public void drawLine(LineSegment line) {
        Canvas target = canvas;
        if (target == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // Each endpoint is scaled per axis. Example: factors 2 and 3 map (1,1)-(4,2) to
            // (2,3)-(8,6).
            target.drawLine(scale.scaleX((float) line.startX), scale.scaleY((float) line.startY), scale.scaleX((float) line.endX), scale.scaleY((float) line.endY), paint);
        }
    }

    /**
     * Must pair with an earlier save, because it pops the top entry of each scale list. With no
     * matching save it removes the base 1.0 entries, and the next scale lookup indexes an empty
     * list and throws.
     */
    public void restore() {
        Canvas target = canvas;
        if (target == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            target.restore();
            scale.xScales.remove(scale.lastXIndex());
            scale.yScales.remove(scale.lastYIndex());
        }
    }

    /**
     * Multiplies the top entry instead of pushing one, so the change lasts until the restore that
     * pops it. The canvas matrix is untouched. Example: a current x factor of 2 with fx 1.5 gives
     * 3.
     */
    public void scale(double fx, double fy) {
        float currentX = scale.getCurrentScaleX() * (float) fx;
        float currentY = scale.getCurrentScaleY() * (float) fy;
        scale.xScales.set(scale.lastXIndex(), currentX);
        scale.yScales.set(scale.lastYIndex(), currentY);
    }

    public void translate(double dx, double dy) {
        Canvas target = canvas;
        if (target == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // The offset is scaled first because the canvas matrix never carries the scale
            // factors.
            target.translate(scale.scaleX((float) dx), scale.scaleY((float) dy));
        }
    }

    public void save() {
        Canvas target = canvas;
        if (target == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // Duplicates the current factors as a new top entry, so a later scale can change them
            // and restore can return to the old ones.
            target.save();
            scale.xScales.add(scale.getCurrentScaleX());
            scale.yScales.add(scale.getCurrentScaleY());
        }
    }

    /**
     * Null stores null and leaves the paint's stroke settings as they were. Width and miter limit
     * use the x factor only, read at this moment: width 0.5 at factor 4 gives 2 pixels.
     */
    public void setStrokeStyle(StrokeStyle strokeStyle) {
        this.strokeStyle = strokeStyle;
        if (strokeStyle != null) {
            paint.setStrokeWidth((float) (getScale() * strokeStyle.width));
            paint.setStrokeMiter((float) (getScale() * strokeStyle.miterLimit));
            Paint.Cap cap;
            // Codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other code falls back to BUTT.
            switch (strokeStyle.cap) {
                case 0:
                    cap = Paint.Cap.BUTT;
                    break;
                case 1:
                    cap = Paint.Cap.ROUND;
                    break;
                case 2:
                    cap = Paint.Cap.SQUARE;
                    break;
                default:
                    cap = Paint.Cap.BUTT;
            }

            paint.setStrokeCap(cap);
            Paint.Join join;
            // Codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code falls back to BEVEL.
            switch (strokeStyle.join) {
                case 0:
                    join = Paint.Join.MITER;
                    break;
                case 1:
                    join = Paint.Join.ROUND;
                    break;
                case 2:
                    join = Paint.Join.BEVEL;
                    break;
                default:
                    join = Paint.Join.BEVEL;
            }
            paint.setStrokeJoin(join);
        }
    }

    public void rotate(double ang) {
        // The angle arrives in radians and Canvas.rotate expects degrees. Angles are not scaled.
        final float degrees = (float) Math.toDegrees(ang);
        Canvas target = canvas;
        if (target == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            target.rotate(degrees);
        }
    }

    public CanvasRenderer(Canvas canvas) {
        this.canvas = canvas;

        // The paint starts in STROKE style with anti-aliasing and subpixel and linear text.
        // backupPaint keeps a copy of these initial settings, and the ScaleStack starts at 1.0 on
        // both axes.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        paint.setLinearText(true);

        backupPaint = new Paint();
        backupPaint.set(paint);

        color = Theme.defaults.getDefaultColor();
        typeface = new TypefaceSpec("Serif", 0, 10);
        scale = new ScaleStack();
    }

    public void setColor(ColorValue value) {
        color = value;
        paint.setColor(value.color);
    }

    public void setTypeface(TypefaceSpec spec) {
        typeface = spec;
        paint.setTypeface(spec.typeface);
        // spec.style serves as the text size, scaled by the smaller factor. Example: size 10 at
        // factors 2 and 3 gives 20.
        paint.setTextSize(scale.scaleUniform(spec.style));
    }

    /**
     * Reports the x factor only.
     */
    public double getScale() {
        return scale.getCurrentScaleX();
    }

    /**
     * Leaves canvas null, so it must be assigned before any drawing call.
     */
    public CanvasRenderer() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        paint.setLinearText(true);

        backupPaint = new Paint();
        backupPaint.set(paint);

        color = Theme.defaults.getDefaultColor();
        typeface = new TypefaceSpec("Serif", 0, 10);
        scale = new ScaleStack();
    }
}
