/*
 * Watches an option's text field. After each edit it colors the counter view red when the length
 * hits the option's cap, and restores the given normal color otherwise. On each change it passes
 * the dialog's scroll view to the reporter's scroll helper.
 */
package app.solution.answer;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.homework.solve.R;

import tracking.report.EventReporter;

public final class AnswerTextWatcher implements TextWatcher {
    public final View root;
    public final int normalColor;
    public final AnswerOption option;
    public final OptionInputDialog dialog;

    public AnswerTextWatcher(int i, View view, AnswerOption answerOption, OptionInputDialog optionInputDialog) {
        this.root = view;
        this.normalColor = i;
        this.option = answerOption;
        this.dialog = optionInputDialog;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // A null Editable counts as zero characters.
        int i;
        if (editable != null) {
            i = editable.length();
        } else {
            i = 0;
        }
        Integer num = this.option.maxLength;
        // With no cap the length is compared against Integer.MAX_VALUE, so the counter keeps its
        // normal color; with a cap of 50, 50 characters turn it red and 49 do not.
        if (num == null) {
            num = Integer.MAX_VALUE;
        }
        // red once the text reaches the maximum length
        if ((num instanceof Integer) && i == num.intValue()) {
            ((TextView) this.root.findViewById(R.id.aae)).setTextColor(Color.RED);
        } else {
            ((TextView) this.root.findViewById(R.id.aae)).setTextColor(this.normalColor);
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        EventReporter.adjustScroll((ScrollView) this.dialog.findViewById(R.id.a3m));
    }
}
