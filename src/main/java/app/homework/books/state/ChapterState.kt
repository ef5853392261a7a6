/*
 * Immutable row model for one catalog: its id, 1-based number, name and formatted count;
 * applyBookData leaves chaptersBottomText null.
 */
package app.homework.books.state

import com.airbnb.mvrx.MvRxState

data class ChapterState(
    val id: Long = 0L,
    val number: Int = 1,
    val chapterName: String = "",
    val solutionCount: String = "",
    val chaptersBottomText: String? = null
) : MvRxState
