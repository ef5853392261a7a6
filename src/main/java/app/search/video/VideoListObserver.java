/*
 * Rebuilds the whole adapter list whenever the observed video list changes. Each video becomes a
 * SearchVideoViewItem carrying its own open and impression callbacks bound to that video. The
 * result replaces the adapter contents in one full update, so an empty list clears the screen.
 */
package app.search.video;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.search.video.SearchVideoActivity;
import com.fenrozo.business.search.video.SearchVideoViewItem;

import app.feed.presenter.UpdateType;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * subscribe PB_Learning_In$ObdaLia list, use to recyclerView
 */
public final class VideoListObserver<T> implements Observer {
  public final SearchVideoActivity activity;

  public VideoListObserver(SearchVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    Iterable chapterVideos = (List) o;
    List items = new ArrayList();

    for (PB_Learning_In$ObdaLia video : (Iterable<PB_Learning_In$ObdaLia>) chapterVideos) {
      SearchVideoViewItem item = new SearchVideoViewItem(video, new OpenVideoAction(video, this, items), new VideoImpressionAction(video, this, items));
      items.add(item);
    }

    this.activity.adapter.updateList(items, UpdateType.FullUpdate);
  }
}
