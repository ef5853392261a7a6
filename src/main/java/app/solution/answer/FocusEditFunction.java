/*
 * One-argument callback that, given any view, makes an option's edit field focusable and focused,
 * then shows the keyboard for it in the dialog's host context.
 */
package app.solution.answer;

import android.view.View;
import android.widget.EditText;

import app.homework.solve.R;

import app.keyboard.KeyboardUtils;

import com.fenrozo.common.uistandard.imageview.PressImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusEditFunction extends Lambda<Unit> implements Function1<View, Unit> {
    public final EditText $input;
    public final AnswerOption $item;
    public final View $root;
    public final OptionInputDialog dialog;

    public FocusEditFunction(EditText editText, View view, AnswerOption answerOption, OptionInputDialog optionInputDialog) {
        super(1);
        this.$input = editText;
        this.$root = view;
        this.$item = answerOption;
        this.dialog = optionInputDialog;
    }

    @Override
    public Unit invoke(View view) {
        PressImageView pressImageView = (PressImageView) this.$root.findViewById(R.id.e6);
        // Clicking the check image runs its click handler, so an unselected option becomes chosen
        // before its field takes focus; a selected option is left as is, so the click is not
        // repeated.
        if (!this.$item.selected) {
            pressImageView.performClick();
        }
        this.$input.setFocusable(true);
        this.$input.setFocusableInTouchMode(true);
        this.$input.setCursorVisible(true);
        this.$input.requestFocus();
        KeyboardUtils.INSTANCE.showKeyboard(this.dialog.getHostContext(), this.$input);
        return Unit.INSTANCE;
    }
}
