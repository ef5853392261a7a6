package app.search.video;

import app.exposure.VisibilityCallback;

import com.fenrozo.business.search.video.SearchVideoViewItem;

public final class VideoPlayerCallback implements VisibilityCallback {
  public final SearchVideoViewItem item;

  public VideoPlayerCallback(SearchVideoViewItem item) {
    this.item = item;
  }

  @Override
  public final void onVisibilityChanged(boolean visible) {
    l2.v.b.l onToggle = this.item.getOnToggle();
    onToggle.a(visible);
  }
}
