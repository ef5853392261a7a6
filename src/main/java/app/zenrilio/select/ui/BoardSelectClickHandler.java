/*
 * Click action for one board row. It compares the board held in the view model's board LiveData
 * with the row's board, looked up by boardId, and writes the row's board only when they differ.
 * That write notifies every board observer, including each row holder's highlight observer and the
 * fragment's confirm-button observer.
 */
package app.zenrilio.select.ui;

import androidx.lifecycle.LiveData;

import com.welsato.h.model_user.proto.Model_User$InBoard;
import com.fenrozo.business.practice.common.select.BoardSelectViewItem;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoardSelectClickHandler extends Lambda implements Function1 {
    public BoardSelectClickHandler(BoardSelectViewHolder holder, BoardSelectViewItem item) {
        super(1);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Object invoke(Object clicked) {
        ZenriLioSelectViewModel viewModel = holder.viewModel;
        // Stays null when the holder has no view model, so the comparison below then only matters
        // for a non-null row board.
        Model_User$InBoard current = null;
        if(viewModel != null) {
            LiveData boardData = viewModel.getBoardLiveData();
            if(boardData != null) {
                current = (Model_User$InBoard) boardData.getValue();
            }
        }

        // Skipping the write on equality avoids a needless round of notifications, since
        // LiveData.setValue notifies observers even when the value is unchanged.
        if(current != Model_User$InBoard.findByValue(item.getData().boardId)) {
            ZenriLioSelectViewModel target = holder.viewModel;
            if(target != null) {
                MutableLiveData<Model_User$InBoard> boardLiveData = target.getBoardLiveData();
                if(boardLiveData != null) {
                    boardLiveData.setValue(Model_User$InBoard.findByValue(item.getData().boardId));
                }
            }

        }
        return Unit.INSTANCE;
    }

    public final BoardSelectViewHolder holder;
    public final BoardSelectViewItem item;
}
