/*
 * Handles a cell click in the class grid by first running the owner fragment's selectClass and
 * then handing the clicked item to the callback's onSelect.
 */
package app.login.otp;

import app.picker.callback.VideoPickerCallbacks;
import app.solve.list.adapter.ItemAdapter;
import kotlin.jvm.functions.Function1;

public final class ClassItemClickListener implements ItemAdapter.ItemClickListener {
    public final LoginClassFragment owner;

    public ClassItemClickListener(LoginClassFragment loginClassFragment) {
        this.owner = loginClassFragment;
    }

    @Override
    public void onItemClick(int i) {
        this.owner.selectClass(i);
        LoginClassFragment fragment = this.owner;
        VideoPickerCallbacks callback = fragment.callback;
        if (callback != null) {
            Function1 onItemSelected = callback.onSelect;
            if (onItemSelected != null) {
                // This runs after selectClass, so classItems already marks this cell as selected.
                // A missing callback or onSelect skips the hand-off.
                onItemSelected.invoke(fragment.classItems.get(i));
            }
        }
    }
}
