/*
 * Serves the chapter videos already held in TextbookCache as a single page and does no loading of
 * its own. refresh builds its result directly and returns it without using the continuation.
 */
package app.search.video;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;

import app.feed.loadstate.LoadMoreState;
import app.feed.loadstate.PagedDataSource;
import app.feed.loadstate.RefreshPageState;
import app.feed.loadstate.RefreshState;
import app.library.textbook.TextbookCache;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class CachedVideoSource implements PagedDataSource<PB_Learning_In$ObdaLia> {

  @Override
  public Object refresh(long cursor, Continuation<? super RefreshState<PB_Learning_In$ObdaLia>> continuation) {
    RefreshState<PB_Learning_In$ObdaLia> state;
    ArrayList videos = TextbookCache.INSTANCE.getChapterVideos();

    // A non-empty cache yields SUCCESS with the shared cache list itself, cursor 0 and hasMore
    // false, so the screen shows it as the only page. An empty cache yields ERROR.
    if (!videos.isEmpty()) {
      state = new RefreshState<>(RefreshPageState.SUCCESS, videos,
              new Long(0L), Boolean.valueOf(false));
    } else {
      state = new RefreshState<>(RefreshPageState.ERROR, null,
              null, null, 14);
    }

    return state;
  }

  @Override
  public Object loadMore(long cursor, Continuation<? super LoadMoreState<PB_Learning_In$ObdaLia>> continuation) {
    return null;
  }
}
