/*
 * Draws a dashed horizontal line under one line's part of a decorated range. It uses a stroke
 * paint that is copied from the first paint it receives and then kept. Stroke width, dash length
 * and gap come from f.b.l0.k.a.g.a.a for 1.5, 6 and 3. These fields are not final so that a
 * subclass constructor can change them before the paint is first built.
 */
package app.span.decoration;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;

import latex.atom.platform.AppContext;
import kotlin.jvm.internal.Intrinsics;

public class DashedLineDecoration extends LineDecoration {

    /**
     * Built once on the first draw, so later changes to the caller's paint, such as its color, are
     * not picked up.
     */
    public Paint dashPaint;
    /**
     * Changes to these fields after the first draw have no effect, because dashPaint already holds
     * the old values.
     */
    public float strokeWidth = f.b.l0.k.a.g.a.a(AppContext.instance.getContext(), 1.5f);
    public float dashOn = f.b.l0.k.a.g.a.a(AppContext.instance.getContext(), 6);
    public float dashOff = f.b.l0.k.a.g.a.a(AppContext.instance.getContext(), 3);

    public DashedLineDecoration(int start, int end) {
        super(start, end);
    }

    /**
     * Reused by each call and reset first, so segments from earlier lines do not build up.
     */
    public final Path path = new Path();

    @Override
    public void drawSegment(Canvas canvas, float left, int baseline, float width, String text, Paint paint) {
        path.reset();
        // Shifting by half the stroke puts the stroke's top edge exactly offset below the
        // baseline.
        path.moveTo(left, baseline + offset + strokeWidth / 2);
        path.lineTo(left + width, baseline + offset + strokeWidth / 2);

        if (dashPaint == null) {
            // Copying the paint keeps the stroke style and dash effect off the caller's paint.
            dashPaint = new TextPaint(paint);
            Paint strokePaint = dashPaint;
            if (strokePaint == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint = dashPaint;
            if (strokePaint == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Intervals alternate dash and gap, and phase 0 starts each segment with a dash.
            DashPathEffect effect = new DashPathEffect(new float[]{dashOn, dashOff}, 0.0F);
            strokePaint.setPathEffect(effect);
            strokePaint = dashPaint;
            if (strokePaint == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            strokePaint.setStrokeWidth(strokeWidth);
        }

        Paint linePaint = dashPaint;
        if (linePaint == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        canvas.drawPath(path, linePaint);
    }
}
