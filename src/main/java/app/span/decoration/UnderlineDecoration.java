package app.span.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;

import latex.atom.platform.AppContext;

/**
 * Draws a double underline: two lines of equal thickness, the second one gap pixels below the
 * first. Both sizes come from f.b.l0.k.a.g.a.a.
 */
public final class UnderlineDecoration extends LineDecoration {
    public float thickness = f.b.l0.k.a.g.a.a(AppContext.instance.getContext(), 1.5f) + 0.0f;
    public float gap = f.b.l0.k.a.g.a.a(AppContext.instance.getContext(), 2.0f) + 0.0f;

    @Override
    public void drawSegment(Canvas canvas, float left, int baseline, float width, String text, Paint paint) {
        // Sets the stroke width on the caller's paint itself, so the change stays on that paint
        // after this call.
        paint.setStrokeWidth(this.thickness);
        float y = baseline + offset + this.thickness / (float) 2;
        float right = left + width;
        canvas.drawLine(left, y, right, y, paint);
        // For example, baseline 100, offset 2, thickness 3 and gap 4 give lines at 103.5 and
        // 107.5.
        canvas.drawLine(left, this.gap + y, right, y + this.gap, paint);
    }

    public UnderlineDecoration(int start, int end) {
        super(start, end);
    }
}
