/*
 * Enables the fragment's confirm button for every board value except BOARD_NOTE_USED, and checks
 * again on each change of the observed board.
 */
package app.zenrilio.select.ui;

import android.widget.TextView;

import app.homework.solve.R;

import com.welsato.h.model_user.proto.Model_User$InBoard;

import androidx.lifecycle.Observer;

public final class BoardEnabledObserver<T> implements Observer {

   public BoardEnabledObserver(ZenriLioSelectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      Model_User$InBoard board = (Model_User$InBoard) value;
      TextView confirmView = (TextView)fragment._$_findCachedViewById(R.id.tv_confirm);
      // A null board also differs from BOARD_NOTE_USED, so it enables the button. A missing
      // confirm view is skipped.
      if (confirmView != null)
         confirmView.setEnabled(board != Model_User$InBoard.BOARD_NOTE_USED);

   }
   public final ZenriLioSelectFragment fragment;
}
