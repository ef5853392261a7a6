/*
 * Replacement span that draws a FormulaIcon at a fixed scale. Its width, full height and
 * below-baseline depth are computed once in the constructor. getSize turns these into line
 * metrics, and draw places the formula's top edge to match.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import latex.atom.Box;
import latex.atom.FormulaIcon;
import app.render.CanvasLayer;
import app.render.ColorValue;

import kotlin.jvm.internal.Intrinsics;

public class FormulaSpan extends ReplacementSpan {
    public final float scale;
    public final FormulaIcon formula;

    public final int ascent;
    public final int descent;
    public final int width;

    public FormulaSpan(FormulaIcon formula, float scale) {
        this.formula = formula;
        this.scale = scale;
        this.width = (int) (this.formula.getWidth() * this.scale);
        // Despite its name, this holds the full scaled height, both above and below the baseline.
        this.ascent = (int) (this.formula.getHeight() * this.scale);
        FormulaIcon icon = this.formula;
        Box box = icon.box;
        // The constructor requires the icon to already have a laid-out box.
        if (box == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The depth is rounded up by adding 0.99 and the bottom inset is added before truncating
        // and then scaling. For example, depth 0.25, size 20 and inset 2 give (int) 7.99 = 7, and
        // at scale 1.5 that becomes 10.
        this.descent = (int) ((int) (box.getDepth() * icon.size + 0.99 + icon.insets.getBottom()) * this.scale);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Gives the top edge. For example, y 100, height 40 and descent 10 give 70, so the formula
        // spans 70..110, matching getSize's ascent of -30.
        int drawY = y - this.ascent + this.descent;
        this.formula.draw(new ColorValue(paint.getColor()), new CanvasLayer(canvas), (int) x, drawY, this.scale);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        if (fontMetricsInt != null) {
            // The part above the baseline is the full height minus the descent.
            fontMetricsInt.ascent = -(this.ascent - this.descent);
            fontMetricsInt.top = -(this.ascent - this.descent);
            fontMetricsInt.bottom = this.descent;
            fontMetricsInt.descent = this.descent;
        }
        return this.width;
    }
}
