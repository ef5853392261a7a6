/*
 * Orders WatchHistoryEntity items by timeStamp, newest first, because b is compared before a; an
 * element of any other type fails the cast.
 */
package app.homework.books.state

import app.solution.data.WatchHistoryEntity

class RecentTimeComparator<T : Any?> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (b as WatchHistoryEntity).timeStamp,
        (a as WatchHistoryEntity).timeStamp
    )
}
