/*
 * Listener for one bookmark row's popup: choosing an option removes that row's bookmark through
 * removeBookmark, using the stored item type and id. isNotTabAll reads the tab-all flag from the
 * ViewModel's TabProvider, and each row gets its own visibleLiveData.
 */
package app.bookmark.list;

import app.bookmark.db.BookmarkItemEntity;
import bookmark.list.ViewModelCallback;
import app.feed.card.PopupListener;
import app.feed.card.PopupOption;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class ItemActionCallback implements PopupListener {

  @Override public boolean isNotTabAll() {
    BookmarkListViewModel.TabProvider tabProvider = viewModel.getTabProvider();
    // False without a provider. Any provider is cast to ViewModelCallback.
    return tabProvider != null && !((ViewModelCallback) tabProvider).fragment.isTabAll;
  }

  @Override public void onItemAction(PopupOption pop) {
    viewModel.removeBookmark(entity.itemId, entity.itemType);
  }

  /**
   * The list argument is not kept.
   */
  public ItemActionCallback(BookmarkItemEntity var1, BookmarkListViewModel var2, List var3) {
    super();
    this.entity = var1;
    this.viewModel = var2;
  }

  public final BookmarkItemEntity entity;
  public final BookmarkListViewModel viewModel;
  public final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();

  @Override public MutableLiveData<Boolean> getVisibleLiveData() {
    return visibleLiveData;
  }
}
