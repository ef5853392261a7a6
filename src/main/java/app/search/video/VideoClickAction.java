package app.search.video;

import android.view.View;

import com.fenrozo.business.search.video.SearchVideoViewItem;

import l2.o;

public final class VideoClickAction extends l2.v.c.k implements l2.v.b.l {
  public final SearchVideoViewItem item;

  public VideoClickAction(SearchVideoViewHolder holder, SearchVideoViewItem item) {
    super(1);
    this.item = item;
  }

  /**
   * The clicked view is not used; the click runs the item's own onClick callback.
   */
  @Override
  public Object a(Object arg) {
    View view = (View) arg;
    this.item.getOnClick().invoke();
    return o.a;
  }
}
