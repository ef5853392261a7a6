/*
 * Background span that Android calls once per laid-out line. For each decoration whose inclusive
 * range touches that line, it finds the x where the decorated text starts and its width, then
 * calls drawSegment with the baseline moved down by the font descent. The passed paint must be a
 * TextPaint, because it is cast for measuring.
 */
package app.span.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AlignmentSpan;
import android.text.style.LineBackgroundSpan;

import java.util.ArrayList;

public final class LineDecorationSpan implements LineBackgroundSpan {
    public final ArrayList<LineDecoration> decorations = new ArrayList<>();

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text,
            int start, int end, int lineNumber) {
        for (LineDecoration dec : decorations) {
            boolean overlaps = dec.end >= start && dec.start <= end - 1;
            if (!overlaps) {
                continue;
            }

            // Determine left x for text layout on this line
            int lineLeft;
            // Only the first AlignmentSpan.Standard is read. For centered or opposite alignment,
            // the line text is laid out at the full width to find where its left edge actually
            // lands.
            if (text instanceof Spanned) {
                AlignmentSpan.Standard[] spans = ((Spanned) text).getSpans(start, end, AlignmentSpan.Standard.class);
                boolean noSpans = spans == null || spans.length == 0;
                if (!noSpans && (spans[0].getAlignment() == Layout.Alignment.ALIGN_CENTER ||
                        spans[0].getAlignment() == Layout.Alignment.ALIGN_OPPOSITE)) {
                    StaticLayout measurer = new StaticLayout(text.subSequence(start, end), (TextPaint) paint,
                            right - left, spans[0].getAlignment(), 1.0f, 0.0f, false);
                    lineLeft = left + (int) measurer.getLineLeft(0);
                } else {
                    lineLeft = left;
                }
            } else {
                lineLeft = left;
            }

            // Clips the decoration to this line; with the example above, this gives
            // subSequence(18, 20).
            String lineText = text.subSequence(Math.max(start, dec.start), Math.min(end, dec.end + 1)).toString();
            float prefixWidth = 0.0f;
            if (dec.start > start) {
                prefixWidth = new StaticLayout(text.subSequence(start, dec.start), (TextPaint) paint, Integer.MAX_VALUE,
                        Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false).getLineWidth(0);
            }
            float lineWidth = paint.measureText(lineText);
            // The baseline passed includes the descent, so decorations sit below the descenders.
            dec.drawSegment(canvas, prefixWidth + lineLeft, baseline + paint.getFontMetricsInt().descent, lineWidth, lineText, paint);
        }
    }
}
