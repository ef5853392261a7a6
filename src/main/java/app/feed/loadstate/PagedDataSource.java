package app.feed.loadstate;

import kotlin.coroutines.Continuation;

/**
 * Loads the first page or the next page, starting from a cursor.
 */
public interface PagedDataSource<T> {
    Object refresh(long cursor, Continuation<? super RefreshState<T>> continuation);

    Object loadMore(long cursor, Continuation<? super LoadMoreState<T>> continuation);
}
