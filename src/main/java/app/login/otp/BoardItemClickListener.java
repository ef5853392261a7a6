/*
 * Handles a row click in the board list by first running the owner fragment's selectBoard and then
 * handing the clicked item to the callback's onSelect.
 */
package app.login.otp;

import app.picker.callback.ImagePickerCallbacks;
import app.solve.list.adapter.ItemAdapter;
import kotlin.jvm.functions.Function1;

public final class BoardItemClickListener implements ItemAdapter.ItemClickListener {
    public final LoginBoardFragment owner;

    public BoardItemClickListener(LoginBoardFragment loginBoardFragment) {
        this.owner = loginBoardFragment;
    }

    @Override
    public void onItemClick(int i) {
        this.owner.selectBoard(i);
        LoginBoardFragment fragment = this.owner;
        ImagePickerCallbacks callback = fragment.callback;
        if (callback != null) {
            Function1 onItemSelected = callback.onSelect;
            if (onItemSelected != null) {
                // This runs after selectBoard, so boardItems already marks this row as selected. A
                // missing callback or onSelect skips the hand-off.
                onItemSelected.invoke(fragment.boardItems.get(i));
            }
        }
    }
}
