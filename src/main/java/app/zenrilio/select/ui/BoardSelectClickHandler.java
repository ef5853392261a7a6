package app.zenrilio.select.ui;

import androidx.lifecycle.LiveData;

import com.welsato.h.model_user.proto.Model_User;
import com.fenrozo.business.practice.common.select.BoardSelectViewItem;

import i2.p.s;

import l2.o;

/**
 * Handles a tap on one board row.
 */
public final class BoardSelectClickHandler extends l2.v.c.k implements l2.v.b.l {
    public BoardSelectClickHandler(BoardSelectViewHolder holder, BoardSelectViewItem item) {
        super(1);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Object a(Object clicked) {
        ZenriLioSelectViewModel viewModel = holder.viewModel;
        Model_User.InBoard current = null;
        if(viewModel != null) {
            LiveData boardData = viewModel.getBoardLiveData();
            if(boardData != null) {
                current = (Model_User.InBoard) boardData.a();
            }
        }

        // Setting the board only on change avoids notifying every row's observer when the selected
        // board is tapped again.
        if(current != Model_User.InBoard.findByValue(item.getData().boardId)) {
            ZenriLioSelectViewModel target = holder.viewModel;
            // Without a view model the tap does nothing.
            if(target != null) {
                s<Model_User.InBoard> boardLiveData = target.getBoardLiveData();
                if(boardLiveData != null) {
                    boardLiveData.b(Model_User.InBoard.findByValue(item.getData().boardId));
                }
            }

        }
        return o.a;
    }

    public final BoardSelectViewHolder holder;
    public final BoardSelectViewItem item;
}
