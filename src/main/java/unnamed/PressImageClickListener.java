/*
 * Click listener that ignores the clicked view. Kind 0 forwards the click by calling performClick
 * on the PressImageView with id e6 inside the target view. Kind 1 hides the soft keyboard using
 * the OptionInputDialog's context.
 */
package unnamed;

import android.view.View;

import app.homework.solve.R;
import app.solution.answer.OptionInputDialog;
import app.keyboard.KeyboardUtils;

import com.fenrozo.common.uistandard.imageview.PressImageView;

public final class PressImageClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * A View for kind 0 and an OptionInputDialog for kind 1.
     */
    public final Object target;

    public PressImageClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((PressImageView) ((View) this.target).findViewById(R.id.e6)).performClick();
                return;
            case 1:
                KeyboardUtils.hideKeyboardFromActivity(((OptionInputDialog) this.target).getContext());
                return;
            default:
                throw null;
        }
    }
}
