package app.span.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import kotlin.collections.ArraysKt;

/**
 * Puts one dot under each character of the segment except the listed space-like ones. The dot size
 * comes from the width of "i" in the current paint.
 */
public final class EmphasisDotDecoration extends LineDecoration {
    // Space-like characters that get no dot
    public static final Integer[] skipCodePoints = new Integer[] {32, 160, 8194, 8195, 8201, 8204, 8205};

    @Override
    public void drawSegment(Canvas canvas, float left, int baseline, float width, String text, Paint paint) {
        // The radius is 0.375 times the width of "i"; for example, an "i" 8px wide gives 3px.
        float radius = paint.measureText("i") * 0.75f / (float) 2;
        float y = baseline + offset + radius;

        int index = 0;
        for (char c : text.toCharArray()) {
            // Each character's center is the width of the text before it plus half its own width,
            // so kerning from the preceding text is included.
            float preWidth = paint.measureText(text, 0, index);
            float x = left + preWidth + paint.measureText(String.valueOf(c)) / (float) 2;
            // The char is widened to int and boxed, so it compares equal to the Integer entries.
            if (!ArraysKt.contains(skipCodePoints, Integer.valueOf(c))) {
                canvas.drawCircle(x, y, radius, paint);
            }
            index++;
        }
    }

    public EmphasisDotDecoration(int start, int end) {
        super(start, end);
    }
}
