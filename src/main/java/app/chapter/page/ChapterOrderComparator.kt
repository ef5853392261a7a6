/*
 * Orders watch-history entries by timeStamp, newest first, by comparing the arguments in swapped
 * order.
 */
package app.chapter.page

import app.solution.data.WatchHistoryEntity

class ChapterOrderComparator : Comparator<WatchHistoryEntity> {
    override fun compare(o1: WatchHistoryEntity, o2: WatchHistoryEntity): Int {
        return compareValues(o2.timeStamp, o1.timeStamp)
    }
}
