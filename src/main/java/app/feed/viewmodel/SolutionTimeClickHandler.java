/*
 * Handles a tap on a solution time item. It looks up the watch history entry that belongs to the
 * tapped view item and passes the pair to RecentViewModel.onItemSelect.
 */
package app.feed.viewmodel;

import com.fenrozo.commonbusiness.feed.common.SolutionTimeViewItem;

import app.solution.data.WatchHistoryData;
import app.solution.data.WatchHistoryEntity;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SolutionTimeClickHandler extends Lambda implements Function1 {
  public final RecentViewModel viewModel;

  public SolutionTimeClickHandler(RecentViewModel viewModel, WatchHistoryData historyData) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object p1) {
    SolutionTimeViewItem viewItem = (SolutionTimeViewItem) p1;
    Object match;
    Iterator<WatchHistoryEntity> it = this.viewModel.getHistoryItems().iterator();
    while (true) {
      if (!it.hasNext()) {
        match = null;
        break;
      }
      match = it.next();
      WatchHistoryEntity entry = (WatchHistoryEntity) match;
      // Type and itemId are joined as strings; for example, type 2 and itemId 7 give "27". The
      // scan stops at the first entry that equals getId().
      if (Intrinsics.areEqual("" + entry.type + entry.itemId, viewItem.getId())) {
        break;
      }
    }
    WatchHistoryEntity item = (WatchHistoryEntity) match;
    // An unmatched id leaves match null, so the selection is skipped.
    if (item != null) {
      this.viewModel.onItemSelect(viewItem, item);
    }
    return Unit.INSTANCE;
  }
}
