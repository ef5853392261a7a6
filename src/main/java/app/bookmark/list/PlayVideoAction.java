/*
 * Zero-argument row action given to ObdaLiaViewItem; invoking it asks the ViewModel to play the
 * stored course video. The popup config and list passed to the constructor are not kept.
 */
package app.bookmark.list;

import app.obdalia.ObdaLiaEntity;
import app.feed.card.PopupConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayVideoAction extends Lambda implements Function0 {

  @Override public Object invoke() {
    viewModel.playVideo(entity);
    return Unit.INSTANCE;
  }

  public PlayVideoAction(ObdaLiaEntity obdaLiaEntity, PopupConfig popupConfig,
      BookmarkListViewModel bookmarkListViewModel, List list) {
    super(0);
    this.entity = obdaLiaEntity;
    this.viewModel = bookmarkListViewModel;
  }

  public final ObdaLiaEntity entity;
  public final BookmarkListViewModel viewModel;
}
