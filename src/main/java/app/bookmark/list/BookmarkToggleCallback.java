/*
 * Row callback given to ObdaLiaViewItem; it takes a Boolean and reports a video impression for its
 * entity through the ViewModel. The Boolean is unboxed and ignored, and the popup config and list
 * given to the constructor are not kept.
 */
package app.bookmark.list;

import app.obdalia.ObdaLiaEntity;
import app.feed.card.PopupConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BookmarkToggleCallback extends Lambda implements Function1 {

  @Override public Object invoke(Object var1) {
    ((Boolean) var1).booleanValue();
    viewModel.trackVideoImpression(entity);
    return Unit.INSTANCE;
  }

  public BookmarkToggleCallback(ObdaLiaEntity obdaLiaEntity, PopupConfig popupConfig,
      BookmarkListViewModel bookmarkListViewModel, List list) {
    super(1);
    this.entity = obdaLiaEntity;
    this.viewModel = bookmarkListViewModel;
  }

  public final ObdaLiaEntity entity;
  public final BookmarkListViewModel viewModel;
}
