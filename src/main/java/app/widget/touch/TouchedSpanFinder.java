package app.widget.touch;

import android.text.Layout;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import app.ui.spans.NoUnderlineSpan;

/**
 * Finds the link span under a touch in a text view, for the span touch handler.
 */
public final class TouchedSpanFinder {

    private TouchedSpanFinder() {
    }

    /** The link span at the touched character, or null when the touch is on plain text. */
    public static NoUnderlineSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        NoUnderlineSpan[] spans = buffer.getSpans(offset, offset, NoUnderlineSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
