package app.feed.viewmodel;

import com.fenrozo.commonbusiness.feed.common.SolutionTextViewItem;

import app.solution.data.WatchHistoryData;
import app.solution.data.WatchHistoryEntity;

import java.util.Iterator;

import l2.o;
import l2.v.b.l;
import l2.v.c.j;
import l2.v.c.k;

/**
 * On a click on a text item, finds the history entry with the same key and passes both to the view
 * model.
 */
public final class SolutionTextClickHandler extends k implements l {
  public final RecentViewModel viewModel;

  public SolutionTextClickHandler(RecentViewModel viewModel, WatchHistoryData historyData) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public Object a(Object p1) {
    SolutionTextViewItem viewItem = (SolutionTextViewItem) p1;
    Object match;
    Iterator<WatchHistoryEntity> it = this.viewModel.historyItems.iterator();
    while (true) {
      if (!it.hasNext()) {
        match = null;
        break;
      }
      match = it.next();
      WatchHistoryEntity entry = (WatchHistoryEntity) match;
      // The key is type followed by item id as one string, e.g. type 3 and id 42 give "342"; the
      // first match wins.
      if (j.a((Object) ("" + entry.type + entry.itemId), (Object) viewItem.getItemKey())) {
        break;
      }
    }
    WatchHistoryEntity item = (WatchHistoryEntity) match;
    // With no matching entry the click is ignored.
    if (item != null) {
      this.viewModel.onItemSelect(viewItem, item);
    }
    return o.a;
  }
}
