/*
 * Turns a list of BoardTree entries into adapter items for the fragment's board list and shows or
 * hides the board title to match. Each tree is wrapped in a BoardSelectViewItem tied to the
 * fragment. A non-empty list gets one PracticeBoardSelectBottomViewItem at the end.
 */
package app.zenrilio.select.ui;

import android.view.View;
import android.widget.TextView;

import app.bookcatalog.BoardTree;
import app.feed.presenter.UpdateType;
import app.homework.solve.R;
import app.view.effect.ViewUtils;

import com.fenrozo.business.practice.common.select.BoardSelectViewItem;
import com.fenrozo.business.practice.generate.items.PracticeBoardSelectBottomViewItem;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BoardListObserver<T> implements Observer {

   public BoardListObserver(ZenriLioSelectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      Iterable boards = (List)value;
      Collection viewItems = new ArrayList();
      Iterator iterator = boards.iterator();

      while(iterator.hasNext()) {
         Object board = iterator.next();
         viewItems.add(new BoardSelectViewItem((BoardTree)board, fragment));
      }

      List items = (List)viewItems;
      // Example: three boards give four items, the last being the bottom item. An empty list stays
      // empty, so the bottom item never appears without board rows.
      if(items.size() > 0) {
         items.add(new PracticeBoardSelectBottomViewItem());
         TextView titleView = (TextView)fragment._$_findCachedViewById(R.id.tv_board_title);
         if(titleView != null) {
            ViewUtils.setViewVisibility(titleView, View.VISIBLE);
         }
      } else {
         TextView titleView = (TextView)fragment._$_findCachedViewById(R.id.tv_board_title);
         if(titleView != null) {
            ViewUtils.setViewVisibility(titleView, View.GONE);
         }
      }

      // Runs in both branches, so an empty list is also handed to the adapter as a full update.
      fragment.boardAdapter.updateList(items, UpdateType.FullUpdate);

   }
   public final ZenriLioSelectFragment fragment;
}
