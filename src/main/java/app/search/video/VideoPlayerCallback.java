/*
 * Forwards each visibility change of a bound row to its item's toggle callback, passing the
 * visible flag unchanged.
 */
package app.search.video;

import app.exposure.VisibilityCallback;

import com.fenrozo.business.search.video.SearchVideoViewItem;
import kotlin.jvm.functions.Function1;

public final class VideoPlayerCallback implements VisibilityCallback {
  public final SearchVideoViewItem item;

  public VideoPlayerCallback(SearchVideoViewItem item) {
    this.item = item;
  }

  @Override
  public final void onVisibilityChanged(boolean visible) {
    Function1 onToggle = this.item.getOnToggle();
    onToggle.invoke(visible);
  }
}
