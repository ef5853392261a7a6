package app.video.span;

import android.text.style.ForegroundColorSpan;

/**
 * Colors the text it covers, e.g. the highlighted speed, resolution or start time in the player's
 * panels.
 */
public class TextColorSpan extends ForegroundColorSpan {
    public TextColorSpan(int color) {
        super(color);
    }
}
