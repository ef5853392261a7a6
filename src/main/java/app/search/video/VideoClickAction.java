/*
 * One-argument callback used as the row's click handler. It runs the item's own click callback,
 * whatever view was clicked.
 */
package app.search.video;

import android.view.View;

import com.fenrozo.business.search.video.SearchVideoViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoClickAction extends Lambda implements Function1 {
  public final SearchVideoViewItem item;

  public VideoClickAction(SearchVideoViewHolder holder, SearchVideoViewItem item) {
    super(1);
    this.item = item;
  }

  @Override
  public Object invoke(Object arg) {
    View view = (View) arg;
    this.item.getOnClick().invoke();
    return Unit.INSTANCE;
  }
}
