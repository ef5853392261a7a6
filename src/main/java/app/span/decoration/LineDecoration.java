/*
 * Base for decorations over the inclusive character range start..end. offset is the gap below the
 * passed baseline, and subclasses draw one line's part of the range.
 */
package app.span.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;

import latex.atom.platform.AppContext;

public abstract class LineDecoration {
    public final int end;
    public float offset;
    public final int start;

    public LineDecoration(int start, int end) {
        this.start = start;
        this.end = end;
        // Kept as a float field so that subclasses add it to their y positions.
        this.offset = f.b.l0.k.a.g.a.a(AppContext.instance.getContext(), 1) + 0.0f;
    }

    public abstract void drawSegment(Canvas canvas, float left, int baseline, float width, String text, Paint paint);
}
