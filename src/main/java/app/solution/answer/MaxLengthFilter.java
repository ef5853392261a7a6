/*
 * Caps an edit field at max characters using the platform's standard length filter.
 */
package app.solution.answer;

import android.text.InputFilter;
import android.view.View;

public final class MaxLengthFilter extends InputFilter.LengthFilter {
    public MaxLengthFilter(final int max, View view, AnswerOption item, OptionInputDialog host) {
        super(max);
    }
}
