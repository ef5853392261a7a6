/*
 * Draws one dot per segment, centered horizontally, with its top edge offset below the baseline.
 * The radius comes from f.b.l0.k.a.g.a.a for 2.
 */
package app.span.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;

import latex.atom.platform.AppContext;

public final class DotDecoration extends LineDecoration {
    public final float radius;

    @Override
    public void drawSegment(Canvas canvas, float left, int baseline, float width, String text, Paint paint) {
        // Adding the radius to the center y keeps the whole dot below the offset line.
        canvas.drawCircle(left + width / (float) 2, baseline + offset + radius, radius, paint);
    }

    public DotDecoration(int start, int end) {
        super(start, end);
        this.radius = f.b.l0.k.a.g.a.a(AppContext.instance.getContext(), 2);
    }
}
