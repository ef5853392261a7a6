/*
 * Link movement method that highlights the NoUnderlineSpan under the finger while it is pressed.
 * On DOWN it stores the touched span in activeSpan, marks it selected and selects its text range.
 * On MOVE it keeps that state while the finger stays on the same span and clears it once the
 * finger leaves. Any other action deselects the span, passes the event to LinkMovementMethod,
 * which may run the click, and clears the selection. Every event is reported as consumed.
 */
package app.ui.spans;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.Objects;

import app.widget.touch.TouchedSpanFinder;

public final class SpanTouchHandler extends LinkMovementMethod {
    public NoUnderlineSpan activeSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Any action other than DOWN and MOVE ends the press.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_MOVE) {
                NoUnderlineSpan span = this.activeSpan;
                if (span != null) {
                    span.selected = false;
                    // The base class sees the event only when the press began on a span, so
                    // lifting the finger after a DOWN outside any span never fires a link.
                    super.onTouchEvent(widget, buffer, event);
                }
            } else {
                // While moving, the highlight is kept only as long as the finger stays on the pressed span
                NoUnderlineSpan touched = TouchedSpanFinder.findSpan(widget, buffer, event);
                if (this.activeSpan == null || Objects.equals(touched, this.activeSpan)) {
                    return true;
                }
                NoUnderlineSpan span2 = this.activeSpan;
                if (span2 != null) {
                    span2.selected = false;
                }
            }
            this.activeSpan = null;
            Selection.removeSelection(buffer);
        } else {
            this.activeSpan = TouchedSpanFinder.findSpan(widget, buffer, event);
            NoUnderlineSpan span3 = this.activeSpan;
            if (span3 != null) {
                span3.selected = true;
            }
            Selection.setSelection(buffer, buffer.getSpanStart(this.activeSpan), buffer.getSpanEnd(this.activeSpan));
        }
        return true;
    }
}
