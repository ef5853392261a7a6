/*
 * Source of list pages that suspend while reloading or extending from a cursor.
 */
package app.feed.loadstate

interface PagedDataSource<T> {
    suspend fun refresh(cursor: Long): RefreshState<T>?

    suspend fun loadMore(cursor: Long): LoadMoreState<T>?
}
