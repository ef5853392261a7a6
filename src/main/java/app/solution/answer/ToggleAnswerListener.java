/*
 * Handles a click on an option's check image, working on the dialog's shared options, item views
 * and current index. It first updates the selection: only this option in single-choice mode, or a
 * flip of this option otherwise. It then records the clicked position and enables the a_t text
 * view only while some option is selected. Next it lets only the current editable option's field
 * take focus. Finally it shows the keyboard on that field or hides the dialog keyboard.
 */
package app.solution.answer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.homework.solve.R;

import app.keyboard.KeyboardUtils;

import com.fenrozo.common.uistandard.imageview.PressImageView;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class ToggleAnswerListener implements View.OnClickListener {
    public final PressImageView checkView;
    public final AnswerOption option;
    public final int position;
    public final OptionInputDialog dialog;

    public ToggleAnswerListener(PressImageView pressImageView, AnswerOption answerOption, int position, View view, OptionInputDialog optionInputDialog) {
        this.checkView = pressImageView;
        this.option = answerOption;
        this.position = position;
        this.dialog = optionInputDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean anySelected;
        if (this.dialog.singleChoice) {
            // single choice: select this option and clear all others
            this.option.selected = true;
            this.checkView.setImageResource(this.dialog.checkedIconRes);
            OptionInputDialog optionInputDialog = this.dialog;
            int selectedPosition = this.position;
            int index = 0;
            for (Object obj : optionInputDialog.options) {
                int nextIndex = index + 1;
                // This negative check fires only if the counter overflows past Integer.MAX_VALUE
                // elements.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                AnswerOption answerOption = (AnswerOption) obj;
                // With four options and position 2, deselectOption runs for 0, 1 and 3; a repeat
                // click on an option that is already chosen keeps it selected.
                if (index != selectedPosition) {
                    optionInputDialog.deselectOption(index);
                }
                index = nextIndex;
            }
        } else {
            this.option.selected = !this.option.selected;
            PressImageView pressImageView = this.checkView;
            int icon;
            if (this.option.selected) {
                icon = this.dialog.checkedIconRes;
            } else {
                icon = this.dialog.uncheckedIconRes;
            }
            pressImageView.setImageResource(icon);
        }
        // Set before the focus loop below, which compares each index against it.
        this.dialog.currentIndex = this.position;
        TextView textView = (TextView) this.dialog.findViewById(R.id.a_t);
        Iterator<AnswerOption> iterator = this.dialog.options.iterator();
        // Stops at the first selected option; an empty list leaves the text view disabled.
        while (true) {
            if (!iterator.hasNext()) {
                anySelected = false;
                break;
            } else if (iterator.next().selected) {
                anySelected = true;
                break;
            }
        }
        textView.setEnabled(anySelected);
        OptionInputDialog optionInputDialog2 = this.dialog;
        int index = 0;
        for (Object obj2 : optionInputDialog2.options) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (((AnswerOption) obj2).editable) {
                // getOrNull yields null when itemViews is shorter than options, so such entries
                // are skipped.
                View itemView = CollectionsKt.getOrNull(optionInputDialog2.itemViews, index);
                if (itemView != null) {
                    EditText editText = (EditText) itemView.findViewById(R.id.hu);
                    editText.setFocusable(optionInputDialog2.currentIndex == index);
                    // Touch focus follows plain focusability, so only the current field accepts
                    // taps and shows a cursor.
                    editText.setFocusableInTouchMode(editText.isFocusable());
                    editText.setCursorVisible(optionInputDialog2.currentIndex == index);
                }
            }
            index = nextIndex;
        }
        AnswerOption answerOption2 = (AnswerOption) CollectionsKt.getOrNull(optionInputDialog2.options, optionInputDialog2.currentIndex);
        // An out-of-range index, a fixed-text option or an option just unchecked all take the
        // keyboard-hiding branch.
        if ((answerOption2 != null && answerOption2.editable) && answerOption2.selected) {
            View focusedView = CollectionsKt.getOrNull(optionInputDialog2.itemViews, optionInputDialog2.currentIndex);
            if (focusedView != null) {
                EditText editText2 = (EditText) focusedView.findViewById(R.id.hu);
                editText2.requestFocus();
                KeyboardUtils.INSTANCE.showKeyboard(optionInputDialog2.getHostContext(), editText2);
            }
        } else {
            KeyboardUtils.INSTANCE.hideDialogKeyboard(optionInputDialog2);
        }
    }
}
