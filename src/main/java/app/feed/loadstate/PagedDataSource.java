package app.feed.loadstate;

/**
 * Loads the first page or the next page, starting from a cursor.
 */
public interface PagedDataSource<T> {
    Object refresh(long cursor, l2.s.d<? super RefreshState<T>> continuation);

    Object loadMore(long cursor, l2.s.d<? super LoadMoreState<T>> continuation);
}
